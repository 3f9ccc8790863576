/*
 * Follows a broadcast game from the local database to the cloud store and back. The test saves a
 * two-player game, turns broadcasting on, signs in anonymously and sets the game's position on
 * RoundSpeaker, then waits for the room id it publishes. It then checks four things: the id was
 * written to the game, the room's access code lets a follower ask to join, a wrong code fails, and
 * observing the room returns the signed-in owner and the players in seat order. The repositories
 * run on the io scheduler, so results arrive on other threads and the test drains the main looper
 * while it waits.
 */
package app.game

import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.GamesObserverDao
import app.dao.PlayerStatsDao
import app.firestore.FirestoreRoomRepository
import app.firestore.UnknownAccessCodeException
import app.observer.ResultCallback
import app.util2.setBroadcastingEnabled
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import entity.BaseEntity
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.GamePlayerRepository
import repository.GamesObserverRepository2
import java.util.concurrent.TimeUnit

/** The owner's broadcast game reaches the cloud store through RoundSpeaker; a follower finds it by its access code. */
@RunWith(RobolectricTestRunner::class)
class BroadcastSyncTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val helper = GameDatabaseHelper(app)

    @After
    fun close() = helper.close()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun broadcastGameIsStoredAndFoundByItsAccessCode() {
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = 2 })
        listOf("Ann", "Bob").forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply { this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i })
        }
        val games = GamePlayerRepository().apply {
            dao = gameDao as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.io()
            gamePlayerDao = GamePlayerDao().also { it.databaseHelper = helper }
        }
        val observers = GamesObserverRepository2().apply {
            dao = GamesObserverDao().also { it.databaseHelper = helper } as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.io()
        }
        val store = FirestoreRoomRepository().apply { firebaseFirestore = FirebaseFirestore.getInstance(); backgroundScheduler = Schedulers.io() }
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.setBroadcastingEnabled(app.resources, true)
        // The sign-in is started here and not awaited.
        FirebaseAuth.getInstance().signInAnonymously()

        // The same FirestoreRoomRepository fills both store roles.
        val speaker = RoundSpeaker(app.resources, preferences, AnonymousSignIn(true), games, observers, store, store)
        speaker.setCurrentPosition(game.id)
        // Polls for up to ten seconds and idles the main looper on each pass, so values posted to
        // resultLiveData get delivered. If no value arrives, the !! below fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (speaker.resultLiveData.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val roomId = speaker.resultLiveData.value!!
        assertEquals(roomId, gameDao.get(game.gameId!!)!!.remoteRoomId)

        // A follower types the code the owner is shown: the request reaches the room's invitation.
        val accessCode = store.findByAccessCode(roomId).blockingGet().accessCode!!
        // A request made with the right code is not accepted at once; the requester is added to
        // the room's requesting user ids.
        val (accepted, entry) = store.createInvitation(accessCode, "follower-uid", "Fred", false).blockingGet()
        assertFalse(accepted)
        assertEquals(roomId, entry.data!!.id)
        assertEquals(listOf("follower-uid"), entry.data!!.entity.requestingUserIds)
        // A code that matches no room must fail with UnknownAccessCodeException within five
        // seconds.
        store.createInvitation("WRONG1", "follower-uid", "Fred", false).test()
            .awaitDone(5, TimeUnit.SECONDS).assertError(UnknownAccessCodeException::class.java)

        var room: FSRoom? = null
        // Errors reaching the callback are rethrown so that they fail the test.
        store.observeRoomByCode(entry.data!!.id, object : ResultCallback<FSRoom> {
            override fun onSuccess(t: FSRoom) { room = t }
            override fun onError(e: Throwable) = throw e
        })
        // Idling the main looper delivers the room before it is read. If onSuccess has not run by
        // then, room is null and the !! fails.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, room!!.ownerId)
        assertEquals(listOf("Ann", "Bob"), room!!.game!!.gamePlayerList!!.sortedBy { it.position }.map { it.player?.playerName })
    }
}
