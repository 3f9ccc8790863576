/*
 * Tests MergeTwoPlayersUseCase against a Robolectric database. Its PlayerPairRepository is backed
 * by the statistics DAO, and every scheduler is trampoline, so execute finishes inline. saveGame
 * writes a game whose players come from findOrCreatePlayer, and the test then tries to merge two
 * of those players.
 */
package merge

import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import entity.BaseEntity
import exceptions.SharedGameException
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PlayerPairRepository

/** Merging players through the use case, the repository and the statistics DAO. */
@RunWith(RobolectricTestRunner::class)
class MergeTwoPlayersUseCaseTest {
    private val helper = GameDatabaseHelper(ApplicationProvider.getApplicationContext())
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }

    /**
     * The repository's dao field takes a generic BaseDao, so the statistics DAO is handed over
     * with an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private val useCase = MergeTwoPlayersUseCase().apply {
        executorThread = Schedulers.trampoline()
        uiThread = Schedulers.trampoline()
        playerRepository = PlayerPairRepository().apply {
            dao = playerDao as BaseDao<BaseEntity, Any>
            backgroundScheduler = Schedulers.trampoline()
        }
    }

    @After
    fun close() = helper.close()

    /**
     * Players are linked to the game in argument order, with that index as both position and
     * order.
     */
    private fun saveGame(vararg names: String): Game {
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = names.size; boardSquares = MutableList(225) { "_" } })
        names.forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
        }
        return game
    }

    /**
     * Asks the DAO for the player by name again, for use as a merge argument.
     */
    private fun player(name: String): Player = playerDao.findOrCreatePlayer(name)

    /**
     * Reads the game back from the database, so it shows what is stored after the merge attempt.
     */
    private fun playersOf(game: Game) =
        gameDao.get(game.gameId!!)!!.gamePlayerList!!.sortedBy { it.position }.map { it.player!!.playerName }

    @Test
    fun playersWhoSharedAGameAreNotMerged() {
        val game = saveGame("Ann", "Bob")

        val observer = TestObserver<Player>()
        useCase.execute(MergePlayersRequest(player("Ann"), player("Bob")), observer)

        // Ann and Bob share a game, so the use case must end in SharedGameException; the game must
        // still list both players.
        observer.assertError(SharedGameException::class.java)
        assertEquals(listOf("Ann", "Bob"), playersOf(game))
    }
}
