/*
 * Runs player updates, archiving, merging and player list loading through injected use cases, and
 * forwards each result to the attached view. Every view call is null-safe, so a result that
 * arrives after the view has gone is dropped. Update errors become a message: a
 * SQLiteConstraintException found exactly two causes deep gives the duplicate-name warning, and
 * anything else gives the generic one. Merge and list loading start progress on the view's
 * adHelper first. Their SingleObserverBase callbacks get that same indicator and an error string
 * resolved in advance. Merging is reached in two steps: loadPlayerList delivers the list to
 * showMergeDialog.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics

import android.content.res.Resources
import android.database.sqlite.SQLiteConstraintException
import app.ui.host.LoadingIndicator
import javax.inject.Inject
import logging.Logger
import merge.MergePlayersRequest
import merge.MergeTwoPlayersUseCase
import app.model2.TimeRangeFilter
import app.view.ViewPresenter
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R
import app.observer.LoggingObserver
import app.tiles2.DateRange
import app.usecase.PlayerLoaderById
import app.usecase.SingleObserverBase
import app.usecase.UpdatePlayerUseCase

class PlayerStatisticsPresenter @Inject constructor() : ViewPresenter<PlayerStatisticsView>() {

    @Inject
    lateinit var resources: Resources
    @Inject
    lateinit var updatePlayerUseCase: UpdatePlayerUseCase
    @Inject
    lateinit var getActivePlayersUseCase: PlayerLoaderById
    @Inject
    lateinit var mergeTwoPlayersUseCase: MergeTwoPlayersUseCase
    var filter = TimeRangeFilter(DateRange.ALL_TIME)

    fun updatePlayer(player: Player) {
        updatePlayerUseCase.execute(player, object : LoggingObserver<Player>() {
            override fun onSuccess(t: Player) {
                view?.onPlayerUpdated(t)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                // Only error.cause.cause is checked. If the constraint exception is the error
                // itself, or its direct cause, the generic message is shown.
                val errorResId = if (error.cause?.cause is SQLiteConstraintException)
                    R.string.same_player_name_warning
                else
                    R.string.player_cannot_be_updated
                val errorMessage = resources.getString(errorResId)
                view?.adHelper?.showError(errorMessage)
            }
        })
    }

    /**
     * Mutates the given Player in place before the update runs, so the object stays changed even
     * if the update fails. Errors go only to LoggingObserver's default handling. Example: name
     * "Ana" archived at millis 1700000000000 becomes "<INACTIVE_1700000000000>Ana". The timestamp
     * lets two archives of the same name produce different names.
     */
    fun archivePlayer(player: Player) {
        player.active = 1
        player.playerName = "<INACTIVE_" + System.currentTimeMillis() + ">" + player.playerName
        updatePlayerUseCase.execute(player, object : LoggingObserver<Player>() {
            override fun onSuccess(t: Player) {
                view?.onPlayerDeleted(t)
            }
        })
    }

    fun mergePlayers(masterPlayer: Player, slavePlayer: Player) {
        // The progress dialog shows while the merge runs. The callback keeps the adHelper from
        // this moment, which may be null.
        view?.adHelper?.onStart()
        // The error string is resolved now, on the calling thread, before the use case runs.
        mergeTwoPlayersUseCase.execute(
            MergePlayersRequest(masterPlayer, slavePlayer),
            MergePlayerCallback(view?.adHelper, resources.getString(R.string.players_cannot_be_merged))
        )
    }

    fun loadPlayerList(playerId: Int) {
        view?.adHelper?.onStart()
        getActivePlayersUseCase.execute(
            playerId,
            PlayersLoadCallback(view?.adHelper, resources.getString(R.string.players_cannot_be_loaded))
        )
    }

    private inner class MergePlayerCallback(
        messageHandler: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<Player>(
        messageHandler,
        errorMessage
    ) {
        override fun handleResult(t: Player): Unit? = view?.onPlayerMerged(t)

        /**
         * Merge failures are logged through Logger.d, while list-load failures are not logged at
         * all.
         */
        override fun logError(error: Throwable) {
            Logger.d(error)
        }
    }

    private inner class PlayersLoadCallback(
        messageHandler: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<List<Player>>(
        messageHandler,
        errorMessage
    ) {
        /**
         * The loaded list goes straight to the merge dialog. Progress and error display are left
         * to SingleObserverBase and the indicator passed in.
         */
        override fun handleResult(t: List<Player>): Unit? = view?.showMergeDialog(t)

        override fun logError(error: Throwable) {}
    }
}
