/*
 * Turns detected letter boxes into board cells and then a word. TileSolver picks a centre box,
 * placeItem anchors it, and findCandidates yields the neighbouring boxes to place relative to it.
 * PlacementTracker then builds a board state from the placed boxes for the turn validator.
 */
package app.layout

import app.board.PlacementTracker
import app.board2.PlacedWord
import app.jallalor.MoveValidity
import geometry.Bounds
import net.weltanex.belotescore.data.models.Game
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Detected tile boxes become board cells, then a word the turn validator accepts. */
@RunWith(RobolectricTestRunner::class)
class TileSolverTest {
    // A 44 px letter box (class index = position in A..Z) at the given top-left corner.
    private fun box(letter: Char, left: Double, top: Double) =
        PlacedWord(letter - 'A', 0.9f, Bounds(left, top, 44.0, 44.0), lang = "EN")

    @Test
    fun boxesInARowAreLaidOnNeighbouringCellsAndReadAsOneWord() {
        // Boxes sit 48 px apart, a little more than their 44 px width, with tops off by up to 3
        // px.
        val c = box('C', 100.0, 300.0)
        val a = box('A', 148.0, 302.0)
        val t = box('T', 196.0, 299.0)
        // Given out of reading order, so placement cannot rely on list order.
        val solver = TileSolver(listOf(t, c, a), "EN", null)

        val centre = solver.findCenter()!!
        assertEquals(a, centre)
        // Here wordPoints and bonusPoints carry the cell column and row, and 7, 7 is the middle
        // cell.
        centre.wordPoints = 7
        centre.bonusPoints = 7
        solver.placeItem(centre)
        solver.findCandidates(centre).forEach { solver.placeItem(it, centre) }

        // C, one box to the left, lands one column lower and T one higher, all on row 7.
        assertEquals(listOf(6 to 7, 7 to 7, 8 to 7), listOf(c, a, t).map { it.wordPoints to it.bonusPoints })
        assertEquals(false, solver.hasUnplaced)

        val tracker = PlacementTracker(800)
        solver.placed.forEach { tracker.placeTensorItem(it) }
        val layout = tracker.buildBoardState(Game().apply { lang = "EN" }, -1)

        assertEquals(listOf("CAT"), layout.getWordStrings().toList())
        assertEquals(MoveValidity.VALID, layout.validity)
    }
}
