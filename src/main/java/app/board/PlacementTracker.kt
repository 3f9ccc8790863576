/*
 * Extends BoardModel with screen placements that link detected word items to board tiles.
 * placeTensorItem maps an item to the tile at row bonusPoints and column wordPoints and records a
 * TilePlacement. updateTile also hands the item to tilesFinder and then overwrites the tile's
 * letter. The find methods pick the placement nearest a point. tilesFinder must be assigned before
 * updateTile or findNearestTensorItem runs.
 */
package app.board

import app.board2.PlacedWord
import app.layout.TileSolver
import app.tile.BestMove

class PlacementTracker(val size: Int) : BoardModel() {
    val placements: MutableList<TilePlacement> = mutableListOf()

    override fun reset() {
        super.reset()
        placements.clear()
    }

    fun updateTile(
        tensorItem: PlacedWord,
        boardItem: BestMove
    ) {
        val placement = placeTensorItem(tensorItem)
        tilesFinder.placeItem(tensorItem)
        // If placement is null no tile equals it, so no letter changes.
        val targetTile = tiles.firstOrNull { it == placement?.tileState }
        targetTile?.assignedLetter = boardItem.letter
    }

    fun findNearestPlacement(x: Float, y: Float): TilePlacement? {
        val distances = placements.map { placement ->
            placement to placement.rect.distanceTo(x.toDouble(), y.toDouble())
        }

        val nearest = distances.minByOrNull { it.second }

        // Only a hit within half the rotated size counts: a 40 by 40 placement at angle 0 accepts
        // distances below 20. With no placements the result is null.
        return if (nearest != null && nearest.second < nearest.first.rotatedSize * .5) {
            nearest.first
        } else {
            null
        }
    }

    fun findNearestTensorItem(x: Float, y: Float): PlacedWord? {
        val distances = placements.map {
            it to it.rect.distanceTo(x.toDouble(), y.toDouble())
        }
        val min = distances.minByOrNull {
            it.second
        }
        // No distance limit applies here; the placed item is matched by the nearest tile's column
        // and row.
        return min?.let {
            val placedItem = tilesFinder.placed.firstOrNull { it1 ->
                it1.wordPoints == it.first.tileState.column && it1.bonusPoints == it.first.tileState.row
            }
            if (placedItem != null) tilesFinder.createSnappedItem(x.toDouble(), y.toDouble(), placedItem) else null
        }
    }


    lateinit var tilesFinder: TileSolver

    /**
     * Divides by size, not by the number of placements.
     */
    fun averageCenter() = placements.map {
        (it.rect.width + it.rect.height) / 2
    }.sum() / size


    fun placeTensorItem(tensorItem: PlacedWord): TilePlacement? {
        // The board is 15 tiles wide.
        val vTile = tiles.getOrNull(tensorItem.bonusPoints * 15 + tensorItem.wordPoints)

        // An index outside the tile list yields no placement. A tile whose letter is already set
        // keeps its assignedLetter.
        val updatedTiles = vTile?.let {
            if (it.letter == null) it.assignedLetter = tensorItem.bestMove?.letter
            val tilePlacement =
                TilePlacement(it, tensorItem.bounds, tensorItem.getScoreOrZero())
            placements.add(tilePlacement)
            tilePlacement
        }
        return updatedTiles
    }

    fun removePlacement(tilePosition: TilePlacement) {
        placements.remove(tilePosition)
        val targetTile = tiles.firstOrNull { tile -> tile == tilePosition.tileState }
        targetTile?.assignedLetter = null
    }

    fun setTileLetter(tilePosition: TilePlacement, newLetter: String) {
        val targetTile = tiles.firstOrNull { tile -> tile == tilePosition.tileState }
        targetTile?.assignedLetter = newLetter
    }
}
