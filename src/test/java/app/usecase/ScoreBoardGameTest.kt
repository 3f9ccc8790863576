/*
 * Tests the scoreboard's use cases against a Robolectric database. saveGame writes a game, its
 * players and their rounds straight through the DAOs; GameByIdLoader, GameDeleter and
 * AddRoundUseCase then read or change that game through GamePlayerRepository and
 * RoundWordRepository. All DAOs share one GameDatabaseHelper, and every scheduler is trampoline,
 * so each execute completes before the assertions that follow it.
 */
package app.usecase

import androidx.test.core.app.ApplicationProvider
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.dao.RoundWordDao
import app.tiles2.RoundType
import entity.BaseEntity
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.GamePlayerRepository
import repository.RoundWordRepository
import usecases.UseCase

/** The scoreboard's use cases over a game saved through the DAOs: loading it, deleting it. */
@RunWith(RobolectricTestRunner::class)
class ScoreBoardGameTest {
    private val helper = GameDatabaseHelper(ApplicationProvider.getApplicationContext())
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val roundDao = RoundDao().also { it.databaseHelper = helper }
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }

    /**
     * The repository's dao field takes a generic BaseDao, so the concrete DAO is handed over with
     * an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private val repository = GamePlayerRepository().apply {
        dao = gameDao as app.dao.BaseDao<BaseEntity, Any>
        backgroundScheduler = Schedulers.trampoline()
        gamePlayerDao = GamePlayerDao().also { it.databaseHelper = helper }
    }

    @Suppress("UNCHECKED_CAST")
    private val roundRepository = RoundWordRepository().apply {
        dao = roundDao as app.dao.BaseDao<BaseEntity, Any>
        backgroundScheduler = Schedulers.trampoline()
        roundWordDao = RoundWordDao().also { it.databaseHelper = helper }
    }

    @After
    fun close() = helper.close()

    /**
     * Both schedulers are trampoline so the use case runs and delivers on the calling thread.
     */
    private fun <U : UseCase<*, *>> U.onTrampoline() = apply {
        executorThread = Schedulers.trampoline()
        uiThread = Schedulers.trampoline()
    }

    /**
     * Each pair is a player's name and round scores. The player's stored score is their sum,
     * position and order are the pair's index, and rounds are numbered from 0 in list order as
     * normal rounds.
     */
    private fun saveGame(vararg scores: Pair<String, List<Int>>): Game {
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = scores.size; boardSquares = MutableList(225) { "_" } })
        scores.forEachIndexed { i, (name, rounds) ->
            val gamePlayer = gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i; score = rounds.sum()
            })
            rounds.forEachIndexed { n, points ->
                roundDao.create(Round().apply { this.gamePlayer = gamePlayer; lang = "en"; number = n; score = points; type = RoundType.NORMAL_ROUND.id })
            }
        }
        return game
    }

    @Test
    fun savedGameLoadsWithEachPlayersTotalAndRounds() {
        // Ann's rounds add to 12 + 30 = 42, Bob has 8, and Cid, without rounds, has 0.
        val game = saveGame("Ann" to listOf(12, 30), "Bob" to listOf(8), "Cid" to emptyList())
        val loader = GameByIdLoader().onTrampoline().also { it.gameRepository = repository }
        val observer = TestObserver<Result<Game>>()

        loader.execute(GameIdHolder(game.gameId!!.toInt()), observer)

        // Sorted by position so that the assertions do not depend on the order the loader returns.
        val players = observer.values().single().getOrThrow().gamePlayerList!!.sortedBy { it.position }
        assertEquals(listOf("Ann", "Bob", "Cid"), players.map { it.player?.playerName })
        assertEquals(listOf(42, 8, 0), players.map { it.total })
        assertEquals(listOf(listOf(12, 30), listOf(8), emptyList()), players.map { p -> p.roundList!!.sortedBy { it.number }.map { it.score } })
    }

    @Test
    fun deletingTheGameRemovesIt() {
        val game = saveGame("Ann" to listOf(5), "Bob" to emptyList())
        val deleter = GameDeleter().onTrampoline().also { it.gameRepository = repository }
        val observer = TestObserver<Int>()

        deleter.execute(game.gameId!!, observer)

        // This game is the only one saved, so an empty round table shows its rounds went with it.
        assertEquals(1, observer.values().single())
        assertNull(gameDao.get(game.gameId!!))
        assertEquals(0, roundDao.queryAll().size)
    }

    @Test
    fun addedRoundsCountInThePlayersTotal() {
        // Read back through the DAO so the game carries its gamePlayerList.
        val game = gameDao.get(saveGame("Ann" to listOf(10), "Bob" to emptyList()).gameId!!)!!
        val (ann, bob) = game.gamePlayerList!!.sortedBy { it.position }
        val adder = AddRoundUseCase().onTrampoline().also {
            it.gameRepository = repository; it.roundRepository = roundRepository
            // Mode 0 is Context.MODE_PRIVATE.
            it.sharedPreferences = ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("test", 0)
        }

        // Bob passes with 3 rebond points; Ann then takes a failed-challenge malus of 5.
        adder.execute(AddRoundRequest(game, bob, RoundType.PASS_ROUND, rebondPoints = 3), TestObserver<Any>())
        adder.execute(AddRoundRequest(game, ann, RoundType.FAILED_CHALLENGE_BONUS_MALUS, points = -5), TestObserver<Any>())

        val players = gameDao.get(game.gameId!!)!!.gamePlayerList!!.sortedBy { it.position }
        // Ann's total is 10 − 5 = 5; Bob's stays 0 after his pass round. The 3 rebond points are
        // stored as the pass round's tilesCount.
        assertEquals(listOf(5, 0), players.map { it.total })
        assertEquals(3, players[1].roundList!!.single { it.type == RoundType.PASS_ROUND.id }.tilesCount)
        assertEquals(1, gameDao.get(game.gameId!!)!!.roundCount)
    }
}
