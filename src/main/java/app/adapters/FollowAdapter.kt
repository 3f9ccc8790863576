/*
 * Lists followed players as rows of three kinds, chosen by follow status. getItemViewType turns
 * each item's followingState into its enum ordinal, and onCreateViewHolder maps that ordinal back
 * to an accepted, denied or waiting holder. Every holder gets the stop-following callback, and
 * only accepted rows also get the select callback. submitGames diffs the incoming list against the
 * current rows, copies it into the adapter's own list, and then dispatches the changes.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model2.FollowingPlayer
import app.ui.binding.RemoteAcceptedGameCellBinding
import app.ui.binding.RemoteDeniedGameCellBinding
import app.ui.binding.RemoteWaitingCellBinding
import app.ui.holder.BindableViewHolder
import net.weltanex.belotescore.ui.activity.mutlifollow.FollowStatus

class FollowAdapter(
    private val onStopFollowing: (String?) -> Unit,
    private val onGameSelected: (FollowingPlayer) -> Unit,
): RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * Elements are copied in by submitGames, so later structural changes to the caller's list do
     * not reach the rows.
     */
    private val games = arrayListOf<FollowingPlayer>()

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    fun bindHolder(holder: BindableViewHolder, position: Int) {
        games.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // viewType is a FollowStatus ordinal from getItemViewType. Any status other than ACCEPTED
        // or DENIED, including WAITING, gets the waiting cell.
        return if (viewType == FollowStatus.ACCEPTED.ordinal) {
            GameHistoryViewHolder(
                RemoteAcceptedGameCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onStopFollowing,
                onGameSelected,
            )
        } else if (viewType == FollowStatus.DENIED.ordinal) {
            CloseGameViewHolder(
                RemoteDeniedGameCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onStopFollowing,
            )
        } else {
            GameCardHolder(
                RemoteWaitingCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                onStopFollowing,
            )
        }
    }

    /**
     * The diff is computed before games is cleared because the callback compares against games.
     * Clearing first would diff against an empty list and report every row as inserted.
     */
    fun submitGames(newGames: List<FollowingPlayer>) {
        val changes = DiffUtil.calculateDiff(
            ItemDiffCallback(games, newGames),
        )
        games.clear()
        games.addAll(newGames)
        changes.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return games.size
    }

    /**
     * The id is the hash of invitationId. When the row or its invitation id is missing it falls
     * back to the position, so position 3 gives 3.
     */
    override fun getItemId(position: Int): Long {
        return (games.getOrNull(position)?.invitationId?.hashCode() ?: position).toLong()
    }

    /**
     * An out-of-range position or a null state counts as WAITING, which lands in the else branch
     * of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return (games.getOrNull(position)?.followingState ?: FollowStatus.WAITING).ordinal
    }
}
