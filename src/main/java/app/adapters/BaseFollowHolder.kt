/*
 * Base for follow-list view holders. It keeps the bound FollowingPlayer and wires a close view to
 * a confirmation dialog with cancel and validate buttons. Validate passes the bound item's
 * invitationId to onStopFollowing, and cancel does nothing. bindItem must have run before the
 * close view is tapped; with no item bound, no dialog appears.
 */
package app.adapters

import android.view.View
import app.model2.FollowingPlayer
import app.ui.holder.BindableViewHolder
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

abstract class BaseFollowHolder(
    view: View,
    private val onStopFollowing: (String?) -> Unit,
    closeView: View
): BindableViewHolder(view) {

    /**
     * Changes only through bindItem and stays null until the first bind.
     */
    protected var item: FollowingPlayer? = null
        private set

    /**
     * The item is captured when the dialog opens, so a rebind while the dialog is showing does not
     * change which invitation validate stops.
     */
    private fun showStopConfirmDialog(holder: BaseFollowHolder, view: View, v2: View) {
        holder.item?.let { item ->
            PictureDialogBuilder(view.context).apply {
                setCompact(false)
                setIcon(
                    R.drawable.ic_action_broadcast_bold_24px,
                    R.string.broadcast,
                    R.string.stop_follwing_game_confirmation_question,
                    DialogIconSize.DEFAULT,
                )
                addButton(android.R.string.cancel, ::doNothing)
                addButton(R.string.validate, { stopFollowing(holder, item) })
            }
                .build()
                .show()
        }
    }

    /**
     * Used as the cancel button's callback.
     */
    private fun doNothing() {

    }

    private fun stopFollowing(holder: BaseFollowHolder, item: FollowingPlayer) {
        holder.onStopFollowing(item.invitationId)
    }

    open fun bindItem(item: FollowingPlayer) {
        this.item = item
    }

    init {
        // The dialog is built from the holder's own view, not the clicked close button
        closeView.setOnClickListener { v ->
            showStopConfirmDialog(this, view, v)
        }
    }
}
