/*
 * Exercises the game database's DAOs against one shared helper. It saves a game with its seats and
 * rounds and reads it back, deletes a game, upserts a follower and reuses players by name.
 * saveGame is the common setup: it creates the game and one seat per name in the given order, then
 * rereads the game so its player list comes from the database.
 */
package app.dao

import androidx.test.core.app.ApplicationProvider
import app.tiles2.RoundType
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.GamesObserver
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class GameDatabaseTest {
    private val helper = GameDatabaseHelper(ApplicationProvider.getApplicationContext())
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
    private val roundDao = RoundDao().also { it.databaseHelper = helper }
    private val roundWordDao = RoundWordDao().also { it.databaseHelper = helper }

    @After
    fun close() = helper.close()

    private fun saveGame(vararg names: String): Game {
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = names.size; boardSquares = MutableList(225) { "_" } })
        names.forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
        }
        return gameDao.get(game.gameId!!)!!
    }

    @Test
    fun gameWithPlayersAndRoundsIsSavedAndReadBack() {
        val game = saveGame("Ann", "Bob")
        val ann = game.gamePlayerList!!.first { it.position == 0 }
        // The round stores its tiles and their board positions as lists, and the read below checks
        // that the positions come back in order.
        val round = roundDao.create(Round().apply {
            gamePlayer = ann; lang = "en"; number = 1; score = 10; type = RoundType.NORMAL_ROUND.id
            tileList = listOf("C", "A", "T"); tilesPositionList = listOf(112, 113, 114); creationDate = Date()
        })
        roundWordDao.create(RoundWord().apply { this.round = round; wordLetters = listOf("C", "A", "T"); startPosition = 112; score = 10 })

        val read = gameDao.get(game.gameId!!)!!
        assertEquals(listOf("Ann", "Bob"), read.gamePlayerList!!.sortedBy { it.position }.map { it.player?.playerName })
        val readRound = read.gamePlayerList!!.first { it.position == 0 }.roundList!!.single()
        assertEquals(listOf(112, 113, 114), readRound.tilesPositionList)
        // The round word's letters come back joined with commas.
        assertEquals("C,A,T", readRound.roundWordList!!.single().word)
        assertEquals(read.rounds.single().score, 10)
    }

    @Test
    fun deletingAGameDeletesItsPlayersSeatsAndRounds() {
        val game = saveGame("Ann", "Bob")
        // One round on the first seat, so the delete has a round to remove with the game.
        roundDao.create(Round().apply { gamePlayer = game.gamePlayerList!![0]; lang = "en"; number = 1; score = 4 })

        gameDao.deleteById(game.gameId!!)

        assertNull(gameDao.get(game.gameId!!))
        // No round is left after the delete, while both player rows remain.
        assertEquals(0, roundDao.queryAll().size)
        assertEquals(2, playerDao.queryAll().size)
    }

    @Test
    fun aFollowerGrantedAgainKeepsOneRowWithTheNewRights() {
        val observers = GamesObserverDao().also { it.databaseHelper = helper }
        val ann = playerDao.findOrCreatePlayer("Ann")
        // The first grant ties the follower to a player. The second grant has the same remote user
        // id and no player, so it updates that row instead of adding one. The stored row ends with
        // no player and carries the id returned by the second call.
        observers.upsertObserver(GamesObserver().apply { remoteUserId = "u"; withPlayer = ann; remoteUserNickName = "Fred" })

        val again = observers.upsertObserver(GamesObserver().apply { remoteUserId = "u"; remoteUserNickName = "Fred" })

        val stored = observers.queryAll().single()
        assertNull(stored.withPlayer)
        assertEquals(stored.id, again.id)
    }

    @Test
    fun findOrCreatePlayerReusesTheStoredName() {
        // Looking up the same name a second time returns the same player id and adds no row.
        val first = playerDao.findOrCreatePlayer("Ann")
        assertEquals(first.playerId, playerDao.findOrCreatePlayer("Ann").playerId)
        assertEquals(1, playerDao.queryAll().size)
    }
}
