/*
 * Builds a two-paragraph message: one plural string picked and formatted by limit, one by max,
 * joined by a blank line.
 */
package app.lobby

import android.content.res.Resources
import net.weltanex.scrabbleassistant.R

object PluralsText {
    fun buildLimitMessage(resources: Resources, limit: Int, max: Int): String {
        val part1 = (resources.getQuantityString(R.plurals.you_can_follow_a_limited_number_of_games, limit, limit))
        val part2 = resources.getQuantityString(R.plurals.only_n_games_will_be_launched, max, max)
        return "$part1\n\n$part2"
    }
}
