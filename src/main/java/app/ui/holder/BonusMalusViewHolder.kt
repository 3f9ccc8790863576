package app.ui.holder

import androidx.appcompat.widget.AppCompatTextView
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import app.tiles2.RoundType
import app.ui.binding.PlayerRoundChallengeBonusMalusBinding

/**
 * Round cell of a bonus or malus (failed challenge, irregular draw): the round type's label and
 * the points.
 */
class BonusMalusViewHolder(private val binding: PlayerRoundChallengeBonusMalusBinding) :
    BaseRoundViewHolder(binding.root) {

    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, position: Int) {
        super.bind(round, gamePlayer, position)
        binding.bonusMalusLabel.setText(RoundType.fromId(round.type).labelRes)
    }

    override fun getScoreView(): AppCompatTextView = binding.roundScore
}
