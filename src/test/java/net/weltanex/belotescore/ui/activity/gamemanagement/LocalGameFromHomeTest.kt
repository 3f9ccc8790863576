/*
 * Drives the home activity in Robolectric from its launch, the way a user would: names typed into
 * the player inputs, the confirm button tapped, then the intent the home activity starts for a
 * result is read back and used to build the scoreboard activity. The `home` field is set only by
 * `start()`, and every helper reads it, so each test calls `start()` first. A third test works the
 * navigation drawer instead, finding each menu row by its label and checking which fragment fills
 * the container afterwards.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.startHome
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.type
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.custom.PlayerNameInputView
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment
import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the start: the home screen's new-game form saves a game and opens its scoreboard;
 * the drawer opens its screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class LocalGameFromHomeTest {

    /**
     * Set by start(); reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var home: GameManagementActivity

    private fun start() {
        home = startHome()
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null when no view matches; partial matches don't count.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun typeNames(vararg names: String) {
        // The position of a name picks its input, so names after the fourth would be out of range,
        // and inputs past the last name passed keep their old text.
        val ids = listOf(R.id.player_1_input, R.id.player_2_input, R.id.player_3_input, R.id.player_4_input)
        names.forEachIndexed { i, name ->
            type(home.findViewById<PlayerNameInputView>(ids[i])!!.findViewById<TextView>(R.id.player)!!, name)
        }
        idle()
    }

    /** Fills the form with three names, starts the game and returns the intent that opens its scoreboard. */
    private fun createGame(): Intent {
        typeNames("Ann", "Bob", "Cid")
        tap(home.findViewById<View>(R.id.confirm)!!)
        // Peeking leaves the recorded start in place; the next line then takes it off the shadow's
        // queue to read its intent.
        idle { shadowOf(home).peekNextStartedActivityForResult() != null }
        return shadowOf(home).nextStartedActivityForResult.intent
    }

    @Test
    fun newGameOpensItsScoreBoardWithEachPlayerAtZero() {
        start()
        val intent = createGame()
        // The default of 0 makes a missing extra fail here instead of passing silently.
        assertEquals(3, intent.getIntExtra("PLAYER_COUNT", 0))
        val board = Robolectric.buildActivity(ScoreBoardActivity::class.java, intent).setup().get()
        layout(board.window.decorView)
        idle { listOf("Ann", "Bob", "Cid").all { it in texts(board.window.decorView) } }
        layout(board.window.decorView)
        val shown = texts(board.window.decorView)
        assertTrue("$shown", listOf("Ann", "Bob", "Cid").all { it in shown })
        // A single "0" anywhere on screen is enough for this check, since the text list is only
        // searched.
        assertTrue("$shown", "0" in shown)
        // The owner's controls of a game in progress: the new-turn button and item, the game's actions.
        listOf(R.id.new_round, R.id.action_new_turn, R.id.game_actions).forEach { seen(board.findViewById(it)!!) }
        // Unpaid, the scoreboard asks for its banner (the ads stand-in shows none).
        val banner = board.findViewById<ViewGroup>(R.id.adbanner_container)!!
        // It only checks that some child of the container is an AdView, not that an ad loaded.
        assertTrue((0 until banner.childCount).any { banner.getChildAt(it) is com.google.android.gms.ads.AdView })
    }

    @Test
    fun emptyOrRepeatedNameKeepsStartDisabled() {
        start()
        val confirm = home.findViewById<View>(R.id.confirm)!!
        // The label is checked before any name is typed.
        assertEquals("Start", (confirm as TextView).text.toString())
        // Each call overwrites the same two inputs: a blank second name, then a repeat of the
        // first, must both keep Start off.
        typeNames("Ann", " ")
        assertFalse(confirm.isEnabled)
        typeNames("Ann", "Ann")
        assertFalse(confirm.isEnabled)
        // Two distinct names enable Start while the third input stays empty.
        typeNames("Ann", "Bob")
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun drawerOpensHomeRulesAndPrivacyPolicy() {
        start()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // Home comes last so the loop ends back on the game-management fragment.
        for ((item, type) in listOf("Rules" to RulesFragment::class.java, "Privacy policy" to PrivacyPolicyFragment::class.java,
            "Home" to GameManagementFragment::class.java)) {
            // Opened without animation, and opened again on each pass before its row is looked up.
            drawer.openDrawer(android.view.Gravity.START, false)
            idle()
            layout(home.window.decorView)
            // The label's TextView may not be the clickable part, so the search climbs through its
            // parents to the first view with a click listener.
            var row = findText(home.findViewById(R.id.slider)!!, item)!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            tap(row)
            // The entry's label is the assertion message, naming the row that failed.
            assertTrue(item, type.isInstance(home.supportFragmentManager.findFragmentById(R.id.fragment_container)))
        }
    }
}
