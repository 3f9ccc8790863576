package net.weltanex.belotescore.ui.fragment.chart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.tiles2.RoundType
import com.github.mikephil.charting.charts.LineChart
import entity.BaseEntity
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.GamePlayerRepository

/** J21: the score chart draws one cumulative line a player, one point a round after the origin. */
@RunWith(RobolectricTestRunner::class)
class GameChartTest {
    private val helper = GameDatabaseHelper(ApplicationProvider.getApplicationContext())

    @After
    fun close() = helper.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun chartHasOnePointPerRoundPerPlayer() {
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val roundDao = RoundDao().also { it.databaseHelper = helper }
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = 2 })
        listOf("Ann" to listOf(10, 20, 4), "Bob" to listOf(5, 7, 30)).forEachIndexed { i, (name, scores) ->
            val gamePlayer = gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
            scores.forEachIndexed { n, points ->
                roundDao.create(Round().apply { this.gamePlayer = gamePlayer; lang = "en"; number = n; score = points; type = RoundType.NORMAL_ROUND.id })
            }
        }
        val loaded = (GamePlayerRepository().apply {
            dao = gameDao as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.trampoline()
            gamePlayerDao = GamePlayerDao().also { it.databaseHelper = helper }
        }.findRoundScores(game.id!!).blockingGet() as Result<Game>).getOrThrow()
        val activity = Robolectric.buildActivity(PlayerStatisticsActivity::class.java).setup().get()

        val chart = GameChartDialogFragment.newInstance(loaded)
        chart.show(activity.supportFragmentManager, "chart")
        shadowOf(Looper.getMainLooper()).idle()

        val sets = chart.requireView().findViewById<LineChart>(R.id.game_line_chart)!!.data.dataSets
        assertEquals(listOf("Ann", "Bob"), sets.map { it.label })
        assertEquals(listOf(listOf(0f, 10f, 30f, 34f), listOf(0f, 5f, 12f, 42f)), sets.map { set -> set.entries.map { it.y } })
    }
}
