package app.layout

import app.detection.YoloDetector
import app.text.Cache

/**
 * Reads the tiles of a board picture: loads a language's model, then places the tiles it finds
 * on the 15x15 grid.
 */
interface Client {
    val listener: Cache?

    fun loadModel(lang: String, modelPath: String)

    fun getModelInfo(lang: String): YoloDetector

    fun detect(input: RotatedBitmapDetector, fullAlphabet: String?): TileSolver
}
