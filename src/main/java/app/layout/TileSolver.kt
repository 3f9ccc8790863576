/*
 * Assigns integer board coordinates to recognized words, growing from placed neighbors and
 * snapping points onto a lattice around them. Construction numbers every item from 1 and keeps
 * only items whose best move is a tile, all starting as unplaced. placeItem derives coordinates
 * from the direction to a neighbor and records that distance. The median of those distances
 * becomes the lattice spacing the first time a snapping method needs it and is not recomputed, so
 * only placements made before then count. allPlaced combines placed and snapped items.
 */
package app.layout

import app.board2.PlacedWord
import app.text.Cache
import app.text.Statistics
import app.tile.TileType
import geometry.Bounds
import geometry.Vector2
import geometry.rotatePoint
import geometry2.distance
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.atan2
import scoring.ScoredItem

class TileSolver(
    allItem: List<PlacedWord>,
    private val lang: String,
    private val listener: Cache?
) {
    private val idCounter = AtomicInteger(0)

    /**
     * Ids must exist before any distance lookup, because DistanceCache keys its entries by them.
     */
    init {
        allItem.forEach { item ->
            item.id = idCounter.incrementAndGet()
        }
    }

    private val distances = DistanceCache()

    val tiles by lazy { filterTiles(allItem) }

    /**
     * The 24 steps of a 5×5 block around a tile, excluding the tile itself.
     */
    private val neighborOffsets = (-2..2).flatMap { x ->
        (-2..2).mapNotNull { y ->
            if (x == 0 && y == 0) {
                null
            } else {
                x to y
            }
        }
    }

    private val distanceSamples = ArrayList<Double>()
    private val meanDistance by lazy { computeMeanDistance() }
    val placed = ArrayList<PlacedWord>()
    private val snapped = ArrayList<PlacedWord>()

    val allPlaced get() = placed + snapped

    val unplaced = tiles.toMutableList()

    val hasUnplaced
        get() = unplaced.isNotEmpty()

    fun snapToTile(squareItem: PlacedWord, closestTile: PlacedWord) {
        findBestOffset(closestTile, squareItem.bounds.center)?.let {
            val (offset, pointPair) = it
                val point = pointPair.first
            // The bounds must lie within a third of the spacing from the lattice point, under 9.9
            // for a spacing of 30; a NaN spacing fails this test, so nothing snaps.
            if (squareItem.bounds.distanceTo(pointPair.first) < meanDistance * 0.33) {
                squareItem.wordPoints = closestTile.wordPoints + offset.first
                squareItem.bonusPoints = closestTile.bonusPoints + offset.second
                squareItem.bounds.left = point.x - meanDistance / 2.0
                squareItem.bounds.top = point.y - meanDistance / 2.0
                snapped.add(squareItem)
            }
        }
    }

    fun placeItem(tensorItem: PlacedWord, closestTile: PlacedWord? = null) {
        var angle: Double? = null
        var score: Double? = null
        if (closestTile != null) {
            val a = tensorItem.bounds.center
            val b = closestTile.bounds.center
            // Angle of the vector from the neighbor's center to this item; the item's score, which
            // elsewhere serves as a rotation, is subtracted from it.
            angle = atan2(a.y - b.y, a.x - b.x)
            score = tensorItem.score ?: 0.0
            val diff = angle - score
            // A diff within π/4 of 0 gives wordPoints + 1, beyond 3π/4 gives wordPoints - 1, from
            // -3π/4 to -π/4 gives bonusPoints - 1, and anything else gives bonusPoints + 1; an
            // item at larger x with equal y and score 0 has diff 0, so it gets wordPoints + 1.
            when {
                diff < -3 * PI / 4 ||
                        diff > 3 * PI / 4 -> {
                    tensorItem.wordPoints = closestTile.wordPoints - 1
                    tensorItem.bonusPoints = closestTile.bonusPoints
                }
                diff < -PI / 4 -> {
                    tensorItem.wordPoints = closestTile.wordPoints
                    tensorItem.bonusPoints = closestTile.bonusPoints - 1
                }
                diff < PI / 4 -> {
                    tensorItem.wordPoints = closestTile.wordPoints + 1
                    tensorItem.bonusPoints = closestTile.bonusPoints
                }
                else -> {
                    tensorItem.wordPoints = closestTile.wordPoints
                    tensorItem.bonusPoints = closestTile.bonusPoints + 1
                }
            }
        }
        // Only neighbor-relative placements feed the spacing median; without a neighbor the item
        // keeps its coordinates.
        if (closestTile != null) {
            distanceSamples.add(tensorItem.bounds.distanceTo(closestTile.bounds))
        }
        listener?.logAddTile(tensorItem, closestTile, angle, score)
        placed.add(tensorItem)
        unplaced.remove(tensorItem)
    }

    fun findCandidates(seed: PlacedWord): List<PlacedWord> {
        // This local shadows the DistanceCache field: it holds the smallest distance from any
        // other tile to the seed, or 0.0 when there is no other tile.
        val distances = tiles.filter { other -> other != seed }.minOfOrNull { other ->
            distanceBetween(other, seed)
        } ?: 0.0
        // Keeps tiles not in placed that lie under 1.2 times both that distance and the seed's
        // extent; a nearest distance of 10 and an extent of 12 give a limit of 12.
        return tiles.filter { other ->
            other !in placed && isNearEnough(seed, distanceBetween(other, seed), distances)
        }
    }

    fun findCenter(): PlacedWord? {
        val cX = tiles.map { it.bounds.centerX }.average()
        val cY = tiles.map { it.bounds.centerY }.average()
        // With no tiles the averages are NaN and this returns null.
        return tiles.minByOrNull { it.bounds.distanceTo(cX, cY) }
    }

    fun neighborsWithin(seed: PlacedWord, multiply: Double, isCertain: Boolean): List<ScoredItem<PlacedWord>> =
        tiles.mapNotNull { other ->
            val distance = distanceBetween(other, seed)
            // isCertain lets the seed itself pass the radius test.
            if ((isCertain || other != seed) && distance < seed.bounds.radius * multiply)
                ScoredItem(
                    other,
                    distance
                )
            else null
        }

    fun createSnappedItem(
        randomX: Double,
        randomY: Double,
        closestTile: PlacedWord
    ): PlacedWord? {
        val point = Vector2(randomX, randomY)
        val result = findBestOffset(closestTile, point)
        if (result != null) {
            val candidate = result.second
            // On success a new square with side equal to the spacing is built on the nearest
            // lattice point and rotated like the neighbor; otherwise, including a NaN spacing, the
            // result is null.
            if (point.distance(candidate.first) < meanDistance * 0.33) {
                return PlacedWord(
                    -1,
                    1.0f,
                    Bounds(
                        candidate.first.x - meanDistance / 2.0,
                        candidate.first.y - meanDistance / 2.0,
                        meanDistance,
                        meanDistance
                    ).rotated(closestTile.score ?: 0.0),
                    closestTile.wordPoints + result.first.first,
                    closestTile.bonusPoints + result.first.second,
                    lang
                ).also {
                    it.score = closestTile.score
                }
            }
        }
        return null
    }

    fun snapItem(
        tensorItem: PlacedWord,
        closestTile: PlacedWord
    ): PlacedWord? {
        val point = tensorItem.bounds.center
        val result = findBestOffset(closestTile, point)
        // While the spacing is NaN, the item's radius sets the threshold; only the coordinates
        // change, and the item is neither moved nor added to snapped.
        return if (
            result != null && point.distance(result.second.first) < (
                    if (meanDistance.isNaN()) {
                        tensorItem.bounds.radius
                    } else {
                        meanDistance
                    }
            ) * 0.33
        ) {
            tensorItem.wordPoints = closestTile.wordPoints + result.first.first
            tensorItem.bonusPoints = closestTile.bonusPoints + result.first.second
            tensorItem
        } else {
            null
        }
    }

    fun distanceBetween(from: PlacedWord, to: PlacedWord) =
        distances.cachedDistance(from, to)

    private fun isNearEnough(it: PlacedWord, distance: Double, distances: Double) =
        distance < distances * 1.2 &&
                distance < it.bounds.extent * 1.2

    private fun computeMeanDistance() =
        Statistics.median(distanceSamples)

    private fun filterTiles(list: List<PlacedWord>) =
        list.filter { it.bestMove?.type == TileType.TILE }

    private fun findBestOffset(closestTile: PlacedWord, point: Vector2): Pair<Pair<Int, Int>, Pair<Vector2, Vector2>>? {
        val center = closestTile.bounds.center
        // The neighbor's size stands in for the spacing while the median is NaN.
        val scale = if (meanDistance.isNaN()) {
            closestTile.bounds.size
        } else {
            meanDistance
        }
        // Each step is scaled, then rotated about the neighbor's center by its score; center
        // (100,100), spacing 30, step (1,0) and score 0 give (130,100). The step whose rotated
        // point is nearest wins and is returned with its rotated and unrotated points; with 24
        // steps the result is never null.
        return neighborOffsets.map { offset ->
            val newCenter = Vector2(
                center.x + offset.first * scale,
                center.y + offset.second * scale
            )
            val rotated = rotatePoint(newCenter, center,
                closestTile.getScoreOrZero())
            offset to (rotated to newCenter)
        }.minByOrNull { point.distance(it.second.first) }
    }

}
