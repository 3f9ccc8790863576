/*
 * Checks the letter tables. tilesFor lists a language's tiles with their counts and points,
 * tileMapFor indexes the same tile objects by letter, and totalPoints adds up the points of a
 * leftover hand.
 */
package app.tiles2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * Plain JVM test; the tables need no Android runtime.
 */
class LetterFrequencyTablesTest {

    /**
     * Number of tiles in the bag.
     */
    private fun tileCount(language: Language) = LetterFrequencyTables.tilesFor(language).sumOf { it.count }

    /**
     * Bag value, each tile's points times its count.
     */
    private fun bagValue(language: Language) =
        LetterFrequencyTables.tilesFor(language).sumOf { it.count * it.points }

    @Test
    fun englishAndFrenchBagsHoldTheirTilesAndPoints() {
        assertEquals(100, tileCount(Language.EN))
        assertEquals(187, bagValue(Language.EN))
        assertEquals(102, tileCount(Language.FR))
        assertEquals(197, bagValue(Language.FR))
        // The Estonian table names its arguments; its two blanks score nothing.
        assertEquals(102, tileCount(Language.ET))
        assertEquals(209, bagValue(Language.ET))
    }

    @Test
    fun lookupByLetterGivesTheTileOfTheTable() {
        val english = LetterFrequencyTables.tileMapFor(Language.EN)
        assertEquals(10, english.getValue("Q").points)
        assertEquals(1, english.getValue("Q").count)
        // The blank is keyed by a single space: two tiles worth 0 each.
        assertEquals(0, english.getValue(" ").points)
        assertEquals(2, english.getValue(" ").count)
        // A letter outside the table gives null through get, where getValue would throw.
        assertNull(english["Ñ"])
        // The map holds the list's own objects, not copies.
        assertSame(LetterFrequencyTables.tilesFor(Language.EN).first { it.letter == "Z" }, english["Z"])
        assertEquals(10, LetterFrequencyTables.tileMapFor(Language.FR).getValue("K").points)
    }

    @Test
    fun leftoverTilesSumTheirPoints() {
        val french = LetterFrequencyTables.tileMapFor(Language.FR)
        val leftover = listOf(french.getValue("E"), french.getValue("Z"), french.getValue(" "))
        // Three tiles whose points add to 11; a null hand counts as empty and gives 0.
        assertEquals(11, LetterFrequencyTables.totalPoints(leftover))
        assertEquals(0, LetterFrequencyTables.totalPoints(null))
    }
}
