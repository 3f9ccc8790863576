/*
 * Finds the rotation and offset at which recognized tiles best match a 15×15 board. The expected
 * tiles come from the board strings or from the default grid. For each rotation, the rotated tile
 * coordinates form a bounding box that is slid over every position where it fits, and each
 * position is scored cell by cell. The best-scoring Candidate across all rotations is returned.
 */
package app.layout

import app.board2.PlacedWord
import app.text.Cache
import app.text.TileTextUtils
import app.tile.BestMove
import app.tile.TileFactory
import app.tile.TileType

class LayoutSearcher(
    private val cache: Cache?
) {

    fun findBest(
        language: String,
        tilesFinder: TileSolver,
        boardTiles: List<String>?
    ): Candidate {

        // Strings are read row-major, so x=2, y=1 reads index 17; a missing entry or "_" takes the
        // default tile.
        val grid = Array(15) { x ->
            Array(15) { y ->
                val idx = y * 15 + x
                val tile = boardTiles?.getOrNull(idx)
                    ?.let { TileTextUtils.toDisplayLetter(it) }
                if (tile != null && tile != "_")
                    TileFactory.create(language, tile)
                else
                    TileFactory.defaultGrid()[x][y]
            }
        }

        val candidates = Rotation.all().map {
            buildCandidate(tilesFinder, grid, it)
        }
        // Ties go to the earlier rotation, since maxBy keeps the first maximum.
        return candidates.maxBy { it.score }
    }

    private fun buildCandidate(tilesFinder: TileSolver, grid: Array<Array<BestMove?>>, rotation: Rotation): Candidate {
        val gb = GridBounds(tilesFinder.allPlaced, rotation)
        cache?.logTiles(gb)
        val candidate = Candidate(rotation, gb.minX, gb.minY)
        // The box must fit: a width of 4 allows ox 0 to 11, and a box wider than 15 leaves the
        // score at -1.
        for (ox in 0..(15 - gb.width)) {
            for (oy in 0..(15 - gb.height)) {
                val score = scoreAt(gb, ox, oy, grid)
                candidate.update(ox, oy, score)
            }
        }
        return candidate
    }

    private fun scoreAt(
        gb: GridBounds,
        ox: Int,
        oy: Int,
        grid: Array<Array<BestMove?>>
    ): Int = gb.cells.sumBy { cell ->
        val gridTile = grid[ox + cell.x - gb.minX][oy + cell.y - gb.minY]
        when {
            gridTile?.type == TileType.TILE &&
                    cell.tile?.type == TileType.TILE &&
                    gridTile.letter == cell.tile.letter -> 5
            gridTile?.type == TileType.TILE &&
                    cell.tile?.type == TileType.TILE -> 1
            // Reached only when the two are not both tiles, and it comes before the null check, so
            // two null entries score 3.
            gridTile == cell.tile -> 3
            gridTile == null -> 0
            else -> 1
        }
    }

    class Candidate(
        val rotation: Rotation,
        val minX: Int,
        val minY: Int,
        var x: Int = 0,
        var y: Int = 0,
        var score: Int = -1
    ) {
        fun update(x: Int, y: Int, score: Int) {
            // Only a strictly greater score replaces, so the first offset reaching the top score
            // is kept.
            if (score > this.score) {
                this.x = x
                this.y = y
                this.score = score
            }
        }
    }

    class GridBounds(
        tensorItems: List<PlacedWord>,
        val rotation: Rotation) {

        val cells = tensorItems.map {
            Cell(it.wordPoints, it.bonusPoints, rotation, it.bestMove)
        }

        val minX = cells.minOfOrNull { it.x } ?: -1
        val maxX = cells.maxOfOrNull { it.x } ?: -1
        val minY = cells.minOfOrNull { it.y } ?: -1
        val maxY = cells.maxOfOrNull { it.y } ?: -1
        val width = maxX - minX + 1
        val height = maxY - minY + 1

        class Cell(x: Int, y: Int, rotation: Rotation, val tile: BestMove?) {
            /**
             * Here x and y are the constructor parameters, so both rotations use the unrotated
             * coordinates.
             */
            val x = rotation.rotateX(x, y)
            val y = rotation.rotateY(x, y)
        }
    }
}
