package penalty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.game2.GamePlayer2
import app.model2.ChallengeOutcome
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltyCell
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltyDropdownCell

/**
 * The challenge penalties the spinner offers. Until the challenge is decided every penalty is
 * listed; once decided, only those that fit the outcome: a challenge on valid words only costs the
 * challenger, invalid words only cost the challenged player the turn, and both together give the
 * combined forfeit choices. players supplies (challenged, challenger) for the labels.
 */
class PenaltyAdapter(
    private val context: Context,
    private val players: () -> Pair<GamePlayer2, GamePlayer2>?
) : BaseAdapter() {

    private var challengeOutcome: ChallengeOutcome? = null

    fun updateChallengeResult(outcome: ChallengeOutcome) {
        challengeOutcome = outcome
    }

    fun availablePenalties(): List<PenaltyType> {
        val outcome = challengeOutcome ?: return PenaltyType.entries
        return when {
            outcome.invalidWords.isEmpty() -> listOf(
                PenaltyType.NO_PENALTY_FOR_CHALLENGER,
                PenaltyType.PENALTY_CHALLENGER_LOSES_TURN,
                PenaltyType.PENALTY_CHALLENGE_MINUS,
                PenaltyType.PENALTY_CHALLENGE_PLUS,
            )
            outcome.validWords.isEmpty() -> listOf(PenaltyType.CHALLENGED_PENALTY)
            else -> listOf(
                PenaltyType.FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER,
                PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGER_LOSES_TURN,
                PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS,
                PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS,
            )
        }
    }

    override fun getCount(): Int = availablePenalties().size

    override fun getItem(position: Int): PenaltyType = availablePenalties()[position]

    override fun getItemId(position: Int): Long = getItem(position).ordinal.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cell = (convertView as? PenaltyCell) ?: PenaltyCell(context)
        cell.bind(getItem(position), players(), challengeOutcome)
        return cell
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cell = (convertView as? PenaltyDropdownCell) ?: PenaltyDropdownCell(context)
        cell.bind(getItem(position), players(), challengeOutcome)
        return cell
    }
}
