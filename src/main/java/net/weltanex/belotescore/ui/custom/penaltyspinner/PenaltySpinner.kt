package net.weltanex.belotescore.ui.custom.penaltyspinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.model2.ChallengeOutcome
import penalty.PenaltyAdapter
import penalty.PenaltyType
import util.appear

class PenaltySpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : AppCompatSpinner(context, attrs, defStyleAttr) {

    /**
     * Assigning a provider replaces the adapter, so a challenge result held by the old adapter is
     * dropped.
     */
    var players: () -> Nothing? = { null }
        set(value) {
            field = value
            penaltyAdapter = PenaltyAdapter(context, field)
            adapter = penaltyAdapter
        }

    var penaltyAdapter: PenaltyAdapter? = null

    fun getValue(): PenaltyType {
        // Positions are taken as PenaltyType ordinals. The adapter must list every entry in
        // declaration order, and a position of -1 (no selection) throws.
        return PenaltyType.entries[selectedItemPosition]
    }

    fun setValue(value: PenaltyType) {
        setSelection(value.ordinal)
    }

    fun setChallengedPlayerMode(wordChallengeValidityResult: ChallengeOutcome) {
        appear(this)
        penaltyAdapter?.updateChallengeResult(wordChallengeValidityResult)
        penaltyAdapter?.notifyDataSetChanged()
        // Disabled when one or no penalty is available, or when no adapter is set yet.
        isEnabled = penaltyAdapter?.availablePenalties()?.size ?: 0 > 1
    }
}
