/*
 * Drives the owner's scoreboard in Robolectric against a FirebaseFirestore instance. gameOf stores
 * a game in the local database, scoreBoard opens it, and broadcast taps the menu item and reads
 * the access code the dialog shows. The tests then check the local game's remoteRoomId against the
 * scb_rooms and scb_invitations documents. Room-side writes finish on other threads, so every
 * check goes through waitFor, which idles the main looper between polls. The call order matters:
 * broadcast must run before remoteRoomId exists, and answerRequest files Fred's invitation only
 * after that.
 */
package net.weltanex.belotescore.ui.fragment.gamebroadcast

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.firestore.FirestoreRoomRepository
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.tap
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * On the owner's scoreboard: its menu's broadcast item gets the game a room and a code; a
 * follow request shows there and the owner answers it (the whole way from the start, and the
 * revoking: FollowFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class BroadcastDialogsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * One database helper per test instance, closed after each test so the next test opens its
     * own.
     */
    private val helper = GameDatabaseHelper(app)
    /**
     * Shared by document() and by the repository in answerRequest, so both sides read and write
     * the same store.
     */
    private val firestore = FirebaseFirestore.getInstance()

    @After
    fun close() = helper.close()

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each time so posted callbacks run.
     * The final assertTrue fails the test if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /**
     * Stores each name as a player at the index it is given, so for ("Ann", "Bob") Ann gets
     * position and order 0 and Bob gets 1, with playerCount 2. It returns the game read back by
     * its id.
     */
    private fun gameOf(vararg names: String): Game {
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = names.size })
        names.forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply { this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i })
        }
        // The !! makes the test fail at once if create gave no id or the lookup found nothing.
        return gameDao.get(game.gameId!!)!!
    }

    /** A stored document as the app reads it (off the main thread). */
    private fun document(collection: String, id: String) =
        Single.fromCallable { Tasks.await(firestore.collection(collection).document(id).get()).data!! }.subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Takes the child at index within the dialog's buttons row; broadcast taps index 1 to agree
     * and answerRequest taps index 0.
     */
    private fun button(dialog: android.app.Dialog, index: Int) =
        dialog.findViewById<ViewGroup>(R.id.buttons)!!.getChildAt(index)

    /** The owner's scoreboard for [game], opened as the home screen opens it. */
    private fun scoreBoard(game: Game): ScoreBoardActivity {
        val intent = Intent(app, ScoreBoardActivity::class.java).putExtra("GAME_ID", game.gameId)
        val board = Robolectric.buildActivity(ScoreBoardActivity::class.java, intent).setup().get()
        // The round is not set right after setup, so the helper waits until the presenter holds it
        // before any menu is used.
        waitFor { board.presenter.round != null }
        return board
    }

    /** The owner broadcasts from the scoreboard's menu, agreeing the first time; returns the code shown. */
    private fun broadcast(board: ScoreBoardActivity): String {
        shadowOf(board).clickMenuItem(R.id.menu_broadcast_game)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first broadcast shows an agreement dialog before the "game_broadcast" fragment;
        // once agreed, the fragment comes up directly and the tap is skipped.
        if (board.supportFragmentManager.findFragmentByTag("game_broadcast") == null) {
            tap(button(ShadowDialog.getLatestDialog(), 1))
        }
        val fragment = board.supportFragmentManager.findFragmentByTag("game_broadcast") as DialogFragment
        val code = fragment.dialog!!.findViewById<TextView>(R.id.access_code)!!
        // The code view starts empty and fills once the room exists.
        waitFor { code.text.isNotEmpty() }
        // Dismissed at once, so a second call cannot find the previous fragment under the same
        // tag.
        return code.text.toString().also { fragment.dismissNow() }
    }

    @Test
    fun broadcastingCreatesTheRoomAndShowsItsAccessCode() {
        val game = gameOf("Ann", "Bob")
        val board = scoreBoard(game)
        val code = broadcast(board)

        // The room id is read from the presenter's game, and the next line checks that the local
        // database stored the same id.
        val roomId = (board.presenter.round as Game).remoteRoomId!!
        assertEquals(roomId, GameDao().also { it.databaseHelper = helper }.get(game.gameId!!)!!.remoteRoomId)
        // The invitation document shares the room's id and holds the code the dialog showed.
        assertEquals(code, document("scb_invitations", roomId)["accessCode"])
        assertEquals(6, code.length)
        assertTrue(document("scb_rooms", roomId)["ownerId"].toString().isNotEmpty())

        // Broadcasting the same game again shows its room's code; no new room is made.
        assertEquals(code, broadcast(board))
        // A second broadcast leaves the id unchanged.
        assertEquals(roomId, (board.presenter.round as Game).remoteRoomId)
    }

    /** Fred asks to follow the owner's broadcast game; the owner answers on the scoreboard as the dialog offers. */
    private fun answerRequest(choice: Int): Pair<Map<String, Any?>, Map<String, Any?>> {
        val board = scoreBoard(gameOf("Ann"))
        val code = broadcast(board)
        val roomId = (board.presenter.round as Game).remoteRoomId!!
        // The repository plays the follower's side, working on the io scheduler.
        val store = FirestoreRoomRepository().apply { firebaseFirestore = firestore; backgroundScheduler = Schedulers.io() }
        store.createInvitation(code, "fred-uid", "Fred", false).blockingGet()
        // The consent dialog appears only once the scoreboard sees the request, so the test waits
        // for it.
        waitFor { board.supportFragmentManager.findFragmentByTag("following_request_consent") != null }
        val dialog = (board.supportFragmentManager.findFragmentByTag("following_request_consent") as DialogFragment).dialog!!
        assertEquals(app.getString(R.string.a_player_wants_to_follow_this_game, "Fred"),
            dialog.findViewById<TextView>(R.id.request_message)!!.text.toString())
        // choice is the id of a radio button in the consent dialog, such as only_this_game or
        // deny_access; button 0 then sends the answer.
        tap(dialog.findViewById<RadioButton>(choice)!!)
        tap(button(dialog, 0))
        // An emptied requestingUserIds shows the answer has been stored, and only then are both
        // documents read.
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
        // A denial records Fred's uid in deniedUserIds and puts him in neither list.
        assertEquals(listOf("fred-uid"), invitation["deniedUserIds"])
    }
}
