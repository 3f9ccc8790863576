package net.weltanex.belotescore.ui.fragment.players

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.tiles2.GameStatus
import app.tiles2.RoundType
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.press
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.type
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.views
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.abs

/**
 * From the start: the Players tab lists the players of two finished games; a tap opens
 * their statistics, whose menu renames, merges and deletes a player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class PlayersFromStartTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val helper = GameDatabaseHelper(app)
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
    private val roundDao = RoundDao().also { it.databaseHelper = helper }

    @Before
    fun synchronousIo() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun close() { RxJavaPlugins.reset(); helper.close() }

    private fun finishedGame(vararg scores: Pair<String, Int>) {
        val game = gameDao.create(Game().apply {
            lang = "en"; playerCount = scores.size; boardSquares = MutableList(225) { "_" }
            status = GameStatus.FINISHED.ordinal
        })
        scores.forEachIndexed { i, (name, score) ->
            val gp = gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
            roundDao.create(Round().apply {
                gamePlayer = gp; lang = "en"; number = 1; this.score = score; tilesCount = 4; type = RoundType.NORMAL_ROUND.id
            })
        }
    }

    @Test
    fun playersTabListsPlayersAndOpensTheirStatistics() {
        playersTabAfterTwoFinishedGames()
        assertPlayers(listOf("Ann", "2 games", "Bob", "1 game", "Cid", "1 game"))
        val list = home.findViewById<RecyclerView>(R.id.players_recycler_view)!!
        val ann = (0 until list.childCount).map { list.getChildAt(it) }.first { "Ann" in texts(it) }
        tap(ann.findViewById<View>(R.id.cell_player_main)!!)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PlayerStatisticsActivity::class.java.name, intent.component!!.className)
        val stats = Robolectric.buildActivity(PlayerStatisticsActivity::class.java, intent).setup().get()
        idle()
        val shown = texts(layout(stats.window.decorView))
        for (text in listOf("Ann", "Statistics", "Best moves", "Games with 2 players", "Bob", "Cid")) assertTrue("$text in $shown", text in shown)

        // Each per-turn value has its label before it, in its row.
        val perTurn = listOf(R.id.success_when_player_took_label to R.id.points_per_turn_value, R.id.success_when_team_took_label to R.id.tiles_count_per_turn_value)
        assertEquals(listOf("Points per turn", "Tiles per turn"), perTurn.map { (seen(stats.findViewById(it.first)!!) as TextView).text.toString() })
        for ((label, value) in perTurn.map { (l, v) -> stats.findViewById<View>(l)!! to seen(stats.findViewById(v)!!) }) {
            assertTrue(label.parent === value.parent && label.right <= value.left)
        }
        // The rows against each opponent are in columns under their headers (their centres a pixel apart at most).
        fun centre(view: View) = IntArray(2).also { seen(view).getLocationOnScreen(it) }[0] + view.width / 2
        for ((header, list, cell) in listOf(Triple(R.id.player_scores_against_opponents_player_label, R.id.player_scores_against_opponents, R.id.player_score),
            Triple(R.id.victories_against_opponents_tie_label, R.id.victories_against_opponents, R.id.ties_count))) {
            val (above, below) = listOf(stats.findViewById<View>(header)!!, views(stats.findViewById(list)!!).first { it.id == cell && it.isShown })
            assertTrue(abs(centre(above) - centre(below)) <= 1 && above.width > 0)
        }
    }

    private lateinit var home: GameManagementActivity

    private fun playersTabAfterTwoFinishedGames() {
        finishedGame("Ann" to 30, "Bob" to 12)
        finishedGame("Ann" to 8, "Cid" to 20)
        home = startHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.menu_players
        idle()
    }

    /** The Players tab's rows, as the home screen shows them (a list's changes show on the next frame). */
    private fun players(): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        layout(home.window.decorView)
        return texts(home.findViewById<RecyclerView>(R.id.players_recycler_view)!!)
    }

    /** The Players tab shows these rows once the players are loaded again (off the main thread). */
    private fun assertPlayers(rows: List<String>) {
        idle { players() == rows }
        assertEquals(rows, players())
    }

    /** Opens the player's statistics from the list, picks a menu item and acts in its dialog, then returns to the list. */
    private fun fromStatistics(name: String, item: Int, act: (Dialog) -> Unit) {
        val list = home.findViewById<RecyclerView>(R.id.players_recycler_view)!!
        players()
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
            .findViewById<View>(R.id.cell_player_main)!!.let { tap(it) }
        val started = shadowOf(home).nextStartedActivityForResult
        // The system hands the screen a parceled intent: its player is a copy, not the list's own.
        val delivered = Parcel.obtain().run { started.intent.writeToParcel(this, 0); setDataPosition(0); Intent.CREATOR.createFromParcel(this) }
        val stats = Robolectric.buildActivity(PlayerStatisticsActivity::class.java, delivered).setup().get()
        idle()
        shadowOf(stats).clickMenuItem(item)
        idle()
        act(ShadowDialog.getLatestDialog())
        // The change is saved on a background thread; the screen then holds its result.
        repeat(250) { if (shadowOf(stats).resultCode != 100) { Thread.sleep(20); idle() } }
        assertEquals(100, shadowOf(stats).resultCode)
        // A merge or a delete closes the screen; after a rename the user goes back up.
        if (!stats.isFinishing) shadowOf(stats).clickMenuItem(android.R.id.home)
        assertTrue(stats.isFinishing)
        shadowOf(home).receiveResult(started.intent, shadowOf(stats).resultCode, null)
        idle()
    }

    @Test
    fun renameMergeAndDeleteFromTheStatisticsShowInTheList() {
        playersTabAfterTwoFinishedGames()

        fromStatistics("Ann", R.id.menu_player_edit) { dialog ->
            type(dialog.findViewById<TextView>(R.id.team_name)!!, "Anna")
            press(dialog, "Modify")
        }
        assertPlayers(listOf("Anna", "2 games", "Bob", "1 game", "Cid", "1 game"))

        // Bob and Cid never met: merged from Cid's statistics, Bob's games become Cid's.
        fromStatistics("Cid", R.id.menu_merge_player) { dialog ->
            val choices = dialog.findViewById<RecyclerView>(R.id.players)!!
            layout(dialog.window!!.decorView)
            views(choices).first { it is TextView && it.text == "Bob" }.let { var v = it; while (!v.hasOnClickListeners()) v = v.parent as View; tap(v) }
            press(dialog, "Confirm")
        }
        assertPlayers(listOf("Anna", "2 games", "Cid", "2 games"))

        fromStatistics("Cid", R.id.menu_delete_player) { press(it, "OK") }
        assertPlayers(listOf("Anna", "2 games"))
    }
}
