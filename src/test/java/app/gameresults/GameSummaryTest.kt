/*
 * Drives GameResultsPresenter on a three-player game stored with per-seat totals and rounds. The
 * presenter loads the game through GameByIdLoader and its repository on trampoline schedulers. The
 * view asks for the best moves as soon as the game is shown, and the ranking text is built from
 * the loaded players. The test checks the loaded id, the best-move scores and the spoken ranking
 * with a tie for first.
 */
package app.gameresults

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.game2.Game2
import app.game2.ScrabbleRound
import app.model2.RankingSummary
import app.tiles2.RoundType
import app.usecase.GameByIdLoader
import entity.BaseEntity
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

/** The summary loads the finished game, shows its best moves and speaks the ranking, ties grouped. */
@RunWith(RobolectricTestRunner::class)
class GameSummaryTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val helper = GameDatabaseHelper(app)
    private val gameDao = GameDao().also { it.databaseHelper = helper }

    @After
    fun close() = helper.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun summaryShowsTheGameItsBestMovesAndTheRankingWithTies() {
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = 3 })
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val roundDao = RoundDao().also { it.databaseHelper = helper }
        // Each triple holds a name, the seat's stored total and its normal-round scores: the
        // totals 59 and 59 tie for first, and 20 comes third.
        listOf(Triple("Ann", 59, listOf(12, 30, 17)), Triple("Bob", 59, listOf(40, 19)), Triple("Cid", 20, listOf(9, 11))).forEachIndexed { i, (name, total, scores) ->
            val gamePlayer = gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i; score = total
            })
            scores.forEachIndexed { n, points ->
                roundDao.create(Round().apply { this.gamePlayer = gamePlayer; lang = "en"; number = n; score = points; type = RoundType.NORMAL_ROUND.id })
            }
        }
        // A finalisation round worth 50 is added to the first seat as read back from the database.
        roundDao.create(Round().apply { gamePlayer = gameDao.get(game.gameId!!)!!.gamePlayers!!.first(); lang = "en"; score = 50; type = RoundType.FINALISATION_ROUND.id })

        val presenter = GameResultsPresenter().apply {
            preferences = PreferenceManager.getDefaultSharedPreferences(app)
            resources = app.resources
            loadGameUseCase = GameByIdLoader().also {
                it.executorThread = Schedulers.trampoline(); it.uiThread = Schedulers.trampoline()
                it.gameRepository = GamePlayerRepository().apply {
                    dao = gameDao as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.trampoline()
                    gamePlayerDao = GamePlayerDao().also { d -> d.databaseHelper = helper }
                }
            }
        }
        var shownGame: Game2? = null
        var bestMoves: List<ScrabbleRound>? = null
        presenter.create(object : SummaryView {
            // showGame calls back into the presenter, so the best moves are worked out from the
            // rounds of the game just loaded.
            override fun showGame(game: Game2) { shownGame = game; presenter.showTopRounds(game.rounds) }
            override fun showRounds(rounds: List<ScrabbleRound>?) { bestMoves = rounds }
        })

        // The game id is set before loadGame, which looks the game up by it.
        presenter.gameId = game.id
        presenter.loadGame()

        assertEquals(game.id, shownGame!!.id)
        // Of the normal scores 12, 30, 17, 40, 19, 9 and 11, the four highest come back in
        // descending order. The 50-point finalisation round is not among them.
        assertEquals(listOf(40, 30, 19, 17), bestMoves!!.map { it.score })
        // Players with equal totals share first place, and the next player is ranked third, not
        // second.
        assertEquals("first  tied :  Ann and Bob : 59.  third  :  Cid : 20. ",
            RankingSummary.buildRankingSummary(app.resources, shownGame!!.gamePlayerList!!))
    }
}
