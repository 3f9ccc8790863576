package net.weltanex.belotescore.ui.activity.scoreboard

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.newGame
import net.weltanex.belotescore.newTurn
import net.weltanex.belotescore.play
import net.weltanex.belotescore.press
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.views
import net.weltanex.belotescore.ui.custom.ChallengeDialogView
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Turns from the start (J7, J10, J11, J14, J17): a game made on the home screen, its scoreboard's
 * new-turn button, the first player's button, the board and the tile keyboard of the new-round
 * screen, the bag, and the scoreboard's own challenge, pass and discard actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class TurnOnScoreBoardTest {

    private lateinit var board: ScoreBoardActivity

    /** Ann's and Bob's totals in the scoreboard's game, when the scoreboard shows them. */
    private fun totals(): List<Int?> {
        layout(board.window.decorView)
        val totals = board.presenter.round?.gamePlayerList.orEmpty().sortedBy { it.player?.name }.map { it.total }
        return totals.takeIf { texts(board.window.decorView).containsAll(totals.map { it.toString() }) }.orEmpty()
    }

    /** The game's round count once the scoreboard's loads are over (it stays the same for a while). */
    private fun settledRounds(): Int {
        var last = -1
        var same = 0
        while (same < 10) {
            idle()
            Thread.sleep(30)
            val now = board.presenter.round!!.roundCount
            same = if (now == last) same + 1 else 0
            last = now
        }
        return last
    }

    /** Clicks one of the scores tab's actions and returns the dialog it opens. */
    private fun open(action: Int): Dialog {
        val before = ShadowDialog.getLatestDialog()
        layout(board.window.decorView)
        board.findViewById<View>(action)!!.performClick()
        idle { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun wordsTypedOnTheBoardAreScoredThenPassedChallengedAndDiscarded() {
        board = startHome().newGame("Ann", "Bob")
        board.newTurn("Ann").play(112, "CAT")
        // C3 A1 T1 doubled by the centre square.
        assertTrue(idle { totals() == listOf(10, 0) })
        // A and B below the C: C3 A1 B3, no multiplier under the new letters.
        board.newTurn("Bob").play(127, "AB", down = true)
        idle { totals() == listOf(10, 7) }
        assertEquals(listOf(10, 7), totals())

        // The bag: five letters played.
        shadowOf(board).clickMenuItem(R.id.menu_remaining_tiles)
        idle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.used_letters) != null }
        val bag = ShadowDialog.getLatestDialog()!!
        assertEquals("5", bag.findViewById<TextView>(R.id.used_letters)!!.text.toString())
        press(bag, "OK")

        // Ann challenges Bob's AB and wins: the turn is forfeited.
        val challenge = open(R.id.action_challenge)
        val words = views(challenge.window!!.decorView).filterIsInstance<ChallengeDialogView>().single()
        fun tap(id: Int) {
            words.requireViewById<RecyclerView>(R.id.challenged_words).findViewHolderForAdapterPosition(0)!!
                .itemView.requireViewById<View>(id).performClick()
            idle()
        }
        tap(R.id.word_selection)
        tap(R.id.invalid_challenge_container)
        words.requireViewById<View>(R.id.ok).performClick()
        assertTrue(idle { totals() == listOf(10, 0) })

        // Ann passes, then the pass is discarded.
        val rounds = settledRounds()
        press(open(R.id.action_pass_round), board.getString(R.string.validate))
        assertTrue(idle { board.presenter.round!!.roundCount == rounds + 1 })
        assertEquals(rounds + 1, settledRounds())
        press(open(R.id.action_discard), board.getString(R.string.confirm))
        assertTrue(idle { board.presenter.round!!.roundCount == rounds })
        assertEquals(rounds, settledRounds())
        assertEquals(listOf(10, 0), totals())
    }
}
