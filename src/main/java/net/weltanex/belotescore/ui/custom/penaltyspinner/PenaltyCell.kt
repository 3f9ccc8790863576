/*
 * Shows the label of one penalty type in a cell. The penalty type works out the wording from
 * resources, preferences, the challenge pair and the challenge outcome.
 */
package net.weltanex.belotescore.ui.custom.penaltyspinner

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import app.model2.ChallengeOutcome
import app.ui.binding.CellPenaltyBinding
import app.game2.GamePlayer2
import javax.inject.Inject
import penalty.PenaltyType

class PenaltyCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0)
    : PenaltyCellBase(context, attrs, defStyleAttr) {

    /**
     * Must be set before bind runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val binding = CellPenaltyBinding.inflate(LayoutInflater.from(context), this)

    fun bind(item: PenaltyType, challengeInfo: Pair<GamePlayer2, GamePlayer2>?,
             challengeOutcome: ChallengeOutcome?) {
        // Either challenge argument may be null.
        binding.penalty.text = item.getLabel(resources, sharedPreferences, challengeInfo, challengeOutcome)
    }
}
