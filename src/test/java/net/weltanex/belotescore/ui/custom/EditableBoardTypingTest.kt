package net.weltanex.belotescore.ui.custom

import app.jallalor.MoveValidity
import app.jallalor.Tile
import app.tiles2.Language
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Typing a turn on the new-round board: a tapped square, letters following one another, a blank
 * (space then its letter), and the delete key. The board is a Hilt view, so it is created in one
 * of the app's Hilt activities.
 */
@RunWith(RobolectricTestRunner::class)
class EditableBoardTypingTest {
    private val game = Game().apply { lang = "en"; tilesCount = 7; boardSquares = MutableList(225) { "_" } }

    /** An empty board for [game], in one of the app's Hilt activities. */
    private fun board(): EditableScrabbleBoardView {
        val activity = Robolectric.buildActivity(PlayerStatisticsActivity::class.java).setup().get()
        return EditableScrabbleBoardView(activity).also { it.game = game; it.loadRounds(game) }
    }

    @Test
    fun lettersTypedFromTheCentreFormTheTurnAndABlankIsKeptWrapped() {
        val board = board()

        board.onSquareTapped(112)
        "CAT".forEach { board.placeLetter(it.toString(), false, null) }
        board.placeLetter(" ", false, null)
        board.placeLetter("S", false, null)
        board.placeLetter("X", false, null)
        board.eraseAndMoveBack()

        val tiles = board.tilesState.tiles
        assertEquals(listOf("C", "A", "T", "(S)"), (112..115).map { tiles[it].assignedLetter })
        assertNull(tiles[116].assignedLetter)
        val turn = board.tilesState.buildBoardState(game, board.editedRoundNumber)
        assertEquals(MoveValidity.VALID, turn.validity)
        assertEquals(listOf("CATS"), turn.getWordStrings().toList())
        // The blank S counts nothing: (3 + 1 + 1) doubled by the centre square.
        assertEquals(10, Tile.scoreMove(turn.roundInputTurn.words, (112..115).toList(), Language.EN, 7))
    }

    @Test
    fun aSpaceLeftOnASquareMakesNoBlankOfALetterTypedOnAnother() {
        val board = board()

        board.onSquareTapped(112)
        board.placeLetter(" ", false, null)
        board.onSquareTapped(127)
        board.placeLetter("E", false, null)

        assertEquals("E", board.tilesState.tiles[127].assignedLetter)
    }
}
