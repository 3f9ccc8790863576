/*
 * Builds a round's exchange label: a positive count gives the plural letter-count text, while zero
 * or a negative count gives the pass label.
 */
package app.tiles2

import android.content.res.Resources
import net.weltanex.scrabbleassistant.R

abstract class ExchangeLabels {
    companion object {
        @JvmStatic
        fun exchangeLabel(resources: Resources, count: Int): String =
            if (count > 0) resources.getQuantityString(R.plurals.letters_count_exchange, count, count)
            else resources.getString(R.string.pass_round_label)
    }
}
