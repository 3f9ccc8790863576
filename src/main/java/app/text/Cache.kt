/*
 * Hooks that tile detection calls to record its intermediate results: pictures, drawn boxes, final
 * and averaged angles, added tiles and grid bounds.
 */
package app.text

import android.graphics.Bitmap
import app.board2.PlacedWord
import app.layout.LayoutSearcher
import app.layout.TileSolver
import scoring.AngledItem
import scoring.ScoredItem
import words.BaseWord

/**
 * Traces the steps of tile detection (pictures, boxes, angles, placements) for debugging.
 */
interface Cache {
    fun logBitmap(bitmap: Bitmap, name: String)

    fun drawBoxes(bitmap: Bitmap, filteredTensorItems: ArrayList<BaseWord>, language: String)

    fun logFinalAngles(tilesFinder: TileSolver)

    /**
     * fromItem and both angles are nullable, so a tile can be logged with no tile it was added
     * from.
     */
    fun logAddTile(tensorItem: PlacedWord, fromItem: PlacedWord?, angle: Double?, fromAngle: Double?)

    /**
     * Gets the item, its nearest angled neighbours with their scores, and the resulting average
     * angle.
     */
    fun logWeightedAngle(item: PlacedWord, closestItems: List<ScoredItem<AngledItem<PlacedWord>>>, averageAngle: Double)

    fun logTiles(items: LayoutSearcher.GridBounds)

    fun logAverageAngle(angle: Double, correctedAngle: Double)
}
