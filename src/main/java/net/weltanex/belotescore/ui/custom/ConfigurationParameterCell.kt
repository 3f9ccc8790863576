/*
 * Shows one LabelledOption as a cell by resolving its label resource into the vibration text view.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.CellSoundVibrationParameterBinding
import app.tiles2.LabelledOption

class ConfigurationParameterCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CellSoundVibrationParameterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * labelRes must name a string resource, or getString throws Resources.NotFoundException.
     */
    fun bindItem(item: LabelledOption) {
        binding.vibration.text = resources.getString(item.labelRes)
    }
}
