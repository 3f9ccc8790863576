/*
 * Stores the given SharedPreferences directly in an IrregularDrawView's sharedPreferences field,
 * replacing any earlier value, null included.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public abstract class IrregularDrawViewPreferencesInjector {
    public static void injectPreferences(final IrregularDrawView irregularDrawView, final SharedPreferences sharedPreferences) {
        irregularDrawView.sharedPreferences = sharedPreferences;
    }
}
