/*
 * Builds a CustomDialog on a bare AppCompatActivity with an icon, a title, a message and one
 * button, shows it, reads the three texts back and taps the button to check that its action ran
 * and the dialog closed.
 */
package net.weltanex.belotescore.ui.custom

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.tap
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The first-run disclaimer as the launcher builds it: its text, and its button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class CustomDialogTest {

    @Test
    fun disclaimerShowsItsMessageAndTheButtonRunsItsActionAndCloses() {
        // The activity is only created, not started or resumed; the dialog is shown on it all the
        // same.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        var understood = false
        val dialog = CustomDialog(activity, 320).apply {
            setContent(R.drawable.ic_info_24px, R.string.warning, R.string.this_app_is_not_a_game_explanation)
            addButton(R.string.i_understand, { understood = true })
        }.build()
        dialog.show()
        idle()

        // The title and button are compared as English literals, so the test relies on the
        // default-locale strings.
        assertEquals("Warning", dialog.findViewById<TextView>(R.id.dialog_label)!!.text.toString())
        assertEquals(
            activity.getString(R.string.this_app_is_not_a_game_explanation),
            dialog.findViewById<TextView>(R.id.message)!!.text.toString()
        )
        // The button is the first child of the buttons container, matching the single addButton
        // call above.
        val button = dialog.findViewById<android.view.ViewGroup>(R.id.buttons)!!.getChildAt(0) as TextView
        assertEquals("I understand", button.text.toString())

        // Both checks follow one tap, so that one tap must run the action and dismiss the dialog.
        tap(button)
        assertTrue(understood)
        assertFalse(dialog.isShowing)
    }
}
