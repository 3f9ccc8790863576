/*
 * Finds, among placed words, the one whose bounds lie nearest a seed word's bounds, and renders
 * its stored results as id and scale factor pairs.
 */
package app.board2

import geometry.Rectangle

class ClosestTileFinder(val mResults: List<PlacedWord>,
                        private val rectangle: Rectangle) {

    // Returns the tile nearest to the seed, or null when there are no tiles.
    fun findClosest(seed: PlacedWord, tiles: List<PlacedWord>): PlacedWord? {
        val tileIterator = tiles.iterator()
        if (tileIterator.hasNext()) {
            var closest = tileIterator.next()
            // A single tile is returned without computing any distance.
            if (tileIterator.hasNext()) {
                var closestCoords = closest.bounds.distanceTo(seed.bounds)
                do {
                    val next = tileIterator.next()
                    val nextCoords = next.bounds.distanceTo(seed.bounds)
                    // Strict greater-than keeps the earlier tile on ties, so among tiles at equal
                    // distance the first in the list wins.
                    if(closestCoords.compareTo(nextCoords) > 0) {
                        closestCoords = nextCoords
                        closest = next
                    }
                } while (tileIterator.hasNext())
            }
            return closest
        }
        return null
    }

    override fun toString() = mResults.joinToString("|", "[", "]") {
        "${it.getId()},${it.getScaleFactor()}"
    }
}
