/*
 * Writes the given SharedPreferences straight into a ChallengeDialogView's sharedPreferences
 * field, overwriting any value already there.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class ChallengeDialogViewPreferencesInjector {
    public static void injectPreferences(final ChallengeDialogView challengeDialogView, final SharedPreferences sharedPreferences) {
        challengeDialogView.sharedPreferences = sharedPreferences;
    }
}
