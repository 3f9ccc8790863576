package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class AScrabbleBoardViewPreferencesInjector {
    /**
     * Replaces the board view's sharedPreferences field; no null check is made.
     */
    public static void injectPreferences(final AScrabbleBoardView aScrabbleBoardView, final SharedPreferences sharedPreferences) {
        aScrabbleBoardView.sharedPreferences = sharedPreferences;
    }
}
