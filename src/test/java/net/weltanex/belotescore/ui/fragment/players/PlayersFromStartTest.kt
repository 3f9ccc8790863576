package net.weltanex.belotescore.ui.fragment.players

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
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
import org.robolectric.shadows.ShadowDialog

/**
 * J26/J27 from the start: the Players tab lists the players of two finished games; a tap opens
 * their statistics, whose menu renames, merges and deletes a player.
 */
@RunWith(RobolectricTestRunner::class)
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun playersTabListsPlayersAndOpensTheirStatistics() {
        playersTabAfterTwoFinishedGames()
        assertEquals(listOf("Ann", "2 games", "Bob", "1 game", "Cid", "1 game"), players())
        val list = home.findViewById<RecyclerView>(R.id.players_recycler_view)!!
        val ann = (0 until list.childCount).map { list.getChildAt(it) }.first { "Ann" in texts(it) }
        ann.findViewById<View>(R.id.cell_player_main)!!.performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PlayerStatisticsActivity::class.java.name, intent.component!!.className)
        val stats = Robolectric.buildActivity(PlayerStatisticsActivity::class.java, intent).setup().get()
        idle()
        val decor = stats.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1000, 2000)
        val shown = texts(decor)
        for (text in listOf("Ann", "Statistics", "Best moves", "Games with 2 players", "Bob", "Cid")) assertTrue("$text in $shown", text in shown)
    }

    private lateinit var home: GameManagementActivity

    private fun playersTabAfterTwoFinishedGames() {
        finishedGame("Ann" to 30, "Bob" to 12)
        finishedGame("Ann" to 8, "Cid" to 20)
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        home = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        idle()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.menu_players
        idle()
    }

    /** The Players tab's rows, laid out. */
    private fun players(): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.players_recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return texts(list)
    }

    /** Opens the player's statistics from the list, picks a menu item and acts in its dialog, then returns to the list. */
    private fun fromStatistics(name: String, item: Int, act: (Dialog) -> Unit) {
        val list = home.findViewById<RecyclerView>(R.id.players_recycler_view)!!
        players()
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
            .findViewById<View>(R.id.cell_player_main)!!.performClick()
        idle()
        val started = shadowOf(home).nextStartedActivityForResult
        val stats = Robolectric.buildActivity(PlayerStatisticsActivity::class.java, started.intent).setup().get()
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

    private fun press(dialog: Dialog, text: String) {
        var button = views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == text }
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun renameMergeAndDeleteFromTheStatisticsShowInTheList() {
        playersTabAfterTwoFinishedGames()

        fromStatistics("Ann", R.id.menu_player_edit) { dialog ->
            dialog.findViewById<TextView>(R.id.team_name)!!.text = "Anna"
            press(dialog, "Modify")
        }
        assertEquals(listOf("Anna", "2 games", "Bob", "1 game", "Cid", "1 game"), players())

        // Bob and Cid never met: merged from Cid's statistics, Bob's games become Cid's.
        fromStatistics("Cid", R.id.menu_merge_player) { dialog ->
            val choices = dialog.findViewById<RecyclerView>(R.id.players)!!
            choices.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            choices.layout(0, 0, 1000, 1000)
            views(choices).first { it is TextView && it.text == "Bob" }.let { var v = it; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
            press(dialog, "Confirm")
        }
        assertEquals(listOf("Anna", "2 games", "Cid", "2 games"), players())

        fromStatistics("Cid", R.id.menu_delete_player) { press(it, "OK") }
        assertEquals(listOf("Anna", "2 games"), players())
    }
}
