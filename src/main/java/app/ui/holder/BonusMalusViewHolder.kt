/*
 * Shows a bonus or penalty round, with a text label picked from its round type and score sign.
 * bind must run before clicks do anything, because it stores the round and player that the click
 * handler reads. Only irregular-draw rounds respond to clicks, opening the shared edit dialog
 * while the game is still running.
 */
package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PlayerRoundChallengeBonusMalusBinding
import app.game2.Game2
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.scrabbleassistant.R
import app.tiles2.RoundType

class BonusMalusViewHolder(binding: PlayerRoundChallengeBonusMalusBinding) :
    BaseRoundViewHolder(binding.root) {

    private val bonusMalusLabelView = binding.bonusMalusLabel
    private val roundScoreView = binding.roundScore
    private var round: ScrabbleRound? = null
    private val resources = binding.root.resources

    init {
        arrayOf(
            binding.bonusMalusLabel,
            binding.roundScore
        ).forEach { view ->
            view.setOnClickListener {
                // A click does nothing unless a ScoreBoardActivity, its presenter's current game
                // and a stored player are all present and the game is not terminated.
                if (round != null && round?.roundType == RoundType.IRREGULAR_DRAW) {
                    val activity: ScoreBoardActivity = getScoreBoardActivity() ?: return@setOnClickListener
                    val game: Game2 = activity.presenter.round ?: return@setOnClickListener
                    this.gamePlayer?.let { gamePlayer ->
                        if (!game.isTerminated()) {
                            showEditRoundDialog(game, gamePlayer, round!!)
                        }
                    }
                }
            }
        }
    }

    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, position: Int) {
        // The base bind runs first to fill the score and row colour.
        super.bind(round, gamePlayer, position)
        this.round = round
        this.gamePlayer = gamePlayer
        bonusMalusLabelView.text = when (round.roundType) {
            RoundType.FAILED_CHALLENGE_BONUS_MALUS -> {
                resources.getString(
                    when {
                        // The sign decides the wording: a score of -5 gives the penalty text,
                        // while 0 or any positive score gives the bonus text.
                        round.score < 0 -> R.string.penalty_for_wrong_challenge
                        else -> R.string.bonus_for_wrong_challenge
                    }
                )
            }
            RoundType.IRREGULAR_DRAW -> {
                resources.getString(R.string.penalty_for_irregular_draw)
            }
            else -> ""
        }
    }

    override fun getScoreView(): AppCompatTextView? {
        return roundScoreView
    }
}
