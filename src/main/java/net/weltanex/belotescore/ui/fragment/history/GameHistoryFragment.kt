/*
 * Adds a way to start a game from a chosen Game2. The presenter supplies the game's source and its
 * player list. If the game uses a timer and the timer warning setting is on, a confirmation dialog
 * lists the players in order before showGame is called. Without a timer, or with the warning off,
 * showGame is called at once. With no player list, nothing happens.
 */
package net.weltanex.belotescore.ui.fragment.history

import app.game2.Game2
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.NewGameConfirmationView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R
import app.tiles2.TimerMode
import app.util2.SettingsStore

class GameHistoryFragment : Hilt_GameHistoryFragment() {
    /**
     * Orders players by their order value, lowest first.
     */
    private class PlayerOrderComparator : Comparator<GamePlayer> {
        override fun compare(pPlayer1: GamePlayer, pPlayer2: GamePlayer): Int {
            return compareValues(pPlayer1.order, pPlayer2.order)
        }
    }

    fun showEditConfirmation(pGame: Game2) {
        // The pair's first value is passed to showGame as the source, and the second is the player
        // list; a null list ends the call.
        val gamesSource = presenter.provideGamesSource(pGame)
        val gamePlayers = gamesSource.second
        if (gamePlayers != null) {
            if ((
                    pGame.timerType !== TimerMode.NONE) && SettingsStore.isTimerWarningShown(
                    sharedPreferences,
                    resources
                )
            ) {
                val context = requireContext()
                val configurationView = NewGameConfirmationView(context)
                configurationView.hideActions()
                // Sorts the list in place, so the view and the confirm action both use the same
                // ordered list; a single player needs no sort.
                if (gamePlayers.size > 1) gamePlayers.sortWith(
                    PlayerOrderComparator()
                )
                configurationView.gamePlayers = gamePlayers
                PictureDialogBuilder(this.requireActivity())
                    .setViews(
                        R.drawable.ic_timer_24px,
                        R.string.timer,
                        DialogIconSize.MINI,
                        configurationView
                    )
                    .addButton(android.R.string.cancel)
                    .addButton(R.string.confirm, {
                        // Runs only on confirm; the cancel button has no action of its own.
                        presenter.showGame(
                            gamesSource.first,
                            gamePlayers,
                            pGame.timerType
                        )
                    })
                    .build().show()
            } else {
                // No dialog path: the game starts immediately with the unsorted list.
                presenter.showGame(gamesSource.first, gamePlayers, pGame.timerType)
            }
        }
    }
}
