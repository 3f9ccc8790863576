package net.weltanex.belotescore.ui.custom.vibration

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.adapters.OptionAdapter
import app.tiles2.VibrationPattern

/**
 * Spinner of the vibration lengths played when a timer runs out, one row per VibrationPattern.
 */
class ScrabbleVibrationDurationValuesSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    init {
        adapter = OptionAdapter(context)
    }

    /**
     * The selected pattern, or null when nothing is selected.
     */
    val value: VibrationPattern?
        get() = selectedItem as? VibrationPattern

    /**
     * The adapter lists the patterns in declaration order, so the ordinal is the position.
     */
    fun selectValue(pattern: VibrationPattern) {
        setSelection(pattern.ordinal)
    }
}
