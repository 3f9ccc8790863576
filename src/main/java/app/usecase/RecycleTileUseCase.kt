/*
 * Records a tile recycle by building a RECYCLE_TILE round that holds the recycled tile's letter
 * and position. It then applies that tile state to the game and passes the game to the score
 * repository. After that emits, it passes the new round to the round repository.
 */
package app.usecase

import app.tiles2.RoundType
import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Round
import repository.PlayerScoreRepository
import repository.RoundRepository
import usecases.RoomSyncUseCase
import java.util.Date

class RecycleTileUseCase @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject
    lateinit var roundRepository: RoundRepository

    @Inject
    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: Any?): Single<Any?> {
        @Suppress("UNCHECKED_CAST")
        return recycleTiles(parameter as RecycledTileParams) as Single<Any?>
    }

    protected fun recycleTiles(parameter: RecycledTileParams): Single<*> {
        val game = parameter.game as Game
        val round = Round().apply {
            this.creationDate = Date()
            this.gamePlayer = parameter.gamePlayer
            // This is one below the game's round count, so a roundCount of 5 gives number 4.
            this.number = (parameter.game as Game).roundCount - 1
            this.type = RoundType.RECYCLE_TILE.ordinal
            // listOfNotNull leaves tileList empty when there is no display letter, while
            // tilesPositionList always holds the one position.
            this.tileList = listOfNotNull(parameter.recycledTileState.displayLetter)
            this.tilesPositionList = listOf(parameter.recycledTileState.position)
            this.lang = (parameter.game as Game).lang
        }

        (parameter.game as Game).updateTiles(listOf(parameter.recycledTileState))
        // The game's tiles are changed before its repository call. lastOrError emits the round
        // call's final item and errors if nothing is emitted.
        @Suppress("UNCHECKED_CAST")
        return (gameRepository.findAllBy(parameter.game).toObservable().flatMap {
            roundRepository.findFirstBy(round).toObservable()
        } as io.reactivex.Observable<Any?>).lastOrError()
    }
}
