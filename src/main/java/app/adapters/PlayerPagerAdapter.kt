/*
 * Two-page pager for one player. Position 0 shows the statistics fragment and any other position
 * shows the best-moves fragment; both are built from the player id, with matching tab titles.
 */
package app.adapters

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.fragment.player.PlayerBestMovesFragment
import net.weltanex.belotescore.ui.fragment.player.PlayerStatisticsFragment
import net.weltanex.scrabbleassistant.R

class PlayerPagerAdapter(
    fa: FragmentActivity,
    private val playerId: Int,
    @Suppress("UNUSED_PARAMETER") player: Player
) : FragmentStateAdapter(fa) {

    // The first tab shows the statistics, every other one the best moves
    @StringRes
    fun getTabTitle(position: Int): Int = when (position) {
        0 -> R.string.statistics
        else -> R.string.best_moves
    }

    /**
     * Fixed at two, so only positions 0 and 1 are requested.
     */
    override fun getItemCount(): Int = 2

    /**
     * Each fragment receives only the player id.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PlayerStatisticsFragment.newInstance(playerId)
        else -> PlayerBestMovesFragment.newInstance(playerId)
    }
}
