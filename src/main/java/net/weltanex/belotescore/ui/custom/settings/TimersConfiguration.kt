/*
 * Settings panel for game timers. Two switches, never both on, choose per-turn or chess-style
 * timing, next to pickers for each length, a chess-style overtime penalty, and vibration and sound
 * choices for each timer. init loads every value from SettingsStore, and saveTimers writes them
 * back, so a change persists only if saveTimers is called.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import app.tiles2.TimerMode
import app.ui.binding.CustomTimersConfigBinding
import app.util2.SettingsStore
import net.weltanex.scrabbleassistant.R
import javax.inject.Inject

class TimersConfiguration @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TimersConfigurationBase(context, attrs, defStyleAttr) {

    private val binding: CustomTimersConfigBinding = CustomTimersConfigBinding
        .inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    fun saveTimers() {
        SettingsStore.setPerTurnTimer(sharedPreferences, resources, binding.perTurnTimerSelector.minute, binding.perTurnTimerSelector.second)
        // Stores the chess-style minute together with the penalty value; the picker's second is
        // not passed.
        SettingsStore.setChessStyleTimer(sharedPreferences, resources, binding.chessStyleTimerSelector.minute, binding.chessStylePenalty.value)
        // Both setters above store their own type; the switch that is on decides, and none means no timer.
        SettingsStore.setTimerType(sharedPreferences, resources, when {
            binding.perTurnTimerSwitch.isChecked -> TimerMode.PER_TURN
            binding.chessStyleTimerSwitch.isChecked -> TimerMode.CHESS_STYLE
            else -> TimerMode.NONE
        })
        // If any notification choice is unset, the method returns here: the lengths and the timer
        // type above are already saved, but none of the four feedback values are.
        val perTurnVibrationDuration = binding.perTurnTimerVibrationNotification.value ?: return
        val perTurnTimesIsUpSound = binding.perTurnTimerSoundNotification.value ?: return
        val perGameVibrationDuration = binding.perGameTimerVibrationNotification.value ?: return
        val perGameTimesIsUpSound = binding.perGameTimerSoundNotification.value ?: return
        SettingsStore.setPerTurnAndGameTimerFeedback(sharedPreferences, resources,
            perTurnVibrationDuration,
            perTurnTimesIsUpSound,
            perGameVibrationDuration,
            perGameTimesIsUpSound
        )
    }

    init {
        val defaultDimension = resources.getDimensionPixelSize(R.dimen.contextual_big_default_margin)

        setPadding(defaultDimension,defaultDimension,defaultDimension,defaultDimension)

        // Both switches come from one stored type, so at most one starts checked, and NONE leaves
        // both off.
        binding.perTurnTimerSwitch.isChecked = SettingsStore.getTimerType(sharedPreferences, resources) == TimerMode.PER_TURN
        binding.chessStyleTimerSwitch.isChecked = SettingsStore.getTimerType(sharedPreferences, resources) == TimerMode.CHESS_STYLE

        binding.chessStylePenalty.value = SettingsStore.getChessStyleOvertimePenalty(sharedPreferences, resources)
        // The listeners are attached after the initial state is set, so loading does not trigger
        // them. Checking one switch unchecks the other, so saveTimers never sees both on;
        // unchecking one leaves the other as it is.
        binding.perTurnTimerSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.chessStyleTimerSwitch.isChecked = false
            }
        }
        binding.chessStyleTimerSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.perTurnTimerSwitch.isChecked = false
            }
        }

        // Each notification picker is preselected from its stored value.
        binding.perTurnTimerVibrationNotification.selectValue(SettingsStore.getPerTurnVibrationDuration(sharedPreferences, resources))
        binding.perTurnTimerSoundNotification.selectValue(SettingsStore.getPerTurnTimeIsUpSound(sharedPreferences, resources))
        binding.perGameTimerVibrationNotification.selectValue(SettingsStore.getPerGameVibrationDuration(sharedPreferences, resources))
        binding.perGameTimerSoundNotification.selectValue(SettingsStore.getPerGameTimeIsUpSound(sharedPreferences, resources))
    }
}
