/*
 * Writes the given SharedPreferences straight into a LanguageTileDetails' sharedPreferences field,
 * overwriting whatever it held, null included.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class LanguageTileDetailsPreferencesInjector {
    public static void injectPreferences(final LanguageTileDetails languageTileDetails, final SharedPreferences sharedPreferences) {
        languageTileDetails.sharedPreferences = sharedPreferences;
    }
}
