package app.jallalor

import app.tiles2.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Word scores as Tile.scoreMove computes them on the standard board (EN: C=3, A=1, T=1, B=3). */
@RunWith(RobolectricTestRunner::class)
class ScoringTest {
    private val board = BoardRenderer.getSquareTypes().mapIndexed { position, type -> Tile(type, position) }

    private fun word(letters: String, start: Int, step: Int): List<Tile> =
        letters.mapIndexed { i, c -> board[start + i * step].apply { place(c.toString(), 1) } }

    @Test
    fun firstWordOnTheCentreSquareIsDoubled() {
        val cat = word("CAT", 112, 1)
        assertEquals(10, Tile.scoreMove(listOf(cat), listOf(112, 113, 114), Language.EN, 7))
    }

    @Test
    fun multipliersCountOnlyForNewlyPlacedTiles() {
        word("CAT", 112, 1)
        // C on the centre square was played before: only A and B are new, so no doubling.
        val cab = word("CAB", 112, 15)
        assertEquals(7, Tile.scoreMove(listOf(cab), listOf(127, 142), Language.EN, 7))
    }

    @Test
    fun playingTheWholeRackAddsTheBonus() {
        val cat = word("CAT", 112, 1)
        assertEquals(60, Tile.scoreMove(listOf(cat), listOf(112, 113, 114), Language.EN, 3))
    }
}
