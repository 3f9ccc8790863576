/*
 * Runs a YOLO model over the square, rotated bitmap prepared by RotatedSquareBitmap, hands the
 * boxes to the optional listener for drawing, and wraps them in a ClosestTileFinder tied to the
 * same square bounds.
 */
package app.layout

import android.graphics.Bitmap
import app.board2.ClosestTileFinder
import app.board2.PlacedWord
import app.detection.RotatedSquareBitmap
import app.detection.YoloDetector
import geometry.Rectangle
import org.pytorch.Module
import input.InputSize
import app.text.Cache
import words.BaseWord

class RotatedBitmapDetector(
    rotatedSourceBitmap: Bitmap,
    searchBoxRotation: Float,
    private val listener: Cache?,
    detectInputSize : InputSize,
    val language: String
) : RotatedSquareBitmap(
    rotatedSourceBitmap,
    searchBoxRotation,
    detectInputSize
) {

    private fun toResult(results: List<BaseWord>, b: Rectangle): ClosestTileFinder {
        // Each result must be a PlacedWord; any other BaseWord throws ClassCastException.
        return ClosestTileFinder(results.map { it as PlacedWord }, b)
    }

    public fun detect(yolo: YoloDetector, module: Module, language: String): ClosestTileFinder {
        // The search region is the whole square at the model's input size.
        val b = Rectangle(0, 0, yolo.inputSize.pixels, yolo.inputSize.pixels)
        val squareResults = detect(
             yolo,  module, b)
        listener?.drawBoxes(
            squareBitmap,
            squareResults,
            language
        )
        return toResult(squareResults, b)
    }
}
