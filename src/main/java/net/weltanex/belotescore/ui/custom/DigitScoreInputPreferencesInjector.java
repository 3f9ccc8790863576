/*
 * Assigns the given SharedPreferences directly to a DigitScoreInput's sharedPreferences field,
 * replacing any previous value.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class DigitScoreInputPreferencesInjector {
    public static void injectPreferences(final DigitScoreInput digitScoreInput, final SharedPreferences sharedPreferences) {
        digitScoreInput.sharedPreferences = sharedPreferences;
    }
}
