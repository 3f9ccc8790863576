/*
 * Minute and second picker for the per-turn timer. It starts from the stored values, falls back to
 * resource defaults when nothing is saved, and reports the spinners' current values as minute and
 * second.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.PerTurnTimerSelectorBinding
import net.weltanex.scrabbleassistant.R

class PerTurnTimerSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PerTurnTimerSelectorBase(context, attrs, defStyleAttr) {

    private val binding = PerTurnTimerSelectorBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        val second = sharedPreferences.getInt(
            resources.getString(R.string.per_turn_timer_second_key),
            resources.getInteger(R.integer.per_turn_timer_second_default)
        )
        val minute = sharedPreferences.getInt(
            resources.getString(R.string.per_turn_timer_minute_key),
            resources.getInteger(R.integer.per_turn_timer_minute_default)
        )
        // Only the spinners are set here; TimersConfiguration.saveTimers reads minute and second
        // later to store them.
        binding.timerMinutesSpinner.value = minute
        binding.timerSecondsSpinner.value  = second
    }

    override val minute: Int
        get() = binding.timerMinutesSpinner.value

    override val second: Int
        get() = binding.timerSecondsSpinner.value
}
