/*
 * Saves two games into a real database helper through the DAOs, then runs the players presenter
 * with a use case built by hand. Trampoline schedulers make loading finish within the call. The
 * screen object collects what showPlayers receives and turns any shown error into a test failure.
 * The expected result is Ann, Bob and Cid with the number of games each joined.
 */
package ui.players

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.hilt.AppModule
import app.ui.host.LoadingIndicator
import app.ui.host.DismissCallback
import app.usecase.PlayerLoaderById
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The players tab's presenter lists the saved players with their game counts. */
@RunWith(RobolectricTestRunner::class)
class PlayersListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val helper = GameDatabaseHelper(app)
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    /**
     * Both DAOs share one helper, so the players the player DAO creates are the rows the game DAO
     * links.
     */
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }

    /**
     * Closes the database after each test.
     */
    @After
    fun close() = helper.close()

    private fun saveGame(vararg names: String) {
        // The created game is linked to every player, and playerCount equals the number of names.
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = names.size })
        names.forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply {
                // findOrCreatePlayer gives the same Ann in both games, so she counts 2 games
                // rather than becoming two rows; position and order are the name's index.
                this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i
            })
        }
    }

    @Test
    fun playersTabListsSavedPlayersWithTheirGameCounts() {
        saveGame("Bob", "Ann")
        saveGame("Ann", "Cid")
        val presenter = PlayersPresenter().apply {
            resources = app.resources
            getActivePlayersUseCase = PlayerLoaderById().apply {
                // Trampoline runs each task at once on the calling thread, so the players are
                // shown before loadActivePlayers returns.
                executorThread = Schedulers.trampoline(); uiThread = Schedulers.trampoline(); resources = app.resources
                playerRepository = AppModule.playerRepository(playerDao, Schedulers.trampoline())
            }
        }
        val shown = mutableListOf<Player>()
        val screen = object : PlayersScreen {
            override val loadingIndicator = object : LoadingIndicator {
                override fun onStart(message: String?) {}
                override fun showSuccess(message: String?) {}
                // Any error shown during loading fails the test with its message.
                override fun showError(response: String, title: Int?, action: (() -> Unit)?, dismissCallback: DismissCallback?) =
                    throw AssertionError(response)
            }
            override fun showPlayers(players: List<Player>) { shown += players }
        }

        // The screen is attached with create before loading is asked for.
        presenter.create(screen)
        presenter.loadActivePlayers()

        assertEquals(listOf("Ann" to 2, "Bob" to 1, "Cid" to 1), shown.map { it.playerName to it.gameCount })
    }
}
