/*
 * Spinner of penalty types whose adapter is rebuilt each time the players supplier is assigned,
 * and the supplier is passed on to the adapter for later calls. Reading and writing the value both
 * go through the adapter's available penalties, which setChallengedPlayerMode narrows to one
 * challenge outcome.
 */
package net.weltanex.belotescore.ui.custom.penaltyspinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.game2.GamePlayer2
import app.model2.ChallengeOutcome
import penalty.PenaltyAdapter
import penalty.PenaltyType
import app.util2.appear

class PenaltySpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : AppCompatSpinner(context, attrs, defStyleAttr) {

    var players: () -> Pair<GamePlayer2, GamePlayer2>? = { null }
        set(value) {
            field = value
            penaltyAdapter = PenaltyAdapter(context, field)
            adapter = penaltyAdapter
        }

    var penaltyAdapter: PenaltyAdapter? = null

    fun getValue(): PenaltyType {
        // The adapter lists only the penalties that fit the outcome, so the item is read from it;
        // no selection throws.
        return selectedItem as PenaltyType
    }

    fun setValue(value: PenaltyType) {
        // Uses the value's index within the adapter's available list, and the enum ordinal only
        // when no adapter exists.
        setSelection(penaltyAdapter?.availablePenalties()?.indexOf(value) ?: value.ordinal)
    }

    fun setChallengedPlayerMode(wordChallengeValidityResult: ChallengeOutcome) {
        appear()
        penaltyAdapter?.updateChallengeResult(wordChallengeValidityResult)
        penaltyAdapter?.notifyDataSetChanged()
        // Reads as (size ?: 0) > 1, so one entry or no adapter disables it.
        isEnabled = penaltyAdapter?.availablePenalties()?.size ?: 0 > 1
    }
}
