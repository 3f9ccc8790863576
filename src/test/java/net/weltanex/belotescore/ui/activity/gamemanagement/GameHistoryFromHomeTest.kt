package net.weltanex.belotescore.ui.activity.gamemanagement

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.press
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.type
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
import java.time.Duration

/**
 * From the start: a game made on the new-game tab is found in the History tab once its
 * scoreboard returns, reopens there, is replayed with the same players, and is deleted from its
 * scoreboard's menu or from the history card's menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class GameHistoryFromHomeTest {

    private lateinit var home: GameManagementActivity

    private fun start() {
        home = startHome()
    }

    /** Fills the form with three names, starts the game and returns the intent that opens its scoreboard. */
    private fun createGame(): Intent {
        val ids = listOf(R.id.player_1_input, R.id.player_2_input, R.id.player_3_input)
        listOf("Ann", "Bob", "Cid").forEachIndexed { i, name ->
            type(home.findViewById<PlayerNameInputView>(ids[i])!!.findViewById<TextView>(R.id.player)!!, name)
        }
        idle()
        tap(home.findViewById<View>(R.id.confirm)!!)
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
        idle { board.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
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
        tap(list.getChildAt(0).findViewById<View>(R.id.more_container)!!)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val items = popup.contentView as? ListView ?: (popup.contentView as ViewGroup).getChildAt(0) as ListView
        val position = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == item }
        items.performItemClick(null, position, items.adapter.getItemId(position))
        idle()
    }

    private fun confirm(button: String) {
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        // The dialog's window is drawn on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        press(dialog, button)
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
        // The card shows the game's players.
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Ann", "Bob", "Cid")))
        tap(list.getChildAt(0).findViewById<View>(R.id.history_cell)!!)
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
        tap(list.getChildAt(0).findViewById<View>(R.id.history_cell)!!)
        val reopened = nextScoreBoard()
        val game = openScoreBoard(reopened)
        shadowOf(game).clickMenuItem(R.id.menu_delete_game)
        confirm(home.getString(R.string.yes))
        returnHome(game, reopened)
        // A continued game's result may bring a new home screen (drawer's home item): look the list up again.
        assertEquals(0, cards(historyList(), 0))
    }
}
