/*
 * Holds the current round, set through setConnection, and runs two use cases on it. Results are
 * delivered only when the view is a ScoreBoardView. setLoading loads remaining tiles and passes
 * them to showRounds with the animate flag. onReset builds the score sharing image and passes it
 * to showStatistics. Both do nothing while there is no round. The view's adapter serves as the
 * loading indicator for both callbacks. onTimeout only records a game id, which getGameId returns.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import app.game.AnonymousSignIn
import app.ui.host.LoadingIndicator
import javax.inject.Inject
import app.model2.ScoreBoardImage
import app.tiles2.RemainingTile
import net.weltanex.scrabbleassistant.R
import app.game2.Game2
import app.usecase.RoundRequest
import app.usecase.RoundsForGameUseCase
import app.usecase.ScoreboardImageUseCase
import app.usecase.SingleObserverBase

abstract class ScoreBoardPresenterBase :ReviewAwareActivity(), ScoreBoardState {

    @Inject
    lateinit var gamePresenterDependency: AnonymousSignIn

    @Inject
    lateinit var getRemainingTilesUseCase: RoundsForGameUseCase

    @Inject
    lateinit var generateScoreSharingAssetsUseCase: ScoreboardImageUseCase

    private var currentRound: Game2? = null

    override fun getRound(): Game2? = currentRound

    /**
     * -1 until onTimeout records an id.
     */
    private var gameId: Long = -1

    override fun setLoading(animate: Boolean) {
        // round goes through getRound, so a subclass override decides which round is used.
        // RemoteScoreBoardPresenter2 reads it from its delegate and never consults currentRound.
        round?.run {
            val request = RoundRequest(this)
            // If the view is neither null nor a ScoreBoardView, the cast throws before the use
            // case starts.
            getRemainingTilesUseCase.execute(
                request,
                PlayersLoadCallback(
                    animate,
                    (view as ScoreBoardView?)?.adapter,
                    resources.getString(R.string.game_cannot_be_loaded)
                )
            )
        }
    }

    override fun onReset() {
        round?.let {
            generateScoreSharingAssetsUseCase.execute(it, GameLoadCallback((view as ScoreBoardView?)?.adapter, resources.getString(R.string.sharing_assets_creation_error)))
        }
    }

    override fun onTimeout(gameId: Long) {
        this.gameId = gameId
    }

    fun setConnection(round: Game2?) {
        currentRound = round
    }

    fun getGameId(): Long = gameId


    private inner class PlayersLoadCallback(
        private val animate: Boolean,
        messageHandler: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<List<RemainingTile>>(
        messageHandler,
        errorMessage
    ) {
        override fun handleResult(t: List<RemainingTile>) {
            (view as ScoreBoardView?)?.showRounds(t, animate)
        }
    }

    private inner class GameLoadCallback(
        messageHandler: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<ScoreBoardImage>(
        messageHandler,
        errorMessage
    ) {
        override fun handleResult(t: ScoreBoardImage) {
            (view as ScoreBoardView?)?.showStatistics(t)
        }

        /**
         * Image-creation errors are not logged here, while the tile callback keeps the base
         * logError.
         */
        override fun logError(error: Throwable) {}
    }

    companion object {
        const val PLAYER_SLOTS = 8
    }
}
