/*
 * Tests two player-name use cases against a real players table. PlayerSearchPresenter runs
 * PlayerSearchUseCase over PlayerPairRepository and hands matches to a SuggestionView.
 * SavedPlayerLoader reads the owner id from preferences and loads that player. Both run on
 * trampoline schedulers, so results arrive before the next line runs.
 */
package app.player.search

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.usecase.PlayerSearchUseCase
import app.usecase.PlayersLoader
import app.usecase.SavedPlayerLoader
import app.util2.setOwnerPlayerId
import entity.BaseEntity
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import net.weltanex.belotescore.data.models.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PlayerPairRepository
import requests.PlayerRetrieveRequest

/** The new-game screen's player names: suggestions while typing, and the default first player. */
@RunWith(RobolectricTestRunner::class)
class PlayerSearchPresenterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val helper = GameDatabaseHelper(app)
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }

    @Suppress("UNCHECKED_CAST")
    private val players = PlayerPairRepository().also {
        // The unchecked cast fits PlayerStatsDao into the repository's untyped dao field.
        it.dao = playerDao as BaseDao<BaseEntity, Any>
        it.backgroundScheduler = Schedulers.trampoline()
    }

    @After
    fun close() = helper.close()

    private class Suggestions : SuggestionView {
        var shown: List<PlayerRetrieveRequest>? = null
        // Reading lifecycle throws, so the search must complete without touching it.
        override val lifecycle: Lifecycle get() = error("not used")
        // Keeps only the latest list; position is the slot being typed into.
        override fun showSuggestions(position: Int, players: List<PlayerRetrieveRequest>) {
            shown = players
        }
    }

    @Test
    fun typedTextSuggestsSavedPlayersLessTheNamesAlreadyTaken() {
        listOf("Ann", "Jane", "Bob").forEach { playerDao.findOrCreatePlayer(it) }
        val view = Suggestions()
        val presenter = PlayerSearchPresenter().apply {
            searchPlayersUseCase = PlayerSearchUseCase().apply {
                executorThread = Schedulers.trampoline(); uiThread = Schedulers.trampoline(); playerRepository = players
            }
            searchRecentPlayersUseCase = PlayersLoader()
        }
        presenter.create(view)

        // Slot 0, text "an", with "Ann" already taken.
        presenter.searchPlayers(0, "an", arrayOf("Ann"))

        // Bob lacks the text and Ann is taken, which leaves only Jane.
        assertEquals(listOf("Jane"), view.shown!!.map { it.player.playerName })
    }

    @Test
    fun theOwnerPlayerIsTheDefaultFirstPlayer() {
        val owner = playerDao.findOrCreatePlayer("Ann")
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Stores the owner id under a key taken from the resources, which the loader reads back.
        preferences.setOwnerPlayerId(app.resources, owner.playerId)
        val loader = SavedPlayerLoader().apply {
            executorThread = Schedulers.trampoline(); uiThread = Schedulers.trampoline(); resources = app.resources
            sharedPreferences = preferences; playerRepository = players
        }
        // The loader reports success or failure as a Result, so a missing player would show as
        // getOrNull returning null.
        val observer = TestObserver<Result<Player>>()

        loader.execute(observer)
        // Bounds the wait; with trampoline schedulers the value is normally already there.
        observer.await(5, TimeUnit.SECONDS)

        assertEquals("Ann", observer.values().single().getOrNull()?.playerName)
    }
}
