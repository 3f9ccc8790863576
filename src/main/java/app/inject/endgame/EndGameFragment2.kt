/*
 * Settles the end of a game. onEndGame turns each player's leftover tiles into final rounds and
 * passes them to the end-game handler, and onScoresSaved asks the rounds use case for the
 * remaining tiles. Results come back through two LoggingObserver subclasses. One cancels the
 * game's round alarm and reports the new round number. The other subtracts the other chosen tiles
 * and shows what remains. Both report through the attached GameRoundsView when there is one.
 */
package app.inject.endgame

import android.app.Application
import app.jallalor.PlayerTiles
import javax.inject.Inject
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.fragment.endgame.EndGameView
import app.observer.LoggingObserver
import app.tiles2.RemainingTile
import app.tiles2.LetterCount
import app.tiles2.LetterFrequencyTables
import app.jallalor.PlayerScore
import app.usecase.EndGameHandler
import app.usecase.EndGameParams
import app.usecase.GamePlayerRound
import app.usecase.RoundRequest
import app.usecase.RoundsForGameUseCase
import app.view.ViewPresenter

class EndGameFragment @Inject constructor() : ViewPresenter<GameRoundsView>(), EndGameView {

    @Inject
    lateinit var addTerminationRoundsUseCase: EndGameHandler

    @Inject
    lateinit var getRemainingTilesUseCase: RoundsForGameUseCase

    @Inject
    lateinit var app: Application

    /**
     * Casts the presenter's view; a missing view stays null, so results that arrive with no view
     * attached are dropped.
     */
    fun getCallback(): GameRoundsView? {
        return getView() as GameRoundsView?
    }

    /**
     * Returns whether rounds were submitted, paired with the number of players whose hand was
     * empty.
     */
    override fun onEndGame(
        game: Game,
        remainingTiles: MutableList<PlayerTiles>,
        endGameManualInputs: List<PlayerScore>,
        includeRemaining: Boolean
    ): Pair<Boolean, Int> {
        // Players with empty hands decide which scoring branch is taken below.
        val playersNoTiles = mutableListOf<PlayerTiles>()
        remainingTiles.forEach { if (it.tiles.isEmpty()) playersNoTiles.add(it) }

        val playersNoTilesSize: Int = playersNoTiles.size
        // With several empty hands and includeRemaining false, nothing is submitted and (false,
        // count) is returned.
        if (playersNoTilesSize > 1 && !includeRemaining) {
            return Pair(false, playersNoTilesSize)
        }

        // The condition groups as empty || (count > 1 && includeRemaining). In that case every
        // player scores minus the points of their own tiles, so a hand worth 7 gives -7. The else
        // branch is reached only with exactly one empty hand.
        val endGameRounds = if (playersNoTiles.isEmpty() || playersNoTilesSize > 1 && includeRemaining) {
            remainingTiles.map {
                GamePlayerRound(
                    gamePlayer = it.gamePlayer,
                    position = -LetterFrequencyTables.totalPoints(it.tiles),
                    players = it.tiles,
                )
            }.toMutableList()
        } else {
            // The single player without tiles scores the points left in the other players' hands.
            remainingTiles.remove(playersNoTiles[0])
            // The empty hand has already been removed from remainingTiles, which also changes the
            // caller's list. Each remaining player loses their own points, so hands worth 5 and 8
            // give -5 and -8.
            remainingTiles.map {
                GamePlayerRound(
                    gamePlayer = it.gamePlayer,
                    position = -LetterFrequencyTables.totalPoints(it.tiles),
                    players = it.tiles,
                )
            }
                .toMutableList()
                .apply {
                    // Appended last, the player who went out gains the sum, 13 in that example,
                    // and is given all the other players' tiles.
                    add(
                        GamePlayerRound(
                            gamePlayer = playersNoTiles[0].gamePlayer,
                            position = remainingTiles.sumOf { LetterFrequencyTables.totalPoints(it.tiles) },
                            players = remainingTiles.map { it.tiles }.flatten()
                        )
                    )
                }
        }

        val params = EndGameParams(
            game = game,
            terminationRounds = endGameRounds,
            endGameManualInputs = endGameManualInputs
        )
        // The observer keeps params so that it can reach the game id once the handler reports
        // success.
        addTerminationRoundsUseCase.synchroniseAndSubscribe(
            params,
            RoundCompleteCallback(
                params = params,
                fragment = this
            )
        )

        // Returns as soon as the request is handed to the handler, without waiting for its result.
        return Pair(true, playersNoTilesSize)
    }

    override fun onScoresSaved(game: Game, otherChosenTiles: List<LetterCount>) {
        getRemainingTilesUseCase.execute(
            RoundRequest(game),
            RemainingTilesCallback(otherChosenTiles, this, game)
        )
    }

    private class RoundCompleteCallback(
        private val params: EndGameParams,
        private val fragment: EndGameFragment
    ) : LoggingObserver<Int>() {
        override fun onSuccess(t: Int) {
            onRoundCompleted(t)
        }

        fun onRoundCompleted(newRoundNumber: Int) {
            // A game without an id skips cancelling; otherwise the alarm is looked up by the id
            // converted with toInt.
            params.game.id?.let { PlayerRoundTimer.cancelAlarm(fragment.app, it.toInt()) }
            fragment.getCallback()?.also { it.onScoreDownloaded(newRoundNumber) }
        }
    }

    private class RemainingTilesCallback(
        private val otherChosenTiles: List<LetterCount>,
        private val fragment: EndGameFragment,
        private val game: Game
    ) : LoggingObserver<List<RemainingTile>>() {
        override fun onSuccess(t: List<RemainingTile>) {
            onTilesLoaded(t)
        }

        fun onTilesLoaded(roundTiles: List<RemainingTile>) {
            // Passes the loaded round tiles and the tiles the other players chose to
            // subtractTiles, and shows the result for this game.
            RemainingTile.subtractTiles(roundTiles, otherChosenTiles).let { fragment.getCallback()?.showRemainingTiles(game, it) }
        }

    }

}
