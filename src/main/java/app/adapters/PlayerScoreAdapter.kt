/*
 * Lists player scores at game end and lets the user overwrite one by hand. Tapping a row opens a
 * dialog holding a manual input view, and confirming writes the entered value into that
 * PlayerScore in place and redraws the list. setPlayers stores the list reference without
 * notifying, so callers must refresh the adapter after calling it.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.jallalor.PlayerScore
import app.ui.binding.EndGameManualInputCellBinding
import app.ui.holder.PlayerHolder
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.EndGameManualInputView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

class PlayerScoreAdapter(
    private val context: Context
) : RecyclerView.Adapter<PlayerHolder>() {

    private var players: List<PlayerScore>? = null

    override fun onBindViewHolder(holder: PlayerHolder, position: Int) {
        // This uses get, not getOrNull, so a position past the list end throws, while a null list
        // just skips binding.
        players?.get(position)?.let {
            holder.bind(it) {
                // The position is captured at bind time, so the edit applies to whatever entry
                // holds that index when OK is pressed.
                showEditDialog(position, it)
            }
        }
    }

    private fun showEditDialog(position: Int, player: Player) {
        val inputView = EndGameManualInputView(context)
        inputView.showManualInput(player)
        PictureDialogBuilder(context, 400).apply {
            setViews(R.drawable.ic_action_edit_24px, R.string.round_manual_input,
                DialogIconSize.DEFAULT, inputView)
            addButton(android.R.string.cancel)
            addButton(android.R.string.ok, {
                saveManualInput(position, inputView)
            })
        }.build().show()
    }

    private fun saveManualInput(position: Int, inputView: EndGameManualInputView) {
        players?.getOrNull(position)?.let {
            // The PlayerScore object itself changes, so anyone holding the list passed to
            // setPlayers sees the new score as well.
            it.score = inputView.inputValue
        }
        // The whole list is redrawn even though only one row changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EndGameManualInputCellBinding.inflate(inflater, parent, false)
        return PlayerHolder(binding)
    }

    override fun getItemCount() = players?.size ?: 0

    fun setPlayers(players: List<PlayerScore>?) {
        this.players = players
    }
}
