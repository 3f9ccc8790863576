/*
 * Lets the user set a chess-style timer in whole minutes, starting from the minute value stored in
 * shared preferences or the resource default.
 */
package net.weltanex.belotescore.ui.custom.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.ChessStyleTimerSelectorBinding
import net.weltanex.scrabbleassistant.R

/**
 * Timer selector
 */
class ChessStyleTimerSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChessStyleTimerSelectorBase(context, attrs, defStyleAttr) {

    private val binding: ChessStyleTimerSelectorBinding =
        ChessStyleTimerSelectorBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Both the preference key and the fallback minute count come from resources.
        val timerMinute = sharedPreferences.getInt(
            resources.getString(R.string.chess_style_timer_minute_key),
            resources.getInteger(R.integer.chess_style_timer_minute_default),
        )
        binding.timerMinutesSpinner.setValue(timerMinute)
    }

    override val minute: Int get() = binding.timerMinutesSpinner.value

    /**
     * The timer has minute resolution only, so the seconds part is always 0.
     */
    override val second: Int get() = 0
}
