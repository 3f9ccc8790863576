/*
 * Writes the given SharedPreferences straight into a ScrabbleLanguageValuesSpinner's
 * sharedPreferences field, overwriting any previous value, null included.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class ScrabbleLanguageValuesSpinnerPreferencesInjector {
    public static void injectPreferences(final ScrabbleLanguageValuesSpinner scrabbleLanguageValuesSpinner, final SharedPreferences sharedPreferences) {
        scrabbleLanguageValuesSpinner.sharedPreferences = sharedPreferences;
    }
}
