/*
 * Assigns the given SharedPreferences directly to a NewGameConfirmationView's sharedPreferences
 * field, replacing any previous value, null included.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class NewGameConfirmationViewPreferencesInjector {
    public static void injectPreferences(final NewGameConfirmationView newGameConfirmationView, final SharedPreferences sharedPreferences) {
        newGameConfirmationView.sharedPreferences = sharedPreferences;
    }
}
