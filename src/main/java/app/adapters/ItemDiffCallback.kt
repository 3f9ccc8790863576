/*
 * Compares FollowingPlayer rows for DiffUtil: two positions have the same contents only when id,
 * following state and follow result all match, with the follow result checked by hasSameContents
 * from GameDiffCallback.
 */
package app.adapters

import app.adapters.GameDiffCallback.Companion.hasSameContents
import app.model2.FollowingPlayer

class ItemDiffCallback(oldList: List<*>, newList: List<*>)
    : ListDiffCallback(oldList, newList) {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition) as FollowingPlayer?
        val newItem = newList.getOrNull(newItemPosition) as FollowingPlayer?
        return oldItem?.id == newItem?.id
                && oldItem?.followingState == newItem?.followingState
                && oldItem?.followResult.hasSameContents(newItem?.followResult)
    }
}
