package net.weltanex.belotescore.ui.activity.gamemanagement

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.custom.PlayerNameInputView
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J5 and J24 from the start: a game made on the new-game tab is found in the History tab once its
 * scoreboard returns, reopens there, is replayed with the same players, and is deleted from its
 * scoreboard's menu or from the history card's menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class GameHistoryFromHomeTest {

    private lateinit var home: GameManagementActivity

    private fun start() {
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        home = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        idle()
    }

    /** Runs the main looper until the condition holds (use cases answer from a background thread). */
    private fun idle(condition: () -> Boolean = { true }) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(822, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1640, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 822, 1640)
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Fills the form with three names, starts the game and returns the intent that opens its scoreboard. */
    private fun createGame(): Intent {
        val ids = listOf(R.id.player_1_input, R.id.player_2_input, R.id.player_3_input)
        listOf("Ann", "Bob", "Cid").forEachIndexed { i, name ->
            home.findViewById<PlayerNameInputView>(ids[i])!!.findViewById<TextView>(R.id.player)!!.setText(name)
        }
        idle()
        home.findViewById<View>(R.id.confirm)!!.performClick()
        return nextScoreBoard()
    }

    private fun nextScoreBoard(): Intent {
        idle { shadowOf(home).peekNextStartedActivityForResult() != null }
        return shadowOf(home).nextStartedActivityForResult.intent
    }

    /** Opens the scoreboard as the system would and waits until it shows the three players. */
    private fun openScoreBoard(intent: Intent): ScoreBoardActivity {
        val board = Robolectric.buildActivity(ScoreBoardActivity::class.java, intent).setup().get()
        idle {
            layout(board.window.decorView)
            listOf("Ann", "Bob", "Cid", "0").all { it in texts(board.window.decorView) }
        }
        val shown = texts(board.window.decorView)
        assertTrue("$shown", listOf("Ann", "Bob", "Cid", "0").all { it in shown })
        return board
    }

    /** Hands the finished scoreboard's result back to the home screen, as the system does. */
    private fun returnHome(board: ScoreBoardActivity, intent: Intent) {
        idle { board.isFinishing }
        // Leaving a running game warns once that it stays in the history.
        if (!board.isFinishing) confirm(board.getString(R.string.i_understand))
        assertTrue(board.isFinishing)
        shadowOf(home).receiveResult(intent, shadowOf(board).resultCode, shadowOf(board).resultIntent)
        idle()
    }

    private fun historyList(): RecyclerView {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.menu_history
        idle()
        layout(home.window.decorView)
        return home.findViewById(R.id.game_history_recycler_view)!!
    }

    private fun cards(list: RecyclerView, count: Int): Int {
        idle { layout(home.window.decorView); list.adapter!!.itemCount == count }
        layout(home.window.decorView)
        return list.adapter!!.itemCount
    }

    /** Picks an item of a history card's menu (the card's "more" button opens it). */
    private fun cardMenu(list: RecyclerView, item: String) {
        list.getChildAt(0).findViewById<View>(R.id.more_container)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val items = popup.contentView as? ListView ?: (popup.contentView as ViewGroup).getChildAt(0) as ListView
        val position = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == item }
        items.performItemClick(null, position, items.adapter.getItemId(position))
        idle()
    }

    private fun confirm(button: String) {
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        var row = findText(dialog.window!!.decorView, button)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
    }

    @Test
    fun historyListsTheGameReopensItAndReplaysItWithTheSamePlayers() {
        start()
        val created = createGame()
        val board = openScoreBoard(created)
        board.onBackPressedDispatcher.onBackPressed()
        returnHome(board, created)

        val list = historyList()
        assertEquals(1, cards(list, 1))
        list.getChildAt(0).findViewById<View>(R.id.history_cell)!!.performClick()
        val reopened = nextScoreBoard()
        assertEquals(created.getLongExtra("GAME_ID", -1), reopened.getLongExtra("GAME_ID", -2))
        openScoreBoard(reopened)

        cardMenu(list, home.getString(R.string.replay_this_game))
        val replayed = nextScoreBoard()
        assertTrue(replayed.getLongExtra("GAME_ID", -1) != created.getLongExtra("GAME_ID", -1))
        openScoreBoard(replayed)
    }

    @Test
    fun deletedGamesLeaveTheHistory() {
        start()
        val created = createGame()
        val board = openScoreBoard(created)
        board.onBackPressedDispatcher.onBackPressed()
        returnHome(board, created)
        val second = createGame()
        val secondBoard = openScoreBoard(second)
        secondBoard.onBackPressedDispatcher.onBackPressed()
        returnHome(secondBoard, second)
        val list = historyList()
        assertEquals(2, cards(list, 2))

        // From the card's menu.
        cardMenu(list, home.getString(R.string.delete_this_game))
        confirm(home.getString(R.string.yes))
        assertEquals(1, cards(list, 1))

        // From the reopened game's scoreboard menu.
        list.getChildAt(0).findViewById<View>(R.id.history_cell)!!.performClick()
        val reopened = nextScoreBoard()
        val game = openScoreBoard(reopened)
        shadowOf(game).clickMenuItem(R.id.menu_delete_game)
        confirm(home.getString(R.string.yes))
        returnHome(game, reopened)
        // A continued game's result may bring a new home screen (drawer's home item): look the list up again.
        assertEquals(0, cards(historyList(), 0))
    }
}
