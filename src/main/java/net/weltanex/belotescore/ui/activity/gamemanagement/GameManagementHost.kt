package net.weltanex.belotescore.ui.activity.gamemanagement

import net.weltanex.belotescore.data.models.Game

/**
 * What the home screen's tabs ask of the activity that holds them (GameManagementActivity):
 * open a game's scoreboard, continuing it or starting it fresh.
 */
interface GameManagementHost {
    fun openScoreBoard(game: Game, continueGame: Boolean)
}
