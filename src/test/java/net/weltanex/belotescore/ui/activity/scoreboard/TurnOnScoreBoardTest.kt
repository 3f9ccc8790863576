package net.weltanex.belotescore.ui.activity.scoreboard

import android.app.Dialog
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.newGame
import net.weltanex.belotescore.newTurn
import net.weltanex.belotescore.play
import net.weltanex.belotescore.press
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.tap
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
 * Turns from the start: a game made on the home screen, its scoreboard's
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

    /** Taps one of the scores tab's actions (or a view of the scoreboard) and returns the dialog it opens. */
    private fun open(action: Int, view: View = board.findViewById(action)!!): Dialog {
        val before = ShadowDialog.getLatestDialog()
        tap(view)
        idle { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun wordsTypedOnTheBoardAreScoredThenPassedChallengedAndDiscarded() {
        board = startHome().newGame("Ann", "Bob")
        val first = board.newTurn("Ann")
        // The first turn's board help, read and closed.
        val help = ShadowDialog.getLatestDialog()!!
        seen(help.findViewById<View>(R.id.explanations)!!)
        press(help, "OK")
        first.play(112, "CAT")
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
        listOf(R.id.players_label, R.id.penalty_label).forEach { seen(words.requireViewById(it)) }
        // One word (CAB): it is only judged, not picked.
        tap(words.requireViewById<RecyclerView>(R.id.challenged_words).findViewHolderForAdapterPosition(0)!!
            .itemView.requireViewById<View>(R.id.invalid_challenge_container))
        press(challenge, "OK")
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

        // Ann's turn, picked in her rounds list, shows on the board tab.
        val annRounds = views(board.findViewById(R.id.scores)!!).first { it.id == R.id.rounds }
        press(open(0, views(annRounds).first { it.id == R.id.first_group }), board.getString(R.string.edit_round_show_on_the_board))
        assertTrue(idle { board.findViewById<TextView>(R.id.round_player)?.takeIf { it.isShown }?.text == "Ann" })
        // The board takes the width of the screen and nearly as much height.
        val shown = seen(board.findViewById(R.id.board_view)!!)
        assertTrue("${shown.width}×${shown.height}", shown.width > 700 && shown.height > 0.9 * shown.width)
        // The seek bar let go on its first step shows the first turn, Ann's.
        val seekBar = seen(board.findViewById(R.id.seek_bar)!!) as SeekBar
        seekBar.progress = 1
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals("Ann", board.findViewById<TextView>(R.id.round_player)!!.text.toString())
    }
}
