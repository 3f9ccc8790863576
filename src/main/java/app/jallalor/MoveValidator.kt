/*
 * Checks one proposed turn against the board and game state and keeps the verdict as a
 * MoveValidity computed once, at construction. validate applies its rules in a fixed order and
 * returns the first failure. Board cells are addressed as row*15+column in tileStates: isOnLine
 * scans that list directly, and neighbourTileStates reaches it through BoardRenderer positions.
 */
package app.jallalor

import net.weltanex.belotescore.data.models.Game

class MoveValidator(
    private val game: Game,
    private val tileStates: List<Tile>,
    val roundInputTurn: TurnInput,
    val nextRoundInputTurns: List<TurnInput>,
    roundNumber: Int,
    val roundInputType: InputType,
) {
    /**
     * Each direction's index comes from shifting a BoardRenderer position by one row or column;
     * getOrNull drops indices outside tileStates, so edge cells yield fewer than four neighbours.
     */
    private fun neighbourTileStates(position: Int): List<Tile> {
        val upPosition =
            BoardRenderer.toPosition(position)
                .also { it.row -= 1 }.offsetIndex()
        val downPosition =
            BoardRenderer.toPosition(position)
                .also { it.row += 1 }.offsetIndex()
        val leftPosition =
            BoardRenderer.toPosition(position)
                .also { it.column -= 1 }.offsetIndex()
        val rightPosition =
            BoardRenderer.toPosition(position)
                .also { it.column += 1 }.offsetIndex()

        return listOf(upPosition, downPosition, leftPosition, rightPosition)
            .mapNotNull { tileStates.getOrNull(it) }
    }

    /**
     * Computed once during construction and never refreshed; roundNumber is used only here and is
     * not stored.
     */
    val validity: MoveValidity = validate(game, roundInputTurn.tiles, roundNumber)

    fun getWordStrings(): Array<String> =
        roundInputTurn.words.map { word ->
            word.joinToString(
                "",
                transform = { tileState ->
                    tileState.run {
                        // Both arguments are the display letter; a null result becomes an empty
                        // string, so that tile adds nothing to the word.
                        BoardRenderer.unwrapBlank(
                            displayLetter,
                            displayLetter,
                        ) ?: ""
                    }
                },
            )
        }
            .toTypedArray()

    // the board is 15 cells wide, so a row spans 15 indices
    private fun isOnLine(turn: TurnInput, tileStates: List<Tile>): Boolean {
        // Requires that all tiles share one row or column and that every cell between the
        // outermost tiles holds a displayed or assigned letter, so gaps already occupied on the
        // board are accepted.
        when (turn.orientation) {
            Orientation.HORIZONTAL -> {
                val rows = turn.tiles.map { it.row }.distinct()
                if (rows.isEmpty() || rows.size >= 2) {
                    return false
                }

                // Example: tiles in row 7 at columns 5 and 8 scan indices 110 to 113, so cells 111
                // and 112 must also be filled.
                val startIndex = rows[0] * 15 + turn.tiles.minBy { turn -> turn.column }.column
                val endIndex = rows[0] * 15 + turn.tiles.maxBy { turn -> turn.column }.column
                for (index in startIndex..endIndex) {
                    if (tileStates[index].displayLetter == null && tileStates[index].assignedLetter == null) {
                        return false
                    }
                }
                return true
            }

            Orientation.VERTICAL -> {
                val columns = turn.tiles.map { it.column }.distinct()
                if (columns.isEmpty() || columns.size >= 2) {
                    return false
                }

                val startIndex = columns[0] + turn.tiles.minBy { turn -> turn.row }.row * 15
                val endIndex = columns[0] + turn.tiles.maxBy { turn -> turn.row }.row * 15
                // A step of 15 moves one row down the same column: column 3, rows 2 to 4, visits
                // 33, 48 and 63.
                for (index in startIndex..endIndex step 15) {
                    if (tileStates[index].displayLetter == null && tileStates[index].assignedLetter == null) {
                        return false
                    }
                }
                return true
            }

            Orientation.NO_ORIENTATION -> {
                return false
            }
        }
    }

    private fun validate(
        game: Game,
        tiles: List<Tile>,
        lastRound: Int,
    ): MoveValidity {
        // The first failing check wins, so an empty or scattered move is reported before the
        // centre, count or adjacency rules.
        if (roundInputTurn.tiles.isEmpty()) return MoveValidity.EMPTY

        if (!isOnLine(roundInputTurn, tileStates)) return MoveValidity.NOT_ON_A_LINE

        // the first word has to cover the center cell (index 112)
        if (game.isFirstRound() || lastRound == 0) {
            if (!roundInputTurn.tiles.map { it.position }.contains(112)) {
                return MoveValidity.FIRST_WORD_CENTER
            }
        }

        if (roundInputTurn.tiles.size > game.tilesCount) {
            return MoveValidity.TOO_MUCH_LETTERS_ERROR
        }

        // After the opening move, at least one tile must border a tile that isPlacedBefore reports
        // for lastRound.
        if (!game.isFirstRound() && lastRound != 0) {
            if (!touchesExistingTile(tiles, lastRound)) {
                return MoveValidity.ISOLATED_WORD
            }
        }

        return MoveValidity.VALID
    }

    private fun touchesExistingTile(
        tiles: List<Tile>,
        lastRound: Int,
    ): Boolean {
        val participating: MutableList<Tile> = ArrayList<Tile>()
        for (tile in tiles) {
            participating.addAll(neighbourTileStates(tile.position))
        }
        // Only existence matters, so neighbours collected twice change nothing.
        return participating.firstOrNull { it.isPlacedBefore(lastRound) } != null
    }

    /**
     * True when any tile in this turn was assigned a single space as its letter.
     */
    val hasSpaceTile: Boolean
        get() {
            if (roundInputTurn.tiles.isEmpty()) return false
            return roundInputTurn
                .tiles
                .any { tile -> tile.assignedLetter == " " }
        }
}
