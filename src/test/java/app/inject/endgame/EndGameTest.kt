/*
 * Runs end-of-game scoring against a real database under Robolectric. All DAOs share one
 * GameDatabaseHelper, and the repositories and use cases run on trampoline schedulers, so every
 * call completes before it returns. EndGameFragment is wired with those use cases and a recording
 * view. Each test builds a game through newGame, which also fills the players list that hands and
 * the assertions read. It then calls onEndGame with the players' leftover letters and per-player
 * adjustments, and reloads the stored game through saved to check scores, ranks and the extra
 * rounds written.
 */
package app.inject.endgame

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.GamesObserverDao
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.dao.RoundWordDao
import app.firestore.FirestoreRoomRepository
import app.game.AnonymousSignIn
import app.game.RoundSpeaker
import app.jallalor.PlayerScore
import app.jallalor.PlayerTiles
import app.tiles2.GameStatus
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables
import app.tiles2.RemainingTile
import app.tiles2.RoundType
import app.usecase.EndGameHandler
import app.usecase.RoundsForGameUseCase
import com.google.firebase.firestore.FirebaseFirestore
import entity.BaseEntity
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.GamePlayerRepository
import repository.GamesObserverRepository2
import repository.RoundWordRepository
import usecases.UseCase

/** Ending a game deducts each player's remaining tiles and gives them to the one who went out; ranks share ties. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class EndGameTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One helper backs every DAO below, so rows written by newGame are the rows the repositories
     * and use cases read.
     */
    private val helper = GameDatabaseHelper(app)
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
    private val games = GamePlayerRepository().apply {
        // The cast fits the DAO into the repository's untyped field; the trampoline scheduler lets
        // blockingGet in saved return without another thread.
        dao = gameDao as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.trampoline()
        gamePlayerDao = GamePlayerDao().also { it.databaseHelper = helper }
    }
    private val rounds = RoundWordRepository().apply {
        dao = RoundDao().also { it.databaseHelper = helper } as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.trampoline()
        roundWordDao = RoundWordDao().also { it.databaseHelper = helper }
    }
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Collects whatever the view receives; these tests assert on the database instead.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Set by newGame in seat order, so players[i] has position i and hands gives it the i-th
     * letter string.
     */
    private var players: List<GamePlayer> = emptyList()

    /**
     * Puts both the work and the result delivery of a use case on the trampoline, so execute
     * finishes before the caller moves on.
     */
    private fun <U : UseCase<*, *>> U.onTrampoline() = apply {
        executorThread = Schedulers.trampoline(); uiThread = Schedulers.trampoline(); resources = app.resources
    }

    private val presenter = EndGameFragment().apply {
        val observers = GamesObserverRepository2().apply {
            dao = GamesObserverDao().also { it.databaseHelper = helper } as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.trampoline()
        }
        val store = FirestoreRoomRepository().apply { firebaseFirestore = FirebaseFirestore.getInstance(); backgroundScheduler = Schedulers.trampoline() }
        addTerminationRoundsUseCase = EndGameHandler().onTrampoline().also {
            it.sharedPreferences = preferences; it.gameRepository = games; it.roundRepository = rounds
            // The same FirestoreRoomRepository instance is passed for both of the last two
            // parameters.
            it.remoteRoomSynchronisationManager = RoundSpeaker(this@EndGameTest.app.resources, preferences, AnonymousSignIn(true), games, observers, store, store)
        }
        getRemainingTilesUseCase = RoundsForGameUseCase().onTrampoline().also { it.roundRepository = rounds }
        this.app = this@EndGameTest.app
        create(object : GameRoundsView {
            override fun showRemainingTiles(game: Game, rounds: List<RemainingTile>) { shown.addAll(rounds) }
            override fun onScoreDownloaded(customScore: Int) { shown.add(customScore) }
        })
    }

    /**
     * The helper is closed after each test.
     */
    @After
    fun close() = helper.close()

    /**
     * Each pair is a player name and starting score; playerCount is the number of pairs, and
     * findOrCreatePlayer reuses an existing player of the same name.
     */
    private fun newGame(vararg scores: Pair<String, Int>): Game {
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = scores.size })
        players = scores.mapIndexed { i, (name, score) ->
            gameDao.insertGamePlayer(GamePlayer().apply {
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i; this.score = score
            })
        }
        return game
    }

    /**
     * Maps each character to its English tile; an empty string gives an empty hand, and a
     * character missing from the table makes getValue throw.
     */
    private fun tiles(letters: String) = letters.map { LetterFrequencyTables.tileMapFor(Language.EN).getValue(it.toString()) }

    /**
     * Needs one letter string per player, matched by index to players.
     */
    private fun hands(game: Game, vararg letters: String) =
        players.mapIndexed { i, p -> PlayerTiles(p, tiles(letters[i])) }.toMutableList()

    /**
     * Reads the game back with its players and rounds; getOrThrow rethrows a stored failure, so a
     * bad load fails the test rather than asserting on nothing.
     */
    private fun saved(game: Game) = (games.findRoundScores(game.id!!).blockingGet() as Result<Game>).getOrThrow()

    @Test
    fun chessClockOvertimeCostsThePenaltyForEachStartedMinute() {
        val game = newGame("Ann" to 50, "Bob" to 60, "Cid" to 40)
        game.overtimePenaltyPerMin = 5
        players[1].remainingTimeOnPause = 30_000L // time left: no penalty
        players[2].remainingTimeOnPause = -61_000L // two started minutes over

        // Only Ann holds no tiles, so no confirmation is needed; every manual adjustment is zero.
        presenter.onEndGame(game, hands(game, "", "ZE", "K"), players.map { PlayerScore(it, 0) }, false)

        val loaded = saved(game)
        // Bob loses Z 10 + E 1 = 11 and Cid loses K 5. Ann gains 11 + 5 = 16 to reach 66, Bob has
        // 60 − 11 = 49, and Cid has 40 − 5 − 10 overtime = 25.
        assertEquals(listOf(66, 49, 25), loaded.gamePlayerList!!.sortedBy { it.position }.map { it.score })
        // Only the negative clock yields an overtime round; Bob's 30 s left yields none.
        assertEquals(mapOf("Cid" to -10),
            loaded.rounds.filter { it.type == RoundType.OVERTIME_PENALTY.id }.associate { it.player?.name to it.score })
    }

    @Test
    fun tiedTotalsShareTheirRankAndManualInputsCount() {
        val game = newGame("Ann" to 50, "Bob" to 60, "Cid" to 64)

        // Ann goes out with a −3 manual adjustment; the others have none.
        presenter.onEndGame(game, hands(game, "", "E", "K"),
            players.map { PlayerScore(it, if (it.position == 0) -3 else 0) }, false)

        val players = saved(game).gamePlayerList!!.sortedBy { it.position }
        // Bob 60 − 1 = 59, Cid 64 − 5 = 59, Ann 50 + 1 + 5 − 3 = 53.
        assertEquals(listOf(53, 59, 59), players.map { it.score })
        // Bob and Cid share rank 1, and Ann takes rank 3 because the two ahead of her both count.
        assertEquals(listOf(3, 1, 1), players.map { it.rank })
        // The manual adjustment is stored as its own round carrying its score.
        assertEquals(-3, saved(game).rounds.single { it.type == RoundType.MANUAL_INPUT.id }.score)
    }

    @Test
    fun severalEmptyHandsNeedConfirmationThenEveryoneLosesOwnTiles() {
        val game = newGame("Ann" to 50, "Bob" to 60, "Cid" to 40)
        val totals = players.map { PlayerScore(it, 0) }

        // Two players hold no tiles. Unconfirmed, the call returns false paired with 2, the number
        // of empty hands here, and leaves the game in progress.
        assertEquals(false to 2, presenter.onEndGame(game, hands(game, "", "", "K"), totals, false))
        assertEquals(GameStatus.IN_PROGRESS.ordinal, saved(game).status)

        // Confirmed, nobody collects others' tiles: Ann and Bob keep 50 and 60, and Cid loses K's
        // 5 to reach 35.
        presenter.onEndGame(game, hands(game, "", "", "K"), totals, true)
        assertEquals(listOf(50, 60, 35), saved(game).gamePlayerList!!.sortedBy { it.position }.map { it.score })
    }
}
