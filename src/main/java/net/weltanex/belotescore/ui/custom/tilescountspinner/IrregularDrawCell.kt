/*
 * Shows one row of the irregular-draw choice: a letter count and the penalty that count earns. The
 * label is the no-letter string for zero and a plural string otherwise. The penalty is the count
 * times a per-letter penalty read from the injected preferences, so injection must happen before
 * setCount.
 */
package net.weltanex.belotescore.ui.custom.tilescountspinner

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import javax.inject.Inject
import android.view.Gravity
import android.view.LayoutInflater
import app.ui.binding.IrregularDrawCountSelectionBinding
import app.util2.SettingsStore
import net.weltanex.scrabbleassistant.R

class IrregularDrawCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IrregularDrawCellBase(context, attrs, defStyleAttr) {
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private val binding = IrregularDrawCountSelectionBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private fun formatCount(count: Int): String {
        return if (count == 0) resources.getString(R.string.no_letter) else resources
            .getQuantityString(R.plurals.letters_count, count, count)
    }

    fun setCount(count: Int){
        binding.time.text = formatCount(count)
        // For example, 3 letters with a stored penalty of 5 gives 15 points, and zero letters
        // gives zero points.
        val pp = count * SettingsStore.getIrregularDrawPenalty(sharedPreferences,resources)
        binding.penalty.text = resources.getQuantityString(R.plurals.n_penalty_points,pp,pp)
    }


    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER
    }
}
