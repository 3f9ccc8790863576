/*
 * Builds the controls help view in a themed context, collects every TextView inside it
 * depth-first, and checks that their texts are exactly the five control labels, in this order.
 */
package net.weltanex.belotescore.ui.custom

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The in-game help (menu "help" of the scoreboard): one line per game control. */
@RunWith(RobolectricTestRunner::class)
class ControlsHelpTest {
    /**
     * Wrapping the application context in AppTheme lets theme attributes resolve without starting
     * an activity.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /**
     * Pre-order walk: each child comes before its own descendants, so the order of texts follows
     * the layout order, and a view that is not a ViewGroup adds only itself.
     */
    private fun ViewGroup.all(): List<View> = (0 until childCount).flatMap { i ->
        val child = getChildAt(i)
        listOf(child) + ((child as? ViewGroup)?.all() ?: emptyList())
    }

    @Test
    fun helpNamesTheGameControls() {
        val texts = ControlsHelp(context).all().filterIsInstance<TextView>().map { it.text.toString() }
        val expected = listOf(R.string.controls_help_new_round, R.string.controls_help_challenge, R.string.controls_help_pass,
            R.string.controls_help_discard, R.string.controls_help_finish).map { context.getString(it) }
        // Comparing whole lists means any extra TextView, any missing line or any change of order
        // fails the test.
        assertEquals(expected, texts)
    }
}
