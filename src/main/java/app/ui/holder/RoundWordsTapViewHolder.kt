/*
 * Shows a round's words, and lets a tap open the round for editing. Each word becomes a WordView
 * in the first group. All three groups get a click listener that looks up the scoreboard activity
 * and its presenter. The listener opens the edit dialog only when the value from presenter.round
 * is not terminated and a player is known.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import app.ui.binding.NormalRoundBinding
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.custom.WordView

class RoundWordsTapViewHolder(private val binding: NormalRoundBinding) :
    BaseRoundViewHolder(binding.root) {
    private val roundScoreView: AppCompatTextView = binding.roundScore

    override fun getScoreView(): AppCompatTextView {
        return roundScoreView
    }

    private fun onGroupClick(gamePlayer: GamePlayer2?, round: ScrabbleRound, view: View) {
        // If the activity, its presenter or presenter.round is null, the tap does nothing.
        val activity: ScoreBoardActivity? = getScoreBoardActivity()
        activity?.presenter?.round?.let { game ->
            if (!game.isTerminated() && gamePlayer != null) {
                showEditRoundDialog(game, gamePlayer, round)
            }
        }
    }



    /**
     *
     * @param round the round, holding its words and score
     */
    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, turn: Int) {
        super.bind(round, gamePlayer, turn)
        // Word views from the earlier round bound to this recycled holder are removed first.
        binding.firstGroup.removeAllViews()
        // Every word goes into firstGroup. secondGroup and thirdGroup get no views here, only
        // click listeners.
        round.roundWordList?.forEach {
            val view = WordView(binding.root.context)
            view.populate(it.wordLetters, round.eScrabbleLanguage)
            binding.firstGroup.addView(view)
        }
        (
                arrayOf(binding.firstGroup, binding.secondGroup, binding.thirdGroup))
            .forEach {
                // Each bind replaces the listeners, so a tap uses the round and player of the
                // latest bind. The tapped view is passed on but not read by onGroupClick.
                it.setOnClickListener { v: View ->
                    onGroupClick(
                        gamePlayer,
                        round,
                        v
                    )
                }
            }
    }
}
