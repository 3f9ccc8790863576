/*
 * Game2 models a stored game whose board lives in boardValue as a comma-separated string and is
 * exposed as a cached mutable list of squares. The tile methods write letters into that list and
 * then reassign it, so the setter rebuilds the string. A player's turn comes from roundCount
 * modulo playerCount matched against each player's order. Rounds are gathered from every player's
 * round list. The timer mode is worked out from which alarm fields are set.
 */
package app.game2

import app.jallalor.Tile
import entity.BaseEntity
import text.isBlank
import app.tiles2.BoardType
import app.tiles2.GameStatus
import app.tiles2.Language
import app.tiles2.RoundType
import app.tiles2.TimerMode
import java.io.Serializable
import java.util.Date

abstract class Game2 : Serializable, BaseEntity {
    abstract val gameId: Long?
    override val id: Int? get() = gameId?.toInt()
    abstract var boardValue: String?

    abstract val boardType: Int
    val eBoardType get() = BoardType.lookup.fromId(boardType)

    abstract val modificationDate: Long
    abstract val status: Int
    abstract val playerCount: Int
    abstract val name: String?
    abstract val lang: String?
    abstract val roundCount: Int
    abstract val tilesCount: Int
    abstract val overtimePenaltyPerMin: Int?
    abstract val creationDate: Long
    val eScrabbleLanguage get() = Language.lookup.fromKey(lang)
    abstract val gamePlayerList: List<GamePlayer2>?
    abstract var nextPlayerAlarmTime: Date?
    abstract var playerAlarmRemainingTimeOnPause: Long?
    abstract val timerValue: Int?
    val timerType: TimerMode
        get() = if (timerValue != null) {
            // With a timer value set, PER_TURN is chosen as soon as either the pause remainder or
            // the next alarm is present. CHESS_STYLE is chosen only when both are null. Without a
            // timer value the mode is NONE.
            if (playerAlarmRemainingTimeOnPause == null && nextPlayerAlarmTime == null) TimerMode.CHESS_STYLE else TimerMode.PER_TURN
        } else TimerMode.NONE

    val hasPlayers = true

    /**
     * This cache is filled lazily from boardValue. It stays null while boardValue is null, so
     * every read parses the string again until a board exists.
     */
    private var cachedBoardSquares: MutableList<String>? = null
    var boardSquares: MutableList<String>?
        get() {
            var value = cachedBoardSquares
            if (value == null) {
                // Empty pieces are dropped, so "A,,_" yields ["A", "_"].
                value = boardValue?.split(",")?.filter { it != "" }?.toMutableList()
            }
            cachedBoardSquares = value
            return value
        }
        set(value) {
            cachedBoardSquares = value
            boardValue = value?.joinToString(",")
        }

    /**
     * Each assigned letter goes to the square at the tile's position. Tiles with no assigned
     * letter are skipped.
     */
    fun addTiles(tiles: List<Tile>) {
        for (t in tiles) {
            val letter = t.assignedLetter
            if (letter != null) boardSquares?.set(t.position, letter!!)
        }
        // The self-assignment runs the setter, which writes the modified list back into
        // boardValue.
        boardSquares = boardSquares
    }

    /**
     * This works like addTiles but takes each tile's display letter instead of its assigned
     * letter.
     */
    fun updateTiles(tiles: List<Tile>) {
        for (t in tiles) {
            val letter = t.displayLetter
            if (letter != null) boardSquares?.set(t.position, letter!!)
        }
        boardSquares = boardSquares
    }

    fun getChar(row: Int, column: Int): String? {
        // The board is stored row by row, 15 squares per row
        val char = boardSquares?.get(row * 15 + column)
        // "_" marks an empty square and is reported as null.
        return if (char == "_") null else char
    }

    /**
     * Returns null when there is no board, false for an empty board, and otherwise whether any
     * square matches the text.isBlank extension.
     */
    fun hasBlankTiles(): Boolean? {
        val ls = boardSquares ?: return null
        return ls.isNotEmpty() && ls.any { it.isBlank() }
    }

    fun isFirstRound(): Boolean {
        // A missing board, an empty list or a board of only "_" squares all count as the first
        // round.
        return boardSquares?.all { it == "_" } ?: true
    }

    /**
     * first throws when no player has this id, while getPlayerById returns null instead.
     */
    fun getGamePlayer(playerId: Int) =
        gamePlayerList?.first { it -> it.player?.playerId == playerId }

    val players get() = gamePlayerList?.mapNotNull { it.player }?.toList() ?: emptyList()

    fun getPlayerName(order: Int) = getGamePlayerAt(order)?.playerName

    fun getPlayerById(playerId: Int) =
        gamePlayerList?.firstOrNull { it.player?.playerId == playerId }?.player

    /**
     * Here order is used as a list index, not matched against GamePlayer2.order.
     */
    private fun getGamePlayerAt(order: Int) = gamePlayerList?.getOrNull(order)?.player

    /**
     * Rounds are sorted by number * 1000 + type. Round 3 of type 2 (3002) therefore comes before
     * round 4 of type 0 (4000).
     */
    val rounds: List<ScrabbleRound>
        get() = gamePlayerList?.toList()?.flatMap { it.roundList ?: emptyList() }
            ?.sortedWith(RoundComparator()) ?: emptyList()

    val latestRound: Pair<GamePlayer2, ScrabbleRound>?
        get() {
            val players = gamePlayerList ?: return null
            return players
                .flatMap { p ->
                    (p.roundList ?: emptyList())
                        // Special round types and irregular draws are not taken into account
                        .filter {
                            // type is used as an index into the RoundType entries, so an
                            // out-of-range value throws.
                            val roundType = RoundType.entries[it.type]
                            !roundType.special && roundType != RoundType.IRREGULAR_DRAW
                        }
                        .map { p to it }
                }
                .maxByOrNull { it.second.number }
        }

    fun currentPlayerTurn(): GamePlayer2? {
        return gamePlayerList?.firstOrNull { isPlayerTurn(it) }
    }

    /**
     * For example, with roundCount 7 and playerCount 3, the player with order 1 is on turn. A
     * playerCount of 0 throws ArithmeticException.
     */
    fun isPlayerTurn(gamePlayer: GamePlayer2): Boolean {
        return gamePlayer.order == roundCount % playerCount
    }

    fun nextGamePlayer(currentGamePlayer: GamePlayer2): GamePlayer2? {
        val players = gamePlayerList?.toList() ?: return null
        // Wraps using the list size: with 3 players, order 2 is followed by order 0.
        val order = (currentGamePlayer.order + 1) % players.size
        return players.firstOrNull { it.order == order }
    }

    fun isTerminated() = status == GameStatus.FINISHED.ordinal

    class RoundComparator : Comparator<ScrabbleRound> {
        override fun compare(x: ScrabbleRound, y: ScrabbleRound): Int {
            val xComp = x.number * 1000 + (x.type)
            val yComp = y.number * 1000 + (y.type)
            return compareValues(xComp, yComp)
        }
    }
}
