package net.weltanex.belotescore.ui.fragment.follow

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.util2.setOwnerPlayerId
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.newGame
import net.weltanex.belotescore.newTurn
import net.weltanex.belotescore.play
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.type
import net.weltanex.belotescore.views
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From the start, both users in one process: the owner starts a game on the home screen and
 * broadcasts it from the scoreboard's menu; a follower types its code on the home screen's Follow
 * tab; the owner accepts the request; the follower's remote scoreboard shows the game and the owner's
 * next turn's score. A wrong code gets the app's error. The owner revokes a follower in the settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class FollowFromStartTest {

    private fun layout(activity: Activity): View = layout(activity.window.decorView)

    private fun button(dialog: android.app.Dialog, index: Int) = dialog.findViewById<ViewGroup>(R.id.buttons)!!.getChildAt(index)

    /** The owner's new game with Ann and Bob, opened as the home screen opens it. */
    private fun ownersScoreBoard(): ScoreBoardActivity = startHome().newGame("Ann", "Bob")

    /** The owner broadcasts from the scoreboard's menu, agreeing the first time; returns the code shown. */
    private fun broadcast(board: ScoreBoardActivity): String {
        shadowOf(board).clickMenuItem(R.id.menu_broadcast_game)
        idle()
        if (board.supportFragmentManager.findFragmentByTag("game_broadcast") == null) {
            tap(button(ShadowDialog.getLatestDialog(), 1))
        }
        val fragment = board.supportFragmentManager.findFragmentByTag("game_broadcast") as DialogFragment
        val code = fragment.dialog!!.findViewById<TextView>(R.id.access_code)!!
        idle { code.text.isNotEmpty() }
        return code.text.toString().also { fragment.dismissNow() }
    }

    /** The Follow tab of a new home screen. */
    private fun followTab(home: GameManagementActivity = startHome()): View {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.menu_follow
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        idle { layout(home); pages(home.supportFragmentManager).any { it is GamesFollowingFragment && it.view != null } }
        return pages(home.supportFragmentManager).filterIsInstance<GamesFollowingFragment>().single().requireView()
    }

    /** The view of [tab] that a user finds by its label (a hint or a text). */
    private fun labelled(tab: View, label: Int): TextView = views(tab).filterIsInstance<TextView>()
        .first { tab.context.getString(label).let { l -> it.text.toString() == l || it.hint?.toString() == l } }

    /** A home screen, its Follow tab chosen, the form filled in with [code] and sent. */
    private fun follow(code: String): GameManagementActivity {
        val home = startHome()
        val tab = followTab(home)
        seen(labelled(tab, R.string.follow_request_title))
        type(labelled(tab, R.string.follow_nickname_hint), "Fred")
        type(labelled(tab, R.string.follow_access_codes_hint), code)
        tap(labelled(tab, R.string.send))
        return home
    }

    /** The follower's request shows on the owner's scoreboard, who answers it with [choice] (and the [player] it names). */
    private fun answer(board: ScoreBoardActivity, choice: Int, player: String? = null) {
        idle { board.supportFragmentManager.findFragmentByTag("following_request_consent") != null }
        val consent = (board.supportFragmentManager.findFragmentByTag("following_request_consent") as DialogFragment).dialog!!
        assertEquals(board.getString(R.string.a_player_wants_to_follow_this_game, "Fred"),
            consent.findViewById<TextView>(R.id.request_message)!!.text.toString())
        tap(consent.findViewById<RadioButton>(choice)!!)
        player?.let { name -> tap(views(layout(consent.window!!.decorView)).first { it is CheckBox && it.text == name }) }
        tap(button(consent, 0))
    }

    @Test
    fun aFollowerSeesTheBroadcastGameAndTheOwnersNextTurn() {
        val board = ownersScoreBoard()
        val code = broadcast(board)
        val followerHome = follow(code)
        answer(board, R.id.only_this_game)

        // The started activities are the process's: the owner's scoreboard is among them.
        var intent: Intent? = null
        idle {
            intent = intent ?: generateSequence { shadowOf(followerHome).nextStartedActivity }
                .firstOrNull { it.component?.className == RemoteScoreBoardActivity::class.java.name }
            intent != null
        }
        assertNotNull(intent)
        val remote = Robolectric.buildActivity(RemoteScoreBoardActivity::class.java, intent).setup().get()
        // Each player's row with their score (the order of play is drawn when the game starts).
        val scores = listOf(listOf("Ann", "0"), listOf("Bob", "0"))
        idle { texts(layout(remote)).windowed(2).containsAll(scores) }
        assertTrue(texts(layout(remote)).toString(), texts(layout(remote)).windowed(2).containsAll(scores))
        // The owner's controls (new-turn button and item, the game's actions) are not the follower's.
        val ownersControls = listOf(R.id.new_round, R.id.action_new_turn, R.id.game_actions)
        assertTrue(views(layout(remote)).none { it.id in ownersControls && it.isShown })

        // Later the Follow tab lists the followed game, and the form has the default player's name (here Fred).
        val helper = GameDatabaseHelper(remote)
        val fred = PlayerStatsDao().also { it.databaseHelper = helper }.findOrCreatePlayer("Fred").also { helper.close() }
        PreferenceManager.getDefaultSharedPreferences(remote).setOwnerPlayerId(remote.resources, fred.playerId)
        val tab = followTab()
        val rooms = tab.findViewById<RecyclerView>(R.id.recent_rooms)!!
        val nickname = tab.findViewById<EditText>(R.id.nickname)!!
        idle { layout(tab.rootView); rooms.childCount > 0 && nickname.text.toString() == "Fred" }
        assertEquals("Fred", nickname.text.toString())
        seen(nickname)
        assertTrue(texts(seen(rooms.getChildAt(0))).containsAll(listOf("Ann", "Bob")))
        seen(labelled(tab, R.string.recent_rooms_label))
        assertTrue(views(tab).none { it is Button && it.isShown && it.text.isBlank() })

        // Ann starts with CAT across the centre square; the follower's scoreboard shows her new score.
        board.newTurn("Ann").play(112, "CAT")
        idle { listOf("Ann", "10") in texts(layout(remote)).windowed(2) }
        assertEquals(1, remote.presenter.game!!.roundCount)
        assertTrue(texts(layout(remote)).toString(), listOf("Ann", "10") in texts(layout(remote)).windowed(2))
    }

    @Test
    fun aWrongCodeGetsTheAppsError() {
        val home = follow("ZZZZZ9")
        idle { ShadowDialog.getLatestDialog()?.let { "This access code matches no game." in texts(it.window!!.decorView) } == true }
        assertTrue("This access code matches no game." in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
    }

    @Test
    fun theOwnerRevokesAFollowerInTheSettings() {
        val board = ownersScoreBoard()
        follow(broadcast(board))
        answer(board, R.id.all_the_games_with_one_player, "Ann")

        // The owner's home screen: Settings in the drawer, then the followers' rights.
        val home = startHome()
        home.findViewById<MaterialDrawerSliderView>(R.id.slider)!!.setSelection(3L, true)
        idle()
        val settings = home.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat
        settings.findPreference<Preference>("followers_rights")!!.performClick()
        idle()
        val dialog = (home.supportFragmentManager.findFragmentByTag("followers_rights") as DialogFragment).dialog!!
        val list = dialog.findViewById<RecyclerView>(R.id.followers_rights)!!
        idle { layout(home); list.childCount == 1 }
        // The follower's name stands apart from the games they may follow; the remove button has its word.
        assertEquals(listOf("Fred", home.getString(R.string.with_x, "Ann"), home.getString(R.string.remove_access)), texts(list.getChildAt(0)))
        val (name, games) = listOf(R.id.remote_user_nickname, R.id.with_player).map { seen(list.getChildAt(0).findViewById(it)!!) }
        assertTrue(name.right < games.left)
        fun onScreen(view: View) = IntArray(2).also { seen(view).getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val word = views(list.getChildAt(0)).first { it is TextView && it.text == home.getString(R.string.remove_access) }
        assertTrue(onScreen(list.getChildAt(0).findViewById(R.id.remove_access)!!).contains(onScreen(word)))

        tap(list.getChildAt(0).findViewById<View>(R.id.remove_access)!!)
        tap(button(ShadowDialog.getLatestDialog(), 1))
        idle { dialog.findViewById<TextView>(R.id.no_items_to_display)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.no_items_to_display)!!.visibility)
    }
}
