package net.weltanex.belotescore.ui.custom.vibration

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.adapters.ParameterAdapter
import app.tiles2.BellSound

/**
 * Spinner of the sounds played when a timer runs out, one row per BellSound.
 */
class ScrabbleTimeIsUpSoundValuesSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    init {
        adapter = ParameterAdapter(context)
    }

    /**
     * The selected sound, or null when nothing is selected.
     */
    val value: BellSound?
        get() = selectedItem as? BellSound

    /**
     * The adapter lists the sounds in declaration order, so the ordinal is the position.
     */
    fun selectValue(sound: BellSound) {
        setSelection(sound.ordinal)
    }
}
