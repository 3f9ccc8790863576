/*
 * Renders one penalty type as a drop-down row. The penalty type builds the label text from
 * resources, preferences and the optional challenge pair and outcome, and the row is painted with
 * the theme's surface colour.
 */
package net.weltanex.belotescore.ui.custom.penaltyspinner

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.model2.ChallengeOutcome
import app.ui.binding.CellPenaltyDropdownBinding
import app.game2.GamePlayer2
import javax.inject.Inject
import net.weltanex.scrabbleassistant.R
import penalty.PenaltyType

class PenaltyDropdownCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : PenaltyDropdownCellBase(context, attrs, defStyleAttr) {

    /**
     * Needs injecting before the first bind, since bind reads it and an unset lateinit throws.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val binding = CellPenaltyDropdownBinding.inflate(
            LayoutInflater.from(context), this)

    init {
        // Set once at construction; bind changes only the text.
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorSurface))
    }

    fun bind(item: PenaltyType, challengeInfo: Pair<GamePlayer2, GamePlayer2>?,
             challengeOutcome: ChallengeOutcome?) {
        binding.penalty.text = item.getLabel(resources, sharedPreferences, challengeInfo, challengeOutcome)
    }
}
