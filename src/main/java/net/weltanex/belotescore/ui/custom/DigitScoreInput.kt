/*
 * Shows a score made of a whole part plus an optional weighted half. The clear key resets all
 * three parts and then rewrites the score text from them.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.DigitScoreInputBinding
import app.util2.formatNumber
import javax.inject.Inject

class DigitScoreInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DigitScoreInputBase(context, attrs, defStyleAttr) {
    private val binding = DigitScoreInputBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var wholeValue = 0.0
    private var hasHalf = false
    private var fractionWeight = 1.0

    init {
        binding.keyClr.setOnClickListener {
            hasHalf = false
            wholeValue = 0.0
            fractionWeight = 1.0
            refreshText()
        }
    }

    /**
     * Half of fractionWeight is added only when hasHalf is set; for example, a whole part of 12.0
     * with hasHalf set and a weight of 1.0 gives 12.5.
     */
    private val value: Double
        get() = wholeValue + fractionWeight * (if (hasHalf) .5 else 0.0)

    private fun refreshText() {
        binding.score.setText(value.formatNumber())
    }
}
