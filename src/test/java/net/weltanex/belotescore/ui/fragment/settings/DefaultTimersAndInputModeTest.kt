package net.weltanex.belotescore.ui.fragment.settings

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.tiles2.BellSound
import app.tiles2.InputMethod
import app.tiles2.TimerMode
import app.tiles2.VibrationPattern
import app.util2.SettingsStore
import app.util2.getDefaultInputMode
import app.util2.getEffectiveInputMode
import app.util2.getVibrator
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import net.weltanex.belotescore.ui.custom.settings.ChessStyleTimerSelector
import net.weltanex.belotescore.ui.custom.settings.PerTurnTimerSelector
import net.weltanex.belotescore.ui.custom.timerspinner.IntegerSpinner
import net.weltanex.belotescore.ui.custom.vibration.ScrabbleTimeIsUpSoundValuesSpinner
import net.weltanex.belotescore.ui.custom.vibration.ScrabbleVibrationDurationValuesSpinner
import net.weltanex.belotescore.press
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.tap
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
 * The default input mode and the default timers, changed in their settings dialogs and
 * read back the way a new game and the scoreboard read them. The dialogs and their views are
 * injected through the app's own graph (ScoreApp's components).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class DefaultTimersAndInputModeTest {

    /** A host whose activity component comes from the app's graph, as a Hilt activity's does. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    class PreferencesHost : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) =
            addPreferencesFromResource(R.xml.preferences)
    }

    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
    private val resources = activity.resources
    private val host = PreferencesHost().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** Shows the dialog as the settings screen does (its target resolves the key). */
    private fun open(dialog: DialogFragment): AlertDialog {
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(host, 0)
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog as AlertDialog
    }

    private fun close(dialog: AlertDialog, button: Int) = press(dialog, activity.getString(button))

    private fun spinner(dialog: AlertDialog, selector: Int, spinner: Int) =
        dialog.findViewById<View>(selector)!!.findViewById<IntegerSpinner>(spinner)!!

    @Test
    fun timersSavedInTheDialogAreANewGamesDefaults() {
        val dialog = open(GameTimerDialogFragmentCompat.newInstance("game_timers"))
        // Each timer and the penalty are named.
        for (label in listOf(R.string.settings_chess_style_timer, R.string.overtime_penalty, R.string.settings_per_turn_timer))
            seen(SettingsDialogsTest.labelled(dialog, activity.getString(label)))
        // Opens on the stored values, here the resource defaults.
        assertEquals(3, spinner(dialog, R.id.per_turn_timer_selector, R.id.timer_minutes_spinner).value)

        spinner(dialog, R.id.per_turn_timer_selector, R.id.timer_minutes_spinner).value = 2
        spinner(dialog, R.id.per_turn_timer_selector, R.id.timer_seconds_spinner).value = 30
        spinner(dialog, R.id.chess_style_timer_selector, R.id.timer_minutes_spinner).value = 40
        dialog.findViewById<IntegerSpinner>(R.id.chess_style_penalty)!!.value = 5
        dialog.findViewById<ScrabbleVibrationDurationValuesSpinner>(R.id.per_turn_timer_vibration_notification)!!
            .selectValue(VibrationPattern.LONG)
        dialog.findViewById<ScrabbleTimeIsUpSoundValuesSpinner>(R.id.per_game_timer_sound_notification)!!
            .selectValue(BellSound.BELL_3)
        // The chess-style switch, then the per-turn one, which turns the other off.
        tap(dialog.findViewById<View>(R.id.chess_style_timer_switch)!!)
        tap(dialog.findViewById<View>(R.id.per_turn_timer_switch)!!)
        close(dialog, android.R.string.ok)

        // The new game screen's selectors start from the saved durations.
        val perTurn = PerTurnTimerSelector(activity)
        assertEquals(2 to 30, perTurn.minute to perTurn.second)
        assertEquals(40, ChessStyleTimerSelector(activity).minute)
        assertEquals(150, SettingsStore.perTurnTimerTotalSeconds(preferences, resources))
        assertEquals(40 * 60, SettingsStore.chessStyleTimerSeconds(preferences, resources))
        assertEquals(5, SettingsStore.getChessStyleOvertimePenalty(preferences, resources))
        // The switch left on is the type the new game preselects.
        assertEquals(TimerMode.PER_TURN, SettingsStore.getTimerType(preferences, resources))
        // The time-up alarm's feedback.
        assertEquals(BellSound.BELL_3, SettingsStore.getPerGameTimeIsUpSound(preferences, resources))
        // The time-up alarm of a per-turn timer vibrates with the saved pattern.
        val vibrator = shadowOf(getVibrator(activity.application)!!)
        assertFalse(vibrator.isVibrating)
        PlayerRoundTimer().onReceive(activity.application,
            Intent(activity.application, PlayerRoundTimer::class.java).putExtra("timer_type", TimerMode.PER_TURN.ordinal))
        assertTrue(vibrator.isVibrating)
        assertEquals(600, vibrator.milliseconds)
    }

    @Test
    fun cancelledTimersDialogSavesNothing() {
        val dialog = open(GameTimerDialogFragmentCompat.newInstance("game_timers"))
        spinner(dialog, R.id.per_turn_timer_selector, R.id.timer_minutes_spinner).value = 9
        close(dialog, android.R.string.cancel)

        assertEquals(180, SettingsStore.perTurnTimerTotalSeconds(preferences, resources))
        assertEquals(TimerMode.NONE, SettingsStore.getTimerType(preferences, resources))
    }

    @Test
    fun defaultInputModeChoiceIsSavedAndReadBack() {
        val dialog = open(DefaultInputModeDialogFragmentCompat.newInstance(activity.getString(R.string.default_input_mode_key)))
        assertTrue(dialog.findViewById<RadioButton>(R.id.manual_input_mode)!!.isChecked)
        // Only the languages that have a recognition model are named.
        val availability = dialog.findViewById<TextView>(R.id.language_availability)!!.text.toString()
        assertTrue(availability, availability.contains("English"))

        SettingsDialogsTest.choose(dialog, activity.getString(R.string.input_mode_camera))
        close(dialog, android.R.string.ok)

        assertEquals(InputMethod.CAMERA, preferences.getDefaultInputMode(resources))
        // The scoreboard uses it where the device has camera support, manual input otherwise.
        assertEquals(InputMethod.CAMERA, preferences.getEffectiveInputMode(resources, true))
        assertEquals(InputMethod.MANUAL, preferences.getEffectiveInputMode(resources, false))
    }
}
