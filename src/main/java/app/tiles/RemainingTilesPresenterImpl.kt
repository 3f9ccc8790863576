/*
 * Presents the tiles still left in a game. loadRemainingTiles fetches round data asynchronously,
 * subtracts the tiles chosen elsewhere and stores the result as chosenTiles. addTile and
 * removeTile edit a local selection, and after each edit the selection is subtracted from
 * chosenTiles and pushed to the view. Until a load succeeds, chosenTiles is null, so edits send
 * null counts to the view.
 */
package app.tiles

import android.content.res.Resources
import app.observer.LoggingObserver
import app.tiles2.LetterCount
import app.tiles2.RemainingTile
import app.usecase.RoundRequest
import app.usecase.RoundsForGameUseCase
import app.view.ViewPresenter
import net.weltanex.belotescore.data.models.Game
import remainingtiles.RemainingTilesView
import javax.inject.Inject

class RemainingTilesPresenterImpl @Inject constructor() : ViewPresenter<RemainingTilesView>(), RemainingTilesPresenter {

    @Inject lateinit var getRemainingTilesUseCase: RoundsForGameUseCase

    private var chosenTiles : List<RemainingTile>? = null

    var remainingTiles: List<RemainingTile>? = null

    @Inject lateinit var resources : Resources

    private val tiles = mutableListOf<LetterCount>()

    private fun refreshTiles() {
        val remaining = chosenTiles?.let { calledTiles -> RemainingTile.subtractTiles(calledTiles, tiles) }
        remainingTiles = remaining
        view?.updateTileCounts(remaining)
    }

    override fun removeTile(index: Int) {
        // removeAt throws for an index outside the list; the view is updated before the counts are
        // recomputed.
        tiles.removeAt(index)
        view?.removeTileAt(index)
        refreshTiles()
    }

    override fun getTiles(): List<LetterCount> {
        return tiles
    }

    override fun loadRemainingTiles(game: Game, otherChosenTiles: List<LetterCount>)  {
         getRemainingTilesUseCase.execute(RoundRequest(game), object : LoggingObserver<List<RemainingTile>>() {

             override fun onSuccess(t: List<RemainingTile>) {
                 val chosenTiles = RemainingTile.subtractTiles(t, otherChosenTiles)
                 this@RemainingTilesPresenterImpl.chosenTiles = chosenTiles
                 view?.showRemainingTiles(game, chosenTiles)
             }
        })
    }

    override fun addTile(tile: LetterCount, game: Game) {
        // Adds only while the selection is below game.tilesCount; with tilesCount 8, a ninth add
        // only clears the view's selection.
        if (tiles.size  < game.tilesCount) {
           tiles.add(tile)
            view?.addSelectedTile(tile)
            refreshTiles()
        } else {
            view?.clearSelection()
         }
    }

}
