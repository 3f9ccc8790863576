package app.jallalor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import app.game2.Game2
import text.isBlank
import text.isBracketed
import app.tiles2.BoardType
import app.tiles2.BonusType
import app.tiles2.BonusType.CT
import app.tiles2.BonusType.DF
import app.tiles2.BonusType.DL
import app.tiles2.BonusType.DW
import app.tiles2.BonusType.TL
import app.tiles2.BonusType.TW

/**
 * One Paint is reused for every cell, so its color must be set again before each rectangle is
 * drawn.
 */
object BoardRenderer {
    private val cellPaint = Paint()

    /**
     * Row-major 15×15 layout, index = row * 15 + col; index 112 (row 7, col 7) is the centre
     * square CT.
     */
    private val squareTypes = arrayOf(
        TW, DF, DF, DL, DF, DF, DF, TW, DF, DF, DF, DL, DF, DF, TW,
        DF, DW, DF, DF, DF, TL, DF, DF, DF, TL, DF, DF, DF, DW, DF,
        DF, DF, DW, DF, DF, DF, DL, DF, DL, DF, DF, DF, DW, DF, DF,
        DL, DF, DF, DW, DF, DF, DF, DL, DF, DF, DF, DW, DF, DF, DL,
        DF, DF, DF, DF, DW, DF, DF, DF, DF, DF, DW, DF, DF, DF, DF,
        DF, TL, DF, DF, DF, TL, DF, DF, DF, TL, DF, DF, DF, TL, DF,
        DF, DF, DL, DF, DF, DF, DL, DF, DL, DF, DF, DF, DL, DF, DF,
        TW, DF, DF, DL, DF, DF, DF, CT, DF, DF, DF, DL, DF, DF, TW,
        DF, DF, DL, DF, DF, DF, DL, DF, DL, DF, DF, DF, DL, DF, DF,
        DF, TL, DF, DF, DF, TL, DF, DF, DF, TL, DF, DF, DF, TL, DF,
        DF, DF, DF, DF, DW, DF, DF, DF, DF, DF, DW, DF, DF, DF, DF,
        DL, DF, DF, DW, DF, DF, DF, DL, DF, DF, DF, DW, DF, DF, DL,
        DF, DF, DW, DF, DF, DF, DL, DF, DL, DF, DF, DF, DW, DF, DF,
        DF, DW, DF, DF, DF, TL, DF, DF, DF, TL, DF, DF, DF, DW, DF,
        TW, DF, DF, DL, DF, DF, DF, TW, DF, DF, DF, DL, DF, DF, TW
    )

    /**
     * Returns the backing array itself, so writing into the result changes the layout for all
     * later renders and scoring.
     */
    fun getSquareTypes(): Array<BonusType> = squareTypes

    /**
     * Renders a 15×15 Scrabble board showing only placed letters.
     *
     * If bitmap is provided, cells are drawn into that bitmap.
     * If bitmap == null, a new Bitmap is created, then drawn into.
     *
     * @param edgeSquares Size of one square in pixels
     * @param game The game whose words and letters to render (or null)
     * @param eBoardType Board type used to pick the cell colors
     * @param bitmap Optional: draw into this bitmap instead of creating a new one
     * @param yOffset Vertical offset in pixels (defaults to 0)
     * @param playerColors an optional list of player colors to determine how to draw each letter
     * @return The same bitmap you passed in (or the newly created one)
     */
    fun renderBoard(
        edgeSquares: Int = 10,
        game: Game2? = null,
        eBoardType: BoardType = BoardType.ORIGINAL,
        bitmap: Bitmap? = null,
        yOffset: Int = 0,
        playerColors: List<Int>? = null
    ): Bitmap {
        val numSquares = 15

        val cellSize = edgeSquares
        val bitmapSize = cellSize * numSquares

        // A new bitmap is cellSize * 15 pixels square, for example 10 → 150×150; RGB_565 keeps no
        // alpha.
        val cellBitmap = bitmap ?: Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.RGB_565)    // Create a new bitmap if none was passed in
        val cellCanvas = Canvas(cellBitmap)    // Canvas for drawing the board

        // Paint for the letters on the tiles
        val letterPaint = TextPaint().apply {
            color = Color.BLACK
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        // scoreboard colors: map each placed tile position to the position of the player who placed it
        val tilesWithPlayer: MutableMap<Int, Int>? =
            if (playerColors != null) {
                val map = mutableMapOf<Int, Int>()
                // A null game gives an empty map; if several rounds list the same position, the
                // last one visited sets the player.
                game?.gamePlayerList?.forEach { player ->
                    player.roundList?.forEach { round ->
                        round.tilesPositionList?.forEach { positionIndex ->
                            map[positionIndex] = player.position
                        }
                    }
                }
                map
            } else null

        // Fill each square by color based on the type
        for (row in 0 until numSquares) {
            for (col in 0 until numSquares) {
                val letter = game?.getChar(row, col)
                // Occupied cells take the TI color instead of their bonus square's color.
                val type = if (letter == null) squareTypes[row * numSquares + col] else BonusType.TI

                cellPaint.color = type.scoreFor(eBoardType) //fill cell with the color matching the type

                val left = col * cellSize
                val top = yOffset + row * cellSize
                val right = left + cellSize
                val bottom = top + cellSize
                cellCanvas.drawRect(Rect(left, top, right, bottom), cellPaint)

                // now draw the letter of the cell (if it's not empty)
                formatLetter(letter)?.let { text ->
                    val isBlankTile = letter != null && letter.isBlank()
                    // Gap between the baseline and the cell bottom: for cellSize 10, 2.0 px, or
                    // 2.3 px for a blank tile.
                    val tileTextSize = if (isBlankTile) 0.23f * cellSize else 0.20f * cellSize
                    // Without playerColors the paint keeps its initial black for every letter.
                    if (tilesWithPlayer != null) {
                        // scoreboard: use player color
                        letterPaint.color =
                            (if (playerColors != null) {
                                val positionIndex = (row * numSquares) + col
                                val playerIndex = tilesWithPlayer[positionIndex]
                                // An unmapped position becomes index -1, and getOrNull then yields
                                // null, which falls back to black.
                                playerColors.getOrNull(playerIndex ?: -1)
                            } else null) ?: Color.BLACK
                    }
                    // For cellSize 10, letters are 8 px high, or 7.4 px for a blank tile.
                    letterPaint.textSize = cellSize * if (isBlankTile) 0.74f else 0.80f
                    // Measured in cells and scaled below; with textAlign CENTER this is the
                    // horizontal middle of the cell.
                    val centerX = col + 0.5f
                    val bottomY = row + 1
                    val baselineY = bottomY * cellSize - tileTextSize
                    cellCanvas.drawText(text, centerX * cellSize, yOffset + baselineY, letterPaint)
                }
            }
        }

        // All cells are drawn. Return the bitmap.
        return cellBitmap
    }

    /**
     * Defaults to parentheses; string concatenation turns a null s into the text "null".
     */
    fun wrap(s: String?, left: String? = null, right: String? = null) = (left ?: "(") + s + (right ?: ")")

    /**
     * A blank tile other than a single space is shown inside angle brackets around its unwrapped
     * letter.
     */
    fun formatLetter(letter: String?): String? =
        if (letter != null && letter.isBlank() && letter != " ") {
            wrap(unwrapBlank(letter), left = "⟨", right = "⟩")
        } else {
            letter
        }

    /**
     * If isBracketed holds, the first and last characters are dropped, for example "(a)" → "a";
     * otherwise the fallback wrapped is returned.
     */
    fun unwrapBlank(letter: String?, wrapped: String? = null): String? {
        letter ?: return null
        if (letter == " ") return " "
        return if (letter.isBracketed()) letter.substring(1, letter.length - 1) else wrapped
    }

    /**
     * 37 → row (37 - 7) / 15 = 2, column 7.
     */
    fun toPosition(positionIndex: Int) =
        (positionIndex - (positionIndex % 15)).div(15)
            .let { row -> Position(row, positionIndex % 15) }
}
