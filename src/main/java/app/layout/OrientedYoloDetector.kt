/*
 * Turns a detector pass into a board layout: inference runs under a lock, refineOrientations gives
 * tiles orientation angles from their neighbours, and tiles are placed outward from a centre tile
 * through a TileSolver. Leftover tiles are attached by nearest distance, and non-TILE detections
 * are snapped onto placed tiles. The rotation LayoutSearcher picks is then applied to every placed
 * tile.
 */
package app.layout

import android.app.Application
import app.board2.ClosestTileFinder
import app.board2.PlacedWord
import app.detection.ModelLoader
import app.detection.YoloDetector
import app.text.Cache
import app.tile.TileType
import kotlinx.coroutines.CoroutineScope
import scoring.AngledItem
import scoring.ScoredItem
import kotlin.concurrent.withLock
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class OrientedYoloDetector(
    app: Application,
    coroutineScope: CoroutineScope,
    override val listener: Cache?,
    lang2Yolo: Map<String, YoloDetector>,
    trim : Boolean
) : ModelLoader(app, coroutineScope, lang2Yolo, trim), Client {
    private val resultHelper = LayoutSearcher(listener)

    private fun refineOrientations(l: TileSolver) {
        l.tiles.forEach { tile ->
            val neighbors = l.findCandidates(tile)
                .filter { other -> other != tile }
            // Records every other candidate with the direction to it, atan2(dy, dx) in radians, so
            // later steps can read angles from neighbour lists.
            tile.neighbors.addAll(neighbors.map { AngledItem(it, atan2(it.bounds.centerY - tile.bounds.centerY, it.bounds.centerX - tile.bounds.centerX)) })
        }

        l.tiles.forEach { tile ->
            val t = tile.bounds.size

            val closeNeighbors =  l.neighborsWithin(tile, 3.5, isCertain = true)

            // Tiles with fewer than two certain neighbours within 3.5 get no new score here.
            if (closeNeighbors.size > 1) {
                val angles = closeNeighbors.flatMap { it.item.neighbors }.map { n ->
                    ScoredItem(n, l.distanceBetween(tile, n.item))
                }
                // Angles are weighted by t/(t+d): with tile size 20, a neighbour at distance 20
                // weighs 0.5 and one at distance 60 weighs 0.25.
                var angle = circularMean(angles.map { it.item.angle to t / (t + it.score) })
                angle = (angle + 2 * PI) % (PI / 2)
                tile.score = angle
                listener?.logWeightedAngle(tile, angles, angle)
            }
        }

        val mean = circularMean( l.tiles.mapNotNull { tile -> tile.score?.let { it to 1.0 } })
        var standardAngle = mean
        // Moves the mean from [0, PI/2) into (-PI/4, PI/4], so 1.4 becomes about -0.17 and angles
        // near 0 and near PI/2 are compared on the same side.
        if (standardAngle > PI / 4) {
            standardAngle -= PI / 2
        }
        listener?.logAverageAngle(mean,  standardAngle)

        // Snap each tile to whichever of its two candidate orientations is closest to the common angle
        l.tiles.forEach { tile ->
            tile.score?.let { angle ->
                tile.score = arrayOf(angle - PI / 2, angle).minBy { abs(it - standardAngle) }
            }
        }
        listener?.logFinalAngles(l)
    }

    private fun traverseGraph(c: ClosestTileFinder, tile: PlacedWord, l: TileSolver) {
        val neighbors =  l.findCandidates(tile)
        neighbors.forEach { n ->
            l.placeItem(n, tile)
        }
        // Every candidate is placed against this tile before any recursion, so siblings are
        // positioned from the same parent.
        neighbors.forEach{traverseGraph(c,it, l)}
    }

    // Weighted circular mean of (angle, weight) pairs, with angles periodic in PI / 2
    private fun circularMean(values: List<Pair<Double, Double>>): Double {
        val size = values.size
        var weightSum = 0.0
        var cosSum = 0.0
        var sinSum = 0.0
        for (i in 0 until size) {
            // Multiplying by four maps the PI/2 period onto a full circle: 0.1 and PI/2-0.1 become
            // 0.4 and 2PI-0.4, whose mean direction is 0, not PI/4.
            val scaled = values[i].first * (2 * PI) / (PI / 2)
            cosSum += values[i].second * cos(scaled)
            sinSum += values[i].second * sin(scaled)
            weightSum += values[i].second
        }
        if (weightSum == 0.0) {
            return 0.0
        }
        // atan2 lies in (-PI, PI]; dividing by four, adding PI/2 and taking the remainder puts the
        // result in [0, PI/2), and empty input yields 0.
        return (atan2(sinSum, cosSum) * (PI / 2) / (2 * PI) + PI / 2) % (PI / 2)
    }

    public override fun detect(input: RotatedBitmapDetector, fullAlphabet: String?): TileSolver {
        val language = input.language
        input.classIndex = IdCounter.counter().incrementAndGet()
        val yolo = lang2Yolo[language]!!
        val c = lock.withLock {
            input.detect(yolo, loadedModules[language]!!, language)
        }

        val l = TileSolver(c.mResults, language, listener)
        refineOrientations(l)
        val center = l.findCenter()
        center?.let {
            l.placeItem(it)
            traverseGraph(c, it, l)
        }

        if (l.hasUnplaced) {
            // Repeatedly attach the unplaced tile that lies closest to any placed tile
            while (true) {
                // Pairs each unplaced tile with its nearest placed tile, then picks the closest
                // pair; a tile with no placed partner counts as distance 0, and the loop ends once
                // nothing is selected or snapItem yields null.
                val filled = l.unplaced.map { tile ->
                    l.placed.map { tile to ScoredItem(it, l.distanceBetween(it, tile))}.minByOrNull { it.second.score } }
                    .minByOrNull { it?.second?.score ?: 0.0 }
                val newTile = filled?.let{l.snapItem(it.first, it.second.item)}
                if (newTile != null) {
                    l.placeItem(newTile)
                    traverseGraph(c, newTile, l)
                } else {
                    break
                }
            }
        }

        // Detections whose best move is not TILE, including those with no best move, are snapped
        // onto the nearest placed tile when one is found.
        c.mResults.filter { it.bestMove?.type != TileType.TILE }.forEach { tile ->
            val snapped = c.findClosest(tile, l.placed)
            if (snapped != null) {
                l.snapToTile(tile, snapped)
            }
        }

        val rotations = resultHelper.findBest(
            input.language,
            l,
            fullAlphabet?.split(",")
        )
        // Both rotated values are computed before either field is assigned, so rotateY sees the
        // original pair.
        if (rotations.score > 0) {
            l.allPlaced.forEach { tile ->
                val pt = rotations.rotation.rotateX(tile.wordPoints, tile.bonusPoints)
                val pt2 = rotations.rotation.rotateY(tile.wordPoints, tile.bonusPoints)
                tile.wordPoints = pt + rotations.x - rotations.minX
                tile.bonusPoints = pt2 + rotations.y - rotations.minY
            }
        }

        return l
    }

}
