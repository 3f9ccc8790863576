/*
 * Builds the tile keyboard in a themed context and attaches it to an activity. It then gives the
 * keyboard an English bag with no Z, taps Q and every control key, and checks what the press
 * callback received and which letter keys are activated.
 */
package net.weltanex.belotescore.ui.custom.keyboard

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.tiles2.ControlCode
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables
import app.tiles2.RemainingTile
import app.tiles2.TileWeight
import androidx.appcompat.app.AppCompatActivity
import net.weltanex.belotescore.tap
import net.weltanex.scrabbleassistant.R
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new-round tile keyboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class TileKeyboardTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /**
     * Pre-order walk that does not descend into a LetterKey, so each letter is listed once as its
     * key and never as the key's inner views.
     */
    private fun ViewGroup.all(): List<View> = (0 until childCount).flatMap { i ->
        val child = getChildAt(i)
        listOf(child) + ((child as? ViewGroup)?.takeIf { it !is LetterKey }?.all() ?: emptyList())
    }

    @Test
    fun keysReportTheirTileAndLettersLeftInTheBagOnly() {
        val keyboard = ScrabbleKeyboardView(context)
        // Set as an activity's content so the keyboard is attached to a window before any key is
        // tapped.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().setContentView(keyboard)
        val pressed = mutableListOf<TileWeight>()
        // Presses are appended in tap order, so pressed[0] is the Q and every later entry comes
        // from a control key.
        keyboard.configure(false) { pressed += it }
        // No Z left in the bag, every other letter still there.
        val bag = LetterFrequencyTables.tilesFor(Language.EN).map { RemainingTile(if (it.letter == "Z") 0 else 5, it) }
        keyboard.setLanguage(Language.EN, bag)

        val keys = keyboard.all()
        val letters = keys.filterIsInstance<LetterKey>()
        tap(letters.single { it.text == "Q" })
        // Every ControlKey is tapped; the set comparison then requires DELETE and VALIDATE and
        // nothing else among them, in any order.
        keys.filterIsInstance<ControlKey>().forEach { tap(it) }

        assertEquals("Q", (pressed[0] as TileWeight.LetterTile).letter)
        assertEquals(setOf(ControlCode.DELETE, ControlCode.VALIDATE), pressed.drop(1).map { (it as TileWeight.KeyTile).eControlKey }.toSet())
        // Activation follows the bag: Z, with 0 left, is off and E, with 5 left, is on.
        assertFalse(letters.single { it.text == "Z" }.isActivated)
        assertTrue(letters.single { it.text == "E" }.isActivated)
    }
}
