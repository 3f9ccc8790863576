/*
 * Shared base for round rows in the score board list. bind writes the round score into whatever
 * view the subclass returns from getScoreView and shades the row by position parity. Subclasses
 * call showEditRoundDialog to open a dialog whose actions are routed to the hosting
 * ScoreBoardActivity. The activity is looked up on demand from the item context, so a row hosted
 * elsewhere still binds, but its dialog actions do nothing.
 */
package app.ui.holder

import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.game2.Game2
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.custom.EditRoundView
import net.weltanex.scrabbleassistant.R
import app.tiles2.RoundType

abstract class BaseRoundViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), RoundBinder {

    /**
     * May return null, in which case bind leaves the score text untouched.
     */
    protected abstract fun getScoreView(): AppCompatTextView?

    protected var gamePlayer: GamePlayer2? = null

    override fun bind(round: ScrabbleRound, gamePlayer: GamePlayer2?, position: Int) {
        getScoreView()?.let { view ->
            view.text = round.score.toString()
        }
        // Alternating shading: positions 0, 2 and 4 take R.color.odd_row, and positions 1 and 3
        // take R.color.even_row.
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (position % 2 == 0) R.color.odd_row else R.color.even_row
            )
        )
    }

    // The item context is either the activity itself or a wrapper around it.
    protected fun getScoreBoardActivity(): ScoreBoardActivity? {
        val ctx = itemView.context
        // Only one wrapper level is unwrapped, so a context wrapped twice yields null.
        return if (ctx is ScoreBoardActivity) {
            ctx
        } else {
            (ctx as? ContextWrapper)?.baseContext as? ScoreBoardActivity
        }
    }

    protected fun showEditRoundDialog(game: Game2, gamePlayer: GamePlayer2, round: ScrabbleRound) {
        val context = itemView.context
        val editRoundView = EditRoundView(context)
        // The dialog is created before bindRound so the callbacks below can capture it and dismiss
        // it after acting.
        val alertDialog: AlertDialog = AlertDialog.Builder(context, R.style.Theme_Score_Transparent_AlertDialogStyle)
            .setView(editRoundView)
            .create()
        editRoundView.bindRound(
            game,
            round,
            { alertDialog.dismiss() },
            {
                val activity = getScoreBoardActivity()
                // Irregular-draw rounds open their own dialog instead of going through the usual
                // modify flow.
                if (round.roundType == RoundType.IRREGULAR_DRAW) {
                    activity?.showIrregularDrawDialog(round)
                } else {
                    activity?.let {
                        activity.onModifyRound(
                            game,
                            round,
                            gamePlayer,
                            null
                        )
                    }
                }
                alertDialog.dismiss()
            },
            {
                getScoreBoardActivity()?.showRound(round)
                alertDialog.dismiss()
            },
            {
                getScoreBoardActivity()?.checkWordsAndShow()
                alertDialog.dismiss()
            },
            {
                val activity = getScoreBoardActivity()
                // Here too an irregular draw takes a separate path: it shows players through the
                // presenter instead of asking to discard the last turn.
                if (round.roundType == RoundType.IRREGULAR_DRAW) {
                    activity?.presenter?.showPlayers(round)
                } else {
                    activity?.confirmDiscardLastTurn()
                }
                alertDialog.dismiss()
            }
        )
        alertDialog.show()
    }

}
