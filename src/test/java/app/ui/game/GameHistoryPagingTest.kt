/*
 * Tests history paging and deletion against a Robolectric database. Each test saves games through
 * GameDao, then reads them back through LoadGamesUseCase, either directly or through a
 * BaseGameListFragment presenter wired to a stub view. The repository and every use case run on
 * the trampoline scheduler, so each call finishes on the test thread before the assertion after
 * it.
 */
package app.ui.game

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.game2.Game2
import app.hilt.AppModule
import app.tiles2.TimerMode
import app.ui.host.DismissCallback
import app.ui.host.LoadingIndicator
import app.usecase.GameDeleter
import app.usecase.LoadGamesUseCase
import app.usecase.PageSizeConfig
import gamehistory.GameHistoryViewState
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The history pages saved games newest first, and deletes a game from it. */
@RunWith(RobolectricTestRunner::class)
class GameHistoryPagingTest {
    /**
     * The repository's DAOs share this one helper with gameDao, so games saved by saveGames are
     * the ones the use cases read.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val helper = GameDatabaseHelper(app)
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val repository = AppModule.gameRepository(
        gameDao, GamePlayerDao().also { it.databaseHelper = helper }, Schedulers.trampoline()
    )

    /**
     * Closes the database helper after each test.
     */
    @After
    fun close() = helper.close()

    /** Saves games named "g0".."g(n-1)", each modified one minute after the one before. */
    private fun saveGames(count: Int) = (0 until count).map { i ->
        gameDao.create(Game().apply { name = "g$i"; lang = "en"; modificationDate = 1_000_000L + i * 60_000L })
    }

    /**
     * Generic over the use case so that apply returns the concrete type, which keeps its own
     * fields reachable in the chained also.
     */
    private fun <U : usecases.UseCase<*, *>> U.onTrampoline() = apply {
        executorThread = Schedulers.trampoline(); uiThread = Schedulers.trampoline(); resources = app.resources
    }

    /**
     * Runs the use case for one page index; single() fails unless exactly one result was emitted,
     * and getOrThrow rethrows a failed Result.
     */
    private fun page(page: Int): List<String?> {
        val observer = TestObserver<Result<List<Game>>>()
        LoadGamesUseCase().onTrampoline().also { it.gameRepository = repository }.execute(PageSizeConfig(page), observer)
        return observer.values().single().getOrThrow().map { it.name }
    }

    @Test
    fun firstPageHolds48NewestGamesThenPagesOf16() {
        // Dates grow with the index, so newest first starts at g69: page 0 takes 48 games (g69 to
        // g22), page 1 takes 16 (g21 to g6), and page 2 takes the 6 left over.
        saveGames(70)
        assertEquals((69 downTo 22).map { "g$it" }, page(0))
        assertEquals((21 downTo 6).map { "g$it" }, page(1))
        assertEquals((5 downTo 0).map { "g$it" }, page(2))
    }

    @Test
    fun presenterShowsEachPageForTheViewAndDeletesAGame() {
        // With 50 games, page 0 holds g49 to g2 and page 1 only g1 and g0.
        val games = saveGames(50)
        val pages = mutableListOf<Pair<Int, List<String?>>>()
        // Records each showGames call as its page and the games' names; showError throws, so any
        // error reported to the view fails the test.
        val view = object : GameHistoryViewState {
            override val loadingIndicator = object : LoadingIndicator {
                override fun onStart(message: String?) {}
                override fun showSuccess(message: String?) {}
                override fun showError(response: String, title: Int?, action: (() -> Unit)?, dismissCallback: DismissCallback?) =
                    throw AssertionError(response)
            }
            override fun showGames(games: List<Game>, page: Int, isPlayerFound: Boolean) {
                pages += page to games.map { it.name }
            }
            override fun onReload(pageIndex: Int) {}
            override fun openGame(game: Game) {}
            override fun onGameCreated(game: Game) {}
        }
        // Members this test never reaches either throw or do nothing.
        val presenter = object : BaseGameListFragment() {
            override fun provideGamesSource(current: Game2): Pair<Game, List<GamePlayer>> = throw UnsupportedOperationException()
            override fun showGame(game: Game, players: List<GamePlayer>, timerMode: TimerMode) {}
            override fun showGameActions(game: Game) {}
        }.apply {
            // Set before create, so the presenter has its use cases when it loads.
            resources = app.resources
            loadGamesUseCase = LoadGamesUseCase().onTrampoline().also { it.gameRepository = repository }
            deleteGameUseCase = GameDeleter().onTrampoline().also { it.gameRepository = repository }
        }
        presenter.create(view)

        presenter.loadGames(0, false)
        presenter.loadGames(1, false)

        assertEquals(listOf(0 to 48, 1 to 2), pages.map { it.first to it.second.size })
        assertEquals(listOf("g1", "g0"), pages[1].second)

        val deleted = TestObserver<Int>()
        // games[49] is the newest game; the use case emits the id it deleted, and the DAO no
        // longer finds the game.
        presenter.deleteGameUseCase.execute(games[49].id!!, deleted)
        deleted.assertValue(games[49].id!!)
        assertNull(gameDao.get(games[49].gameId!!))
    }
}
