/*
 * Stores the given SharedPreferences directly in a ScrabbleSquareView's sharedPreferences field,
 * replacing any earlier value, null included.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class ScrabbleSquareViewPreferencesInjector {
    public static void injectPreferences(final ScrabbleSquareView scrabbleSquareView, final SharedPreferences sharedPreferences) {
        scrabbleSquareView.sharedPreferences = sharedPreferences;
    }
}
