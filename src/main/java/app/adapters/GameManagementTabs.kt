package app.adapters

import androidx.fragment.app.Fragment
import net.weltanex.belotescore.ui.fragment.follow.GamesFollowingFragment
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment
import net.weltanex.scrabbleassistant.R

/**
 * The home screen's tabs, keyed by the names in R.array.game_management_tabs: the page each one
 * shows, its title, icon and bottom navigation item.
 */
object GameManagementTabs {
    private const val NEW_GAME = "new_game"
    private const val HISTORY = "history"
    private const val PLAYERS = "players"
    private const val FOLLOW = "follow"

    fun getFragmentFactories(): Map<String, () -> Fragment> = mapOf(
        NEW_GAME to { NewGameFragment() },
        HISTORY to { GameHistoryFragment() },
        PLAYERS to { PlayersFragment() },
        FOLLOW to { GamesFollowingFragment() },
    )

    fun getTitleResources(): Map<String, Int> = mapOf(
        NEW_GAME to R.string.new_game,
        HISTORY to R.string.history,
        PLAYERS to R.string.players,
        FOLLOW to R.string.follow,
    )

    fun getIconResources(): Map<String, Int> = mapOf(
        NEW_GAME to R.drawable.ic_tab_new_game,
        HISTORY to R.drawable.ic_tab_history,
        PLAYERS to R.drawable.ic_tab_players,
        FOLLOW to R.drawable.ic_tab_follow,
    )

    fun getMenuItemIds(): Map<String, Int> = mapOf(
        NEW_GAME to R.id.menu_new_game,
        HISTORY to R.id.menu_history,
        PLAYERS to R.id.menu_players,
        FOLLOW to R.id.menu_follow,
    )
}
