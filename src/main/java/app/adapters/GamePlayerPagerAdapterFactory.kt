/*
 * A BaseListAdapter whose only override creates each row, inflating a player cell (not attached to
 * the parent) into a PlayerRoundViewHolder.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CellGameHistoryPlayerBinding
import app.ui.holder.PlayerRoundViewHolder

class GamePlayerPagerAdapterFactory : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerRoundViewHolder =
        PlayerRoundViewHolder(
            CellGameHistoryPlayerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
