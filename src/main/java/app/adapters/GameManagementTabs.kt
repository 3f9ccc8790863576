/*
 * Four lookups share the keys "new_game", "history", "players" and "follow", so a tab added or
 * renamed must change all four maps together. Each function builds a new map on every call.
 */
package app.adapters

import androidx.fragment.app.Fragment
import net.weltanex.belotescore.ui.fragment.follow.GamesFollowingFragment
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment
import net.weltanex.scrabbleassistant.R

/**
 * The home screen's tabs, keyed by the names in R.array.game_management_tabs, which gives their
 * order: the page each creates, its title, icon and bottom navigation item.
 */
object GameManagementTabs {

    /**
     * Each lambda builds a new fragment when invoked, so calling the same factory twice gives two
     * separate pages.
     */
    fun getFragmentFactories(): Map<String, () -> Fragment> = mapOf(
        "new_game" to { NewGameFragment() },
        "history" to { GameHistoryFragment() },
        "players" to { PlayersFragment() },
        "follow" to { GamesFollowingFragment() }
    )

    /**
     * Values are string resource ids for the tab titles; get with a key not listed returns null.
     */
    fun getTitleResources(): Map<String, Int> = mapOf(
        "new_game" to R.string.new_game,
        "history" to R.string.history,
        "players" to R.string.players,
        "follow" to R.string.follow
    )

    /**
     * Values are drawable resource ids, one per tab key.
     */
    fun getIconResources(): Map<String, Int> = mapOf(
        "new_game" to R.drawable.ic_tab_new_game,
        "history" to R.drawable.ic_tab_history,
        "players" to R.drawable.ic_tab_players,
        "follow" to R.drawable.ic_tab_follow
    )

    /**
     * Each tab key maps to its own bottom navigation menu item id.
     */
    fun getMenuItemIds(): Map<String, Int> = mapOf(
        "new_game" to R.id.menu_new_game,
        "history" to R.id.menu_history,
        "players" to R.id.menu_players,
        "follow" to R.id.menu_follow
    )
}
