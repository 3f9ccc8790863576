/*
 * Stores the given SharedPreferences directly in a PenaltyMalusBonusConfigurationView's
 * sharedPreferences field, replacing any earlier value, null included.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class PenaltyMalusBonusConfigurationViewPreferencesInjector {
    public static void injectPreferences(final PenaltyMalusBonusConfigurationView penaltyMalusBonusConfigurationView, final SharedPreferences sharedPreferences) {
        penaltyMalusBonusConfigurationView.sharedPreferences = sharedPreferences;
    }
}
