/*
 * Covers following several games at once from the home screen's Follow tab under Robolectric.
 * broadcastGame saves a game and its players through the DAOs, then creates its room and an
 * invitation carrying an access code in the Firestore room repository. followFromHome fills in the
 * Follow form with comma-separated codes and sends it, and openStarted builds whichever activity
 * the home screen then started. One test checks that both games appear, the owners' observer
 * counts, the stored code and room pairs, and a card's board and score pages. The other counts the
 * Firestore snapshot listeners before and after the multi-follow screen is destroyed.
 */
package net.weltanex.belotescore.ui.fragment.follow

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.firestore.FirestoreRoomRepository
import app.util2.getFollowedRemoteGames
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Room
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.type
import net.weltanex.belotescore.views
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * From the start: the follower types several access codes on the home screen's Follow tab, which
 * opens the multi-follow screen, as the app does (one code: FollowFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class FollowGamesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * One helper shared by a test's DAOs, closed after every test.
     */
    private val helper = GameDatabaseHelper(app)
    private val store = FirestoreRoomRepository().apply {
        // The same Firestore instance that listeners() inspects, so the counts there include this
        // screen's listeners.
        firebaseFirestore = FirebaseFirestore.getInstance(); backgroundScheduler = Schedulers.io()
    }

    @After
    fun close() = helper.close()

    /**
     * Polls every 20 ms for up to 10 seconds, draining the main looper between checks, and fails
     * if the condition is still false at the deadline.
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
     * "C" plus the last five digits of System.nanoTime(): a nanoTime of 123456789012 gives
     * "C89012".
     */
    private fun newCode() = "C" + System.nanoTime().toString().takeLast(5)

    /** The owner's game with these players, broadcast: its room (already open to [observers]) and its invitation with [code]. */
    private fun broadcastGame(code: String, names: List<String>, observers: List<String> = emptyList()): Pair<Game, String> {
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val created = gameDao.create(Game().apply { lang = "en"; playerCount = names.size })
        names.forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply { game = created; player = playerDao.findOrCreatePlayer(name); position = i; order = i })
        }
        // Reloads the saved game by its id, and the room is built from that reloaded game.
        val game = gameDao.get(created.gameId!!)!!
        // blockingGet waits for the new room's id, so the invitation below can reference it.
        val roomId = store.createRoom(Room(game, "owner-uid", observers)).blockingGet()
        store.saveInvitation(roomId, FSInvitation().apply { ownerId = "owner-uid"; accessCode = code }).blockingGet()
        return game to roomId
    }

    /** The home screen, its Follow tab chosen, the form filled in with [codes] and sent. */
    private fun followFromHome(codes: String): GameManagementActivity {
        val home = startHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.menu_follow
        // The tabs are pages of the home fragment's pager: the Follow page is made once laid out.
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        // Lays out on every poll, since the Follow page exists only after a layout pass.
        waitFor { layout(home.window.decorView); pages(home.supportFragmentManager).any { it is GamesFollowingFragment && it.view != null } }
        val tab = pages(home.supportFragmentManager).filterIsInstance<GamesFollowingFragment>().single().requireView()
        type(tab.findViewById<EditText>(R.id.nickname)!!, "Fred")
        type(tab.findViewById<EditText>(R.id.access_codes)!!, codes)
        // Sending starts the next screen through the home activity; openStarted picks it up.
        tap(tab.findViewById<View>(R.id.send_request)!!)
        return home
    }

    /** Starts the screen the home screen asked for, with its intent. */
    @Suppress("UNCHECKED_CAST")
    private fun openStarted(home: Activity): ActivityController<AppCompatActivity> {
        // peek does not consume the intent, so the following nextStartedActivity still returns it.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        // Builds the class the intent names, with that intent, so the screen gets the extras the
        // home screen set.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
    }

    /** How many snapshot listeners the store's stand-in holds. */
    private fun listeners() = FirebaseFirestore::class.java.getDeclaredField("watches")
        .apply { isAccessible = true }.get(FirebaseFirestore.getInstance()).let { (it as List<*>).size }

    @Test
    fun twoCodesOpenBothGamesOnTheMultiFollowScreen() {
        // The follower's anonymous uid is placed among each room's observers before anyone
        // follows.
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        val codes = listOf(newCode(), newCode())
        // Two rooms, one with two players and one with three, each with its own code.
        val rooms = listOf(broadcastGame(codes[0], listOf("Ann", "Bob"), listOf(uid)).second,
            broadcastGame(codes[1], listOf("Cid", "Dan", "Eve"), listOf(uid)).second)
        // Both codes go into the one field, separated by a comma and a space.
        val multi = openStarted(followFromHome(codes.joinToString(", "))).get()

        // Each owner is told once that the game has one more follower; both cards show.
        waitFor { rooms.all { store.findByAccessCode(it).blockingGet().observersCount == 1 } }
        val cards = multi.findViewById<RecyclerView>(R.id.remote_games)!!
        waitFor { cards.adapter!!.itemCount == 2 }
        assertEquals("Follow | 2 games", multi.supportActionBar!!.title.toString())
        // The pairs are stored in the order the codes were typed, each code with its room's id.
        assertEquals(codes.zip(rooms), PreferenceManager.getDefaultSharedPreferences(app).getFollowedRemoteGames()!!.accessCodesAndInvitationIds.toList())

        // Each card shows its game's players; a tapped card shows the game's pages: its board, and its scores.
        waitFor { layout(multi.window.decorView); cards.childCount == 2 && texts(cards).containsAll(listOf("Ann", "Bob", "Cid", "Dan", "Eve")) }
        // Opens the three-player game: the card whose texts include Cid.
        tap((0 until cards.childCount).map { cards.getChildAt(it) }.first { "Cid" in texts(it) }.findViewById<View>(R.id.click_view)!!)
        val game = multi.findViewById<View>(R.id.remote_game)!!
        // The board action shows only after the tapped card's pages are laid out.
        waitFor { layout(multi.window.decorView); game.findViewById<View>(R.id.action_board)?.isShown == true }
        tap(game.findViewById<View>(R.id.action_board)!!)
        waitFor { layout(multi.window.decorView); game.findViewById<View>(R.id.board_view)?.isShown == true }
        seen(game.findViewById<View>(R.id.board_view)!!)
        tap(game.findViewById<View>(R.id.action_scores)!!)
        waitFor { layout(multi.window.decorView); texts(game).containsAll(listOf("Dan", "Eve")) }
        seen(views(game).first { it is TextView && it.text == "Eve" })
        // The owner's controls (new-turn button and item, the game's actions) are not the follower's.
        assertTrue(views(game).none { it.id in listOf(R.id.new_round, R.id.action_new_turn, R.id.game_actions) && it.isShown })
    }

    @Test
    fun closingTheMultiFollowScreenStopsListeningToItsRooms() {
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        val codes = listOf(newCode(), newCode())
        codes.forEach { broadcastGame(it, listOf("Ann", "Bob"), listOf(uid)) }
        val screen = openStarted(followFromHome(codes.joinToString(", ")))
        val cards = screen.get().findViewById<RecyclerView>(R.id.remote_games)!!
        waitFor { cards.adapter!!.itemCount == 2 }
        // The count while the screen is open; the screen's own listeners are among these.
        val open = listeners()
        // Runs the lifecycle in order down to destroy, then drains the looper so any posted
        // teardown has run before counting.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The two rooms' listeners are gone with the screen.
        assertEquals(open - 2, listeners())
    }
}
