package net.weltanex.belotescore.ui.fragment.gamebroadcast

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamesObserverDao
import app.dao.PlayerStatsDao
import app.firestore.FirestoreRoomRepository
import app.util2.setBroadcastingEnabled
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.GamesObserver
import net.weltanex.belotescore.data.models.Room
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.ui.activity.scoreboard.GameBroadcastLauncher
import net.weltanex.belotescore.ui.fragment.followersrights.FollowersRightsFragment
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J28, J29, J32 through the app's graph: the broadcast dialog gets its game a room and a code, the
 * owner answers a follow request, and revokes a follower's rights.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastDialogsTest {
    /** A host activity joined to the app's graph as a Hilt activity is, for the Hilt dialogs. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        private val components = ActivityComponentManager(this)
        override fun generatedComponent(): Any = components.generatedComponent()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val helper = GameDatabaseHelper(app)
    private val firestore = FirebaseFirestore.getInstance()
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    @After
    fun close() = helper.close()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    private fun gameOf(vararg names: String): Game {
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = names.size })
        names.forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply { this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i })
        }
        return gameDao.get(game.gameId!!)!!
    }

    /** A stored document as the app reads it (off the main thread). */
    private fun document(collection: String, id: String) =
        Single.fromCallable { Tasks.await(firestore.collection(collection).document(id).get()).data!! }.subscribeOn(Schedulers.io()).blockingGet()

    private fun button(dialog: android.app.Dialog, index: Int) =
        dialog.findViewById<ViewGroup>(R.id.buttons)!!.getChildAt(index)

    @Test
    fun broadcastingCreatesTheRoomAndShowsItsAccessCode() {
        PreferenceManager.getDefaultSharedPreferences(app).setBroadcastingEnabled(app.resources, true)
        val game = gameOf("Ann", "Bob")
        GameBroadcastLauncher().showSettings(host, PreferenceManager.getDefaultSharedPreferences(app), app.resources, game)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (host.supportFragmentManager.findFragmentByTag("game_broadcast") as DialogFragment).dialog!!
        val code = dialog.findViewById<TextView>(R.id.access_code)!!
        waitFor { code.text.isNotEmpty() }

        val roomId = game.remoteRoomId!!
        assertEquals(code.text.toString(), document("scb_invitations", roomId)["accessCode"])
        assertEquals(6, code.text.length)
        assertTrue(document("scb_rooms", roomId)["ownerId"].toString().isNotEmpty())

        // Broadcasting the same game again shows its room's code; no new room is made.
        (host.supportFragmentManager.findFragmentByTag("game_broadcast") as DialogFragment).dismissNow()
        GameBroadcastLauncher().showSettings(host, PreferenceManager.getDefaultSharedPreferences(app), app.resources, game)
        shadowOf(Looper.getMainLooper()).idle()
        val again = (host.supportFragmentManager.findFragmentByTag("game_broadcast") as DialogFragment).dialog!!
            .findViewById<TextView>(R.id.access_code)!!
        waitFor { again.text.isNotEmpty() }
        assertEquals(code.text.toString(), again.text.toString())
        assertEquals(roomId, game.remoteRoomId)
    }

    /** The owner answers Fred's request the way the dialog offers; the room and the invitation follow. */
    private fun answerRequest(choice: Int): Pair<Map<String, Any?>, Map<String, Any?>> {
        val game = gameOf("Ann")
        val store = FirestoreRoomRepository().apply { firebaseFirestore = firestore; backgroundScheduler = Schedulers.io() }
        val roomId = store.createRoom(Room(game, "owner-uid")).blockingGet()
        val code = "C" + System.nanoTime().toString().takeLast(5)
        store.saveInvitation(roomId, FSInvitation().apply { ownerId = "owner-uid"; accessCode = code }).blockingGet()
        val request = store.createInvitation(code, "fred-uid", "Fred", false).blockingGet().second.data!!
        GameBroadcastLauncher().showGameDialog(host, game, request)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (host.supportFragmentManager.findFragmentByTag("following_request_consent") as DialogFragment).dialog!!
        assertEquals(app.getString(R.string.a_player_wants_to_follow_this_game, "Fred"),
            dialog.findViewById<TextView>(R.id.request_message)!!.text.toString())
        dialog.findViewById<RadioButton>(choice)!!.performClick()
        button(dialog, 0).performClick()
        waitFor { document("scb_invitations", roomId)["requestingUserIds"] == emptyList<String>() }
        return document("scb_rooms", roomId) to document("scb_invitations", roomId)
    }

    @Test
    fun anAcceptedFollowerJoinsTheRoom() {
        val (room, invitation) = answerRequest(R.id.only_this_game)
        assertEquals(listOf("fred-uid"), room["observerIds"])
        assertEquals(listOf("fred-uid"), invitation["acceptedUserIds"])
    }

    @Test
    fun aDeniedFollowerStaysOutOfTheRoom() {
        val (room, invitation) = answerRequest(R.id.deny_access)
        assertEquals(emptyList<String>(), room["observerIds"])
        assertEquals(emptyList<String>(), invitation["acceptedUserIds"])
        assertEquals(listOf("fred-uid"), invitation["deniedUserIds"])
    }

    @Test
    fun revokingAFollowerRemovesTheirRights() {
        val observers = GamesObserverDao().also { it.databaseHelper = helper }
        observers.upsertObserver(GamesObserver().apply { remoteUserId = "fred-uid"; remoteUserNickName = "Fred" })
        FollowersRightsFragment.create().show(host.supportFragmentManager, "rights")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (host.supportFragmentManager.findFragmentByTag("rights") as DialogFragment).dialog!!
        val list = dialog.findViewById<RecyclerView>(R.id.followers_rights)!!
        waitFor { list.childCount == 1 }
        assertEquals("Fred", list.getChildAt(0).findViewById<TextView>(R.id.remote_user_nickname)!!.text.toString())
        assertEquals(app.getString(R.string.all_for_all_the_games), list.getChildAt(0).findViewById<TextView>(R.id.with_player)!!.text.toString())

        list.getChildAt(0).findViewById<android.view.View>(R.id.remove_access)!!.performClick()
        button(ShadowDialog.getLatestDialog(), 1).performClick()
        waitFor { observers.queryAll().isEmpty() }
        waitFor { dialog.findViewById<TextView>(R.id.no_items_to_display)!!.visibility == android.view.View.VISIBLE }
    }
}
