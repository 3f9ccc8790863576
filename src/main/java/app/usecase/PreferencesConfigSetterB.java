/*
 * Sets a SavedPlayerLoader's PlayerRepository2 and SharedPreferences fields. Each setter assigns
 * one field directly and can be called in either order.
 */
package app.usecase;

import android.content.SharedPreferences;
import repository.PlayerRepository2;

public abstract class PreferencesConfigSetterB {
    public static void setPlayerRepository(SavedPlayerLoader savedPlayerLoader, PlayerRepository2 arg) {
        savedPlayerLoader.playerRepository = arg;
    }

    public static void setSharedPreferences(SavedPlayerLoader savedPlayerLoader, SharedPreferences sharedPreferences) {
        savedPlayerLoader.sharedPreferences = sharedPreferences;
    }
}
