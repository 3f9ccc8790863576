/*
 * Runs the statistics tab's per-turn figures end to end against a database under Robolectric. The
 * test stores a two-player game and its rounds through the DAOs, wires StatisticsPresenter to a
 * real use case, repository and DAO on trampoline schedulers, and records what the presenter hands
 * its view. The trampoline schedulers make the load run synchronously, so the result is in place
 * as soon as loadStatistics returns.
 */
package app.analysis

import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.tiles2.RoundType
import app.usecase.GameByIdUseCase
import entity.BaseEntity
import game.ranking.MatchOpponent
import game.ranking.OpponentStats
import game.ranking.PlayerRoundsStatistics
import game.ranking.RankingCountByPlayerCount
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.GamePlayerRepository

/** The statistics tab's per-turn figures, through its presenter, use case, repository and DAO. */
@RunWith(RobolectricTestRunner::class)
class PlayerStatisticsTest {
    /**
     * All DAOs share this one helper so they see the same rows; the helper is closed after each
     * test.
     */
    private val helper = GameDatabaseHelper(ApplicationProvider.getApplicationContext())
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
    private val roundDao = RoundDao().also { it.databaseHelper = helper }

    @After
    fun close() = helper.close()

    @Test
    fun pointsAndTilesPerTurnAreAveragedOverThePlayersNormalRounds() {
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = 2; boardSquares = MutableList(225) { "_" } })
        val (ann, bob) = listOf("Ann", "Bob").mapIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
        }
        // Stores one round for a seat. Every round gets number 1 and language "en", and its type
        // defaults to a normal round.
        fun round(gamePlayer: GamePlayer, score: Int, tiles: Int, type: RoundType = RoundType.NORMAL_ROUND) =
            roundDao.create(Round().apply {
                this.gamePlayer = gamePlayer; lang = "en"; number = 1; this.score = score; tilesCount = tiles; this.type = type.id
            })
        round(ann, 12, 3)
        round(ann, 30, 7)
        // The assertion below shows this pass round left out of the averages; the other player's
        // round belongs to a different seat.
        round(ann, 0, 0, RoundType.PASS_ROUND)
        round(bob, 50, 7)

        @Suppress("UNCHECKED_CAST")
        val presenter = StatisticsPresenter().apply {
            getPlayerRoundsStatisticsUseCase = GameByIdUseCase().apply {
                executorThread = Schedulers.trampoline()
                uiThread = Schedulers.trampoline()
                gameRepository = GamePlayerRepository().apply {
                    // The unchecked cast lets the typed GameDao fill the repository's generic dao
                    // field.
                    dao = gameDao as BaseDao<BaseEntity, Any>
                    backgroundScheduler = Schedulers.trampoline()
                    gamePlayerDao = GamePlayerDao().also { it.databaseHelper = helper }
                }
            }
        }
        val view = RecordingView()
        presenter.create(view)

        presenter.loadStatistics(ann.player!!.playerId)

        // Expected values: 2 normal rounds, (12 + 30) / 2 = 21.0 points per turn and (3 + 7) / 2 =
        // 5.0 tiles per turn.
        assertEquals(PlayerRoundsStatistics(2, 21.0, 5.0), view.statistics)
    }

    /**
     * Keeps only the statistics; the ranking, score and victory callbacks do nothing.
     */
    private class RecordingView : PlayerStatisticsView {
        var statistics: PlayerRoundsStatistics? = null

        override fun showStatistics(statistics: PlayerRoundsStatistics) {
            this.statistics = statistics
        }

        override fun showRankingCounts(rankingCounts: List<RankingCountByPlayerCount>) {}

        override fun showPlayerScores(playerScores: List<MatchOpponent>) {}

        override fun showVictories(victories: List<OpponentStats>) {}
    }
}
