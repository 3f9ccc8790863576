package net.weltanex.belotescore.ui.activity.gamemanagement

import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Player

/**
 * What the home tabs (history, players) ask of the activity that hosts them. The activity opens the
 * scoreboard of a game or the statistics of a player, and reloads the players tab.
 */
interface GameManagementHost {
    fun openScoreBoard(game: Game, continueGame: Boolean)

    fun openPlayerStatistics(player: Player)

    fun refreshPlayers()
}
