package net.weltanex.belotescore.ui.activity.gamemanagement

import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Player

/**
 * What the home tabs (history, players) and the purchase screens (remove ads, donations) ask of the
 * activity that hosts them. The activity opens the scoreboard of a game or the statistics of a
 * player, and reloads the players tab.
 */
interface GameManagementHost {
    fun openScoreBoard(game: Game, continueGame: Boolean)

    fun openPlayerStatistics(player: Player)

    fun refreshPlayers()

    /**
     * Whether products can be bought here; when not, the screens load no product and show that
     * none is offered.
     */
    val isPurchaseEnabled: Boolean

    /**
     * Called when a purchase screen has shown that no product is offered.
     */
    fun setPurchaseViewShown(shown: Boolean)
}
