/*
 * Crops the centred square of a source bitmap, scales it to the detector's input side and rotates
 * it, then runs a YoloDetector over that square. detect chains runInference, decodeOutput with
 * margin 1 and nonMaxSuppression, in that order.
 */
package app.detection

import android.graphics.Bitmap
import android.graphics.Matrix
import input.InputSize
import words.BaseWord
import geometry.Rectangle
import org.pytorch.Module

abstract class RotatedSquareBitmap(rotatedSourceBitmap: Bitmap, rotation: Float, detectInputSize: InputSize) {

    val squareBitmap: Bitmap
    var classIndex = -1

    init {
        // For a 1080×1920 source, ms is 1080, srcX is 0 and srcY is 420, so the middle 1080 square
        // is taken.
        val ms = kotlin.math.min(rotatedSourceBitmap.width, rotatedSourceBitmap.height)
        val srcX = (rotatedSourceBitmap.width-ms)/2
        val srcY = (rotatedSourceBitmap.height-ms)/2
        val matrix = Matrix().apply {
            // Scaling comes before rotation, so the square is first sized to
            // detectInputSize.pixels/ms and only then turned by the given degrees.
            postScale(detectInputSize.pixels.toFloat()/ms, detectInputSize.pixels.toFloat()/ms)
            postRotate(rotation)
        }
        squareBitmap = Bitmap.createBitmap(
            rotatedSourceBitmap,
            srcX,
            srcY,
            ms,
            ms,
            matrix,
            true
        )
    }

    fun detect(yolo: YoloDetector, module: Module, rectangle: Rectangle): ArrayList<BaseWord> {
        val output = yolo.runInference(module, squareBitmap)
        val decoded = yolo.decodeOutput(output[0].dataAsFloatArray, rectangle, 1)
        return yolo.nonMaxSuppression(decoded)
    }

}
