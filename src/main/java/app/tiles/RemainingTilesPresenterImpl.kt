package app.tiles

import android.content.res.Resources
import app.observer.LoggingObserver
import app.tiles2.LetterCount
import app.tiles2.RemainingTile
import app.usecase.RoundRequest
import app.usecase.RoundsForGameUseCase
import app.view.ViewPresenter
import net.weltanex.belotescore.data.models.Game

class RemainingTilesPresenterImpl : ViewPresenter<RemainingTilesView>(), RemainingTilesPresenter {

    lateinit var getRemainingTilesUseCase: RoundsForGameUseCase

    private var chosenTiles : List<LetterCount>? = null

    var remainingTiles: List<LetterCount>? = null

    lateinit var resources : Resources

    private val tiles = mutableListOf<LetterCount>()

    private fun refreshTiles() {
        // Until loadRemainingTiles has succeeded, chosenTiles is null, so remainingTiles is set to
        // null and the view is shown null.
        val remaining = chosenTiles?.let { calledTiles -> RemainingTile.computeRemaining(calledTiles, tiles) }
        remainingTiles = remaining
        view?.showRemainingTiles(remaining)
    }

    override fun removeTile(index: Int) {
        // The index must be within the list, or removeAt throws before the view is notified.
        tiles.removeAt(index)
        view?.onTileRemoved(index)
        refreshTiles()
    }

    override fun getTiles(): List<LetterCount> {
        // This returns the live backing list, so callers see later adds and removes.
        return tiles
    }

    override fun loadRemainingTiles(game: Game, otherChosenTiles: List<LetterCount>)  {
         getRemainingTilesUseCase.execute(RoundRequest(game), object : LoggingObserver<List<LetterCount>>() {

             override fun onSuccess(t: List<LetterCount>) {
                 // The round's tiles are passed to computeRemaining together with the tiles chosen
                 // elsewhere. The result becomes the base for every later refreshTiles.
                 val chosenTiles = RemainingTile.computeRemaining(t, otherChosenTiles)
                 this@RemainingTilesPresenterImpl.chosenTiles = chosenTiles
                 view?.showChosenTiles(game, chosenTiles)
             }
        })
    }

    override fun addTile(tile: LetterCount, game: Game) {
        // Tiles are only added while below game.tilesCount. At the limit the tile is dropped and
        // the view is told instead.
        if (tiles.size  < game.tilesCount) {
           tiles.add(tile)
            view?.onTileAdded(tile)
            refreshTiles()
        } else {
            view?.onTileLimitReached()
         }
    }

}
