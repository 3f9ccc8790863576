/*
 * Extends the follow holder for remote game cells. Each view passed in reports the bound
 * FollowingPlayer through onGameSelected when clicked. The cell's close container serves as the
 * stop-following button.
 */
package app.adapters

import android.view.View
import app.model2.FollowingPlayer
import app.ui.binding.RemoteAcceptedGameCellBinding

abstract class SelectableGameHolder(
    private val binding: RemoteAcceptedGameCellBinding,
    onStopFollowing: (String?) -> Unit,
    onGameSelected: (FollowingPlayer) -> Unit,
    views: Array<View>? = null,
) : BaseFollowHolder(binding.root, onStopFollowing, binding.closeContainer) {

    init {
        // With views null, no row selection is wired and only the close button responds.
        if (views != null) {
            for (cellView in views) {
                cellView.setOnClickListener {
                    notifyGameSelected(
                        onGameSelected = onGameSelected, cellView
                    )
                }
            }
        }
    }

    private fun notifyGameSelected(onGameSelected: (FollowingPlayer) -> Unit, v: View) {
        val item = item
        // Clicks before the first bindItem find no item and are ignored.
        if (item != null) {
            onGameSelected.invoke(item)
        }
    }

    protected fun getBinding(): RemoteAcceptedGameCellBinding {
        return binding
    }
}
