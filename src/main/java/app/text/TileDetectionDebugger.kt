/*
 * Renders and logs diagnostic output for tile detection and layout solving. drawBoxes paints each
 * detected item onto a copy of the input bitmap, coloured by the tile kind the language's
 * TileFactory returns for its class id, and passes that copy to logBitmap. The log methods turn
 * solver state (final angles, added tiles, weighted and average angles, and the tile grid) into
 * text lines through Logger, and each runs only when isLoggingEnabled() is true. Angle values go
 * through Math.toDegrees and print as rounded degrees. The class declares no fields of its own, so
 * each call works only on its arguments.
 */
package app.text

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import app.board2.PlacedWord
import app.layout.LayoutSearcher
import app.layout.TileSolver
import detection.BaseDetector
import scoring.AngledItem
import scoring.ScoredItem
import app.tile.BestMove
import app.tile.TileFactory
import app.tile.TileType
import logging.Logger
import words.BaseWord
import kotlin.math.roundToInt

open class TileDetectionDebugger(
    app: Application,
    enabled: Boolean,
    verbose: Boolean
) : BaseDetector(
    app,
    enabled,
    verbose
), Cache {

    override fun drawBoxes(
        bitmap: Bitmap,
        filteredTensorItems: ArrayList<BaseWord>,
        language: String
    ) {
        if (isDrawingEnabled()) {
            // Draws on a mutable ARGB_8888 copy, which Canvas needs, so the caller's bitmap is
            // left unchanged; nothing is copied or drawn unless isDrawingEnabled() is true.
            val clonedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(clonedBitmap)

            // Draw Bounding Box
            val straightRoundPaint = Paint().apply {
                color = Color.rgb(0, 191, 255)
                style = Paint.Style.STROKE
                strokeWidth =
                    5F
                // Dash and gap are both strokeWidth * 2, so the 5F stroke draws 10 on and 10 off;
                // the first four paints differ only in colour.
                pathEffect = DashPathEffect(
                    floatArrayOf(strokeWidth * 2, strokeWidth * 2),
                    0f
                )
            }

            val pairRoundPaint = Paint().apply {
                color = Color.rgb(0, 0, 205)
                style = Paint.Style.STROKE
                strokeWidth =
                    5F
                pathEffect = DashPathEffect(
                    floatArrayOf(strokeWidth * 2, strokeWidth * 2),
                    0f
                )
            }

            val specialPaint = Paint().apply {
                color = Color.rgb(255, 20, 147)
                style = Paint.Style.STROKE
                strokeWidth =
                    5F
                pathEffect = DashPathEffect(
                    floatArrayOf(strokeWidth * 2, strokeWidth * 2),
                    0f
                )
            }

            val blockedPaint = Paint().apply {
                color = Color.RED
                style = Paint.Style.STROKE
                strokeWidth =
                    5F
                pathEffect = DashPathEffect(
                    floatArrayOf(strokeWidth * 2, strokeWidth * 2),
                    0f
                )
            }

            val tentativePaint = Paint().apply {
                color = Color.RED
                style = Paint.Style.STROKE
                strokeWidth =
                    5F
                // The blocked and tentative paints share Color.RED and differ only in dash length,
                // 15 here against 10.
                pathEffect = DashPathEffect(
                    floatArrayOf(strokeWidth * 3, strokeWidth * 3),
                    0f
                )
            }
            for (tensorItem in filteredTensorItems) {
                val bestGuess = TileFactory.forLanguage(language)[tensorItem.classId]
                // Paint is chosen by BestMove subtype; anything that is not Straight, Pair, Bonus
                // or Blocked gets the tentative paint.
                val paint = if (bestGuess is BestMove.Straight) {
                    straightRoundPaint
                } else if (bestGuess is BestMove.Pair) {
                    pairRoundPaint
                } else if (bestGuess is BestMove.Bonus) {
                    specialPaint
                } else if (bestGuess is BestMove.Blocked) {
                    blockedPaint
                } else {
                    tentativePaint
                }
                // Coordinates are truncated toward zero, so x=10.7 with width 20.6 gives a rect
                // from 10 to 31.
                canvas.drawRect(
                    Rect(
                        tensorItem.bounds.x.toInt(),
                        tensorItem.bounds.y.toInt(),
                        (tensorItem.bounds.x + tensorItem.bounds.width).toInt(),
                        (tensorItem.bounds.y + tensorItem.bounds.height).toInt()
                    ), paint
                )

                // Only TILE entries whose letter is not a single space get a letter drawn; all
                // others keep just their box.
                if (bestGuess.type == TileType.TILE) {
                    val letter = bestGuess.letter
                    if (letter != " ") {
                        // The box centre is the text origin, so with Paint's default left
                        // alignment the letter starts at the centre and sits above it; it is sized
                        // to a quarter of the box width, e.g. 20 for an 80-wide box.
                        val xPos = tensorItem.bounds.x.toFloat() + tensorItem.bounds.width.toFloat() / 2.0f
                        val yPos = tensorItem.bounds.y.toFloat() + tensorItem.bounds.height.toFloat() / 2.0f
                        val textPaint = Paint().apply {
                            color = Color.BLACK
                            textSize = tensorItem.bounds.width.toFloat() / 4.0f
                        }
                        canvas.drawText(letter, xPos, yPos, textPaint)
                    }
                }
            }
            logBitmap(clonedBitmap, "input_with_boxes")
        }
    }

    override fun logFinalAngles(tilesFinder: TileSolver) {
        if (isLoggingEnabled()) {
            Logger.log("Final angles [${tilesFinder.tiles.joinToString(transform = { formatTensorItem(it) })}]")
        }
    }

    override fun logAddTile(
        tensorItem: PlacedWord,
        fromItem: PlacedWord?,
        angle: Double?,
        fromAngle: Double?
    ) {
        if (isLoggingEnabled()) {
            // Angles become degrees only when present. The third bracketed value is angle minus
            // fromAngle, with a null fromAngle counted as 0, so 30 from 10 gives 20.0. A null
            // fromItem makes the whole suffix print as null.
            val angleDegrees = angle?.let { Math.toDegrees(it) }
            val fromAngleDegrees = fromAngle?.let { Math.toDegrees(it) }
            Logger.log(
                "Add ${tensorItem.bestMove?.letter} at [${tensorItem.wordPoints},${tensorItem.bonusPoints}] ${fromItem?.let {
                    "from ${it.bestMove?.letter} at [${it.wordPoints},${it.bonusPoints}] with angles:[$angleDegrees,$fromAngleDegrees,${angleDegrees?.let { degrees ->
                        degrees - (fromAngleDegrees ?: 0.0)
                    }}]"
                }}"
            )
        }
    }

    override fun logWeightedAngle(item: PlacedWord, closestItems: List<ScoredItem<AngledItem<PlacedWord>>>, averageAngle: Double) {
        if (isLoggingEnabled()) {
            // Logs the letter, the average angle in whole degrees, each neighbour as
            // ('letter':degrees) and each closest item as ('letter':score:degrees).
            Logger.log("[${item.bestMove?.letter}] Weighted Angle : [${Math.toDegrees(averageAngle).roundToInt()}] [${item.neighbors.joinToString(
                transform = {formatAngle(it)})}] [${closestItems.joinToString(transform = { formatWeightedAngle(it) })}]")
        }
    }

    override fun logTiles(items: LayoutSearcher.GridBounds) {
        if (isLoggingEnabled()) {
            Logger.log("Tiles for angle ${items.rotation.name}")
            // Both ranges are inclusive and each row becomes one log line, so minX=0 and maxX=2
            // print three bracketed cells per row.
            IntRange(items.minY, items.maxY).forEach { y ->
                Logger.log(
                    IntRange(items.minX, items.maxX).joinToString(
                        transform = { x ->
                            formatTileAt(
                                items,
                                y,
                                x
                            )
                        },
                        separator = ""
                    )
                )
            }
        }
    }

    override fun logAverageAngle(angle: Double, correctedAngle: Double) {
        if (isLoggingEnabled()) {
            Logger.log("Average Weighted Angle [${Math.toDegrees(angle).roundToInt()}] after correction [${Math.toDegrees(correctedAngle).roundToInt()}]")
        }
    }

    private fun formatTensorItem(item: PlacedWord): CharSequence {
        // A null letter or score prints as null rather than being skipped.
        return "('${item.bestMove?.letter}',${item.score?.let { Math.toDegrees(it).roundToInt() }})"
    }

    private fun formatTileAt(bounds: LayoutSearcher.GridBounds, y: Int, x: Int): CharSequence {
        // Searches all cells for every position, so a grid costs rows times columns times cells;
        // an empty position prints as [ . ].
        return "[${bounds.cells.find { it.x == x && it.y == y }?.tile?.text ?: " . "}]"
    }

    private fun formatAngle(angled: AngledItem<PlacedWord>): CharSequence {
        return "('${angled.item.bestMove?.letter}':${Math.toDegrees(angled.angle).roundToInt()})"
    }

    private fun formatWeightedAngle(scored: ScoredItem<AngledItem<PlacedWord>>): CharSequence {
        return "('${scored.item.item.bestMove?.letter}':${scored.score.roundToInt()}:${Math.toDegrees(scored.item.angle).roundToInt()})"
    }
}
