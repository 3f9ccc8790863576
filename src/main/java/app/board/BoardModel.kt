/*
 * Holds a lazily built list of board tiles, one per square type from BoardRenderer, with its list
 * index as position, and turns their letters into move data. buildBoardState sorts the game's
 * rounds. It builds a TurnInput for each round after headRound and one for all tiles currently
 * holding a letter, then hands these to MoveValidator. buildGroups picks a group's orientation
 * from the rows and columns it spans, and uses findRun to collect a main run plus one cross run
 * per tile. reset clears every tile, and subclasses extend it.
 */
package app.board

import app.jallalor.BoardRenderer
import app.jallalor.InputType
import app.jallalor.MoveValidator
import app.jallalor.Orientation
import app.jallalor.Tile
import app.jallalor.TurnInput
import app.game2.ScrabbleRound
import net.weltanex.belotescore.data.models.Game

open class BoardModel {
    /**
     * Orders tiles by board position; TileOrderComparator below uses the same key.
     */
    class TileIndexComparator : Comparator<Tile> {
        override fun compare(left: Tile, right: Tile): Int {
            return left.position.compareTo(right.position)
        }
    }

    class TileOrderComparator : Comparator<Tile> {
        override fun compare(left: Tile, right: Tile): Int {
            return left.position.compareTo(right.position)
        }
    }

    class RoundNumberComparator : Comparator<ScrabbleRound> {
        override fun compare(left: ScrabbleRound, right: ScrabbleRound): Int {
            return left.number.compareTo(right.number)
        }
    }

    private val tilesLazy = lazy { createTiles() }
    val tiles: List<Tile> by tilesLazy

    // Walks back to the first occupied tile of the run, then collects forward on a 15x15 board.
    private fun findRun(direction: Orientation, seed: Tile, maxRound: Int): List<Tile>? {
        var startPosition: Int = seed.position
        var start = if (direction == Orientation.HORIZONTAL) seed.column else seed.row

        // Moving one row on the 15-wide board adds 15 to the position. The bounds checks on start,
        // a column or row index, stop horizontal walks from wrapping into the next row.
        val step = if (direction == Orientation.HORIZONTAL) 1 else 15

        while (start - 1 >= 0 && tiles[startPosition - step].isOccupiedBefore(maxRound)) {
            startPosition -= step
            start--
        }

        val output: MutableList<Tile> = mutableListOf(tiles[startPosition])

        while (start + 1 < 15 && tiles[startPosition + step].isOccupiedBefore(maxRound)) {
            startPosition += step
            start++
            output.add(tiles[startPosition])
        }

        // A lone tile is not a run: with no neighbor passing isOccupiedBefore in this direction
        // the result is null.
        return if (output.size > 1) output else null
    }

    private fun buildGroups(group: List<Tile>, headRound: Int, includeHead: Boolean): TurnInput {
        // A headRound of -1 means no round cap, so runs are checked against Int.MAX_VALUE.
        val min = if (headRound == -1) Int.MAX_VALUE else headRound
        val collector: MutableList<List<Tile>> = mutableListOf()

        val rows = group.map {
            it.row
        }.toSet()
        val columns = group.map {
            it.column
        }.toSet()

        // An empty group, or one spanning several rows and columns, gets NO_ORIENTATION and no
        // runs. A single tile has one row, so it takes the horizontal branch and is checked both
        // ways. The main run from group[0] goes first in collector, followed by the cross runs.
        val produced =
            if (rows.size > 1 && columns.size > 1) Orientation.NO_ORIENTATION
            else if (rows.size == 1) {
                findRun(Orientation.HORIZONTAL, group[0], min)?.let { collector.add(it) }
                group.forEach {
                    findRun(Orientation.VERTICAL, it, min)?.let { it1 -> collector.add(it1) }
                }
                Orientation.HORIZONTAL

            } else if (columns.size == 1) {
                findRun(Orientation.VERTICAL, group[0], min)?.let { collector.add(it) }
                group.forEach {
                    findRun(Orientation.HORIZONTAL, it, min)?.let { it1 -> collector.add(it1) }
                }
                Orientation.VERTICAL
            } else
                Orientation.NO_ORIENTATION

        return TurnInput(group, collector, produced, headRound, includeHead)
    }

    private fun createTiles(): List<Tile> =
        BoardRenderer.getSquareTypes().mapIndexed { index, t -> Tile(t, index) }.toList()


    fun getLetters() = mutableListOf<String>().also { char ->
        tiles.forEach {
            it.assignedLetter?.let { text ->
                char.add(text)
            }
        }
    }

    fun buildBoardState(game: Game, headRound: Int): MoveValidator {
        // Sorting before filtering keeps the groups in round-number order. With headRound below
        // zero the filter drops every round, and a null tilesPositionList gives an empty group.
        val historicalGroups = game.rounds.sortedWith(
            RoundNumberComparator()
        ).filter { headRound >= 0 && it.number > headRound }
            .map {
                val group = tiles.filter { tile ->
                    it.tilesPositionList?.contains(tile.position) ?: false
                }.sortedWith(TileOrderComparator())
                buildGroups(group, it.number, true)
            }
        val activeTiles = tiles.filter { tile ->
            tile.assignedLetter != null
        }.sortedWith(TileIndexComparator())
        val headGroup = buildGroups(activeTiles, headRound, false)
        val capRound = if (headRound == -1) Int.MAX_VALUE else headRound
        return MoveValidator(
            game,
            tiles,
            headGroup,
            historicalGroups,
            capRound,
            InputType.fromCode(headRound)
        )
    }

    open fun reset() {
        tiles.forEach {
            it.assignedLetter = null
            it.clear()
        }
    }
}
