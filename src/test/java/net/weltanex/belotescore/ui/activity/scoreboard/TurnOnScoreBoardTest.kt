package net.weltanex.belotescore.ui.activity.scoreboard

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.jallalor.Orientation
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.custom.ChallengeDialogView
import net.weltanex.belotescore.ui.custom.PlayerNameInputView
import net.weltanex.belotescore.ui.custom.keyboard.ControlKey
import net.weltanex.belotescore.ui.custom.keyboard.LetterKey
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Turns from the start (J7, J10, J11, J14, J17): a game made on the home screen, its scoreboard's
 * new-turn button, the first player's button, the board and the tile keyboard of the new-round
 * screen, and the scoreboard's own pass, challenge and discard actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class TurnOnScoreBoardTest {

    private lateinit var board: ScoreBoardActivity

    /** Runs the main looper until the condition holds (use cases answer from a background thread). */
    private fun idle(condition: () -> Boolean = { true }): Boolean {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(822, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1640, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 822, 1640)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** Clicks the button of the open dialog that shows this text. */
    private fun press(dialog: Dialog, text: String) {
        var button = views(dialog.window!!.decorView).firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("$text not in ${texts(dialog.window!!.decorView)}")
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
        idle()
    }

    /** A game with two players made on the home screen, and its scoreboard. */
    private fun startGame() {
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        val home = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        idle()
        listOf("Ann", "Bob").zip(listOf(R.id.player_1_input, R.id.player_2_input)).forEach { (name, id) ->
            home.findViewById<PlayerNameInputView>(id)!!.findViewById<TextView>(R.id.player)!!.setText(name)
        }
        idle()
        home.findViewById<View>(R.id.confirm)!!.performClick()
        idle { shadowOf(home).peekNextStartedActivityForResult() != null }
        board = Robolectric.buildActivity(ScoreBoardActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent)
            .setup().get()
        layout(board.window.decorView)
        idle { "Bob" in texts(board.window.decorView) }
    }

    /** Ann's and Bob's totals in the scoreboard's game, when the scoreboard shows them. */
    private fun totals(): List<Int?> {
        layout(board.window.decorView)
        val totals = board.presenter.round?.gamePlayerList.orEmpty().sortedBy { it.player?.name }.map { it.total }
        return totals.takeIf { texts(board.window.decorView).containsAll(totals.map { it.toString() }) }.orEmpty()
    }

    /** The new-turn button, then the button of the player who plays; returns the turn's screen. */
    private fun newTurn(player: String): ANewRoundFragment<*> {
        val before = ShadowDialog.getLatestDialog()
        board.findViewById<View>(R.id.new_round)!!.performClick()
        idle()
        ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }?.let { press(it, board.getString(R.string.validate)) }
        // Before the first turn, each player has a small button with the name: the one who starts is picked.
        fun named() = listOf(R.id.new_round_player_1, R.id.new_round_player_2).flatMap { views(board.findViewById<View>(it)!!) }
            .firstOrNull { it.isShown && it is TextView && it.text == player && it.hasOnClickListeners() }
        fun screen() = board.supportFragmentManager.fragments.filterIsInstance<ANewRoundFragment<*>>().firstOrNull()
        idle { named() != null || screen() != null }
        named()?.performClick()
        idle { screen()?.view != null }
        val screen = screen()
        layout(board.window.decorView)
        idle()
        return screen!!
    }

    /** Taps a square, then types the letters on the tile keyboard and validates. */
    private fun ANewRoundFragment<*>.play(square: Int, letters: String, down: Boolean = false) {
        val boardView = getBoardView()!!
        // The keyboard gets its keys once the bag is counted for the game.
        idle { boardView.game != null && views(getKeyboardView()!!).any { it is LetterKey } }
        boardView.onSquareTapped(square)
        // Tapping the same square again turns the typing direction.
        if (down != (boardView.orientation == Orientation.VERTICAL)) boardView.onSquareTapped(square)
        val keys = views(getKeyboardView()!!)
        letters.forEach { c -> keys.first { it is LetterKey && it.text == c.toString() }.performClick() }
        assertEquals(letters, boardView.tilesState.tiles.mapNotNull { it.assignedLetter }.joinToString(""))
        keys.filterIsInstance<ControlKey>().last().performClick()
        idle { !isAdded }
    }

    @Test
    fun wordsTypedOnTheBoardAreScoredThenPassedChallengedAndDiscarded() {
        startGame()
        newTurn("Ann").play(112, "CAT")
        // C3 A1 T1 doubled by the centre square.
        assertTrue(idle { totals() == listOf(10, 0) })
        // A and B below the C: C3 A1 B3, no multiplier under the new letters.
        newTurn("Bob").play(127, "AB", down = true)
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
        val rounds = board.presenter.round!!.roundCount
        press(open(R.id.action_pass_round), board.getString(R.string.validate))
        assertTrue(idle { board.presenter.round!!.roundCount == rounds + 1 })
        press(open(R.id.action_discard), board.getString(R.string.confirm))
        assertTrue(idle { board.presenter.round!!.roundCount == rounds })
        assertEquals(listOf(10, 0), totals())
    }

    /** Clicks one of the scores tab's actions and returns the dialog it opens. */
    private fun open(action: Int): Dialog {
        val before = ShadowDialog.getLatestDialog()
        layout(board.window.decorView)
        board.findViewById<View>(action)!!.performClick()
        idle { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }
}
