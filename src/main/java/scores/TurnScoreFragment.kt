/*
 * Reacts to each game change by finding the first player whose turn it is. If that player has a
 * nonzero turnPenaltyCount, it records a FAILED_CHALLENGE_PASS round, and on success it re-enters
 * onGameChanged with the same game object. Otherwise it replaces the game's round alarm and
 * forwards the game to the view.
 */
package scores

import app.game2.Game2
import app.game2.GamePlayer2
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import app.observer.LoggingObserver
import app.tiles2.RoundType
import app.usecase.AddRoundRequest
import javax.inject.Inject

class TurnScoreFragment @Inject constructor() : ScoreFragment(), ScoreBoardPresenter {

    override fun onGameChanged(game: Game2?) {
        if (game != null) {
            // A null player list or no matching player leaves gamePlayer null, which leads to the
            // else branch.
            val gamePlayer: GamePlayer2? = game.gamePlayerList?.firstOrNull { game.isPlayerTurn(it) }

            if (gamePlayer != null && gamePlayer.turnPenaltyCount != 0) {
                addFailedChallengeRound(game, gamePlayer)
            } else {
                // A game without an id skips the alarm work, but the view is still notified.
                game.id?.let {
                    // The existing alarm keyed by the id as an Int is cancelled before a new one
                    // is scheduled.
                    PlayerRoundTimer.cancelAlarm(app, it.toInt())
                    PlayerRoundTimer.scheduleForGame(app, game, game.gamePlayerList)
                }

                view?.onGameChanged(game)
            }
        }
    }

    private fun addFailedChallengeRound(game: Game2, gamePlayer: GamePlayer2) {
        addRoundUseCase.execute(
            AddRoundRequest(game, gamePlayer, RoundType.FAILED_CHALLENGE_PASS), object :
                LoggingObserver<Pair<Game2?, GamePlayer2?>>() {
                override fun onSuccess(t: Pair<Game2?, GamePlayer2?>) {
                    // The original game passed in is reused; the Pair returned by the use case is
                    // ignored.
                    onGameChanged(game)
                }
            }
        )
    }
}
