/*
 * Stores, in the default shared preferences under the rate_this_app_key string, whether the rate
 * prompt was shown. apply writes asynchronously.
 */
package app.game

import android.content.Context
import androidx.preference.PreferenceManager
import net.weltanex.scrabbleassistant.R

class RatePreferences {

    companion object {
        fun setRateThisAppShown(context: Context, rateThisAppShown: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.rate_this_app_key),
                rateThisAppShown
            ).apply()
        }
    }
}
