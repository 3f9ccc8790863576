/*
 * Shows one observer row and handles its remove-access button. bindObserver stores the observer
 * and fills in the nickname and player text. Pressing the button opens a confirmation dialog, and
 * choosing OK passes the stored observer to the onRemoveAccess callback.
 */
package app.adapters

import android.view.View
import app.ui.binding.FollowersRightsCellBinding
import app.ui.holder.BindableViewHolder
import net.weltanex.belotescore.data.models.GamesObserver
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

class ObserverViewHolder(
    private val binding: FollowersRightsCellBinding,
    private val onRemoveAccess: (GamesObserver) -> Unit
) : BindableViewHolder(binding.root) {

    private var observer: GamesObserver? = null

    override fun bind(value: Any?) {
        // The unchecked cast throws ClassCastException for anything other than a GamesObserver,
        // including null.
        bindObserver(value as GamesObserver)
    }

    init {
        // Registered once per holder, and the dialog reads the observer field when clicked, so it
        // always acts on the most recent bind.
        binding.removeAccess.setOnClickListener { view ->
                showRemoveDialog(
                    this,
                    view
                )
        }
    }


    private fun removeObserver(holder: ObserverViewHolder, observer: GamesObserver) {
        holder.onRemoveAccess.invoke(observer)
    }

    private fun showRemoveDialog(holder: ObserverViewHolder, view: View) {
        // Before the first bind the observer is null, so a tap shows no dialog.
        observer?.let {
            PictureDialogBuilder(holder.binding.root.context).apply {
                this.setMessageWithIcon(
                    R.drawable.ic_remove_access_24px, R.string.delete,
                    holder.binding.root.resources.getString(
                        R.string.remove_access_rights_for_x_confirmation,it.remoteUserNickName
                    )
                )
                this.addButton(android.R.string.cancel)
                this.addButton(android.R.string.ok, { removeObserver(holder, it) })
            }.build().show()
        }
    }


    fun bindObserver(item: GamesObserver) {
        this.observer = item
        binding.remoteUserNickname.text = item.remoteUserNickName
        val player = item.withPlayer
        val playerName = player?.playerName
        // A missing player or a player without a name both fall back to the text for all games.
        if (playerName == null) {
            binding.withPlayer.setText(R.string.all_for_all_the_games)
        } else {
            binding.withPlayer.text =
                binding.root.resources.getString(R.string.with_x, playerName)
        }
    }
}
