/*
 * Binds one scrabble round into a card showing either its tiles or a penalty marker, plus a row of
 * actions. Each button simply invokes the callback passed in for it. Which buttons are visible
 * depends on the round type and on whether this round is the game's latest round.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EditRoundBinding
import app.game2.Game2
import app.game2.ScrabbleRound
import app.tiles2.GameStatus
import app.tiles2.LetterFrequencyTables
import app.tiles2.RoundType
import net.weltanex.belotescore.ui.custom.tile.MediumTileView

class EditRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = EditRoundBinding.inflate(LayoutInflater.from(context), this)

    fun bindRound(
        game: Game2,
        round: ScrabbleRound,
        onOKClick: () -> Unit,
        onModifyClick: () -> Unit,
        onDisplayRoundClick: () -> Unit,
        onChallengeClick: () -> Unit,
        onDeleteClick: () -> Unit
    ) {
        val roundType = round.roundType
        // Only normal rounds show tiles; any other type shows the penalty view instead. A letter
        // missing from the language table still adds a MediumTileView, just one with no tile set.
        if (roundType == RoundType.NORMAL_ROUND) {
            round.tileList?.forEach { letter ->
                val tile = MediumTileView(context)
                LetterFrequencyTables.tileMapFor(round.eScrabbleLanguage)[letter]?.let {
                    tile.setTile(it)
                }
                binding.letters.addView(tile)
            }
        } else {
            binding.penalty.visibility = View.VISIBLE
        }
        binding.displayRound.apply {
            // The display button is hidden only for irregular draws.
            visibility = if (roundType == RoundType.IRREGULAR_DRAW) View.GONE else View.VISIBLE
            setOnClickListener {
                onDisplayRoundClick.invoke()
            }
        }
        val latestRound = game.latestRound?.second
        // A challenge needs all three conditions: the game status equals IN_PROGRESS's ordinal,
        // this round is the latest one and canBeChallenged returns true (a null latest round
        // counts as false), and the type is not IRREGULAR_DRAW.
        val canBeChallenged = game.status == GameStatus.IN_PROGRESS.ordinal &&
                (latestRound?.id == round.id && (latestRound?.canBeChallenged() ?: false))
                && (roundType != RoundType.IRREGULAR_DRAW)

        binding.challengeRound.apply {
            visibility = if (canBeChallenged) View.VISIBLE else View.GONE
            setOnClickListener {
                onChallengeClick.invoke()
            }
        }

        binding.deleteRound.apply {
            // Delete is offered for an irregular draw wherever it sits, and for other types only
            // on the latest round.
            visibility = if (roundType == RoundType.IRREGULAR_DRAW || latestRound?.id == round.id) View.VISIBLE else View.GONE
            setOnClickListener {
                onDeleteClick.invoke()
            }
        }

        binding.modify.setOnClickListener {
            onModifyClick.invoke()
        }

        binding.okButton.setOnClickListener {
            onOKClick.invoke()
        }

    }
}
