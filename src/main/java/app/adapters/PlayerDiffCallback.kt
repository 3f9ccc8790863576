/*
 * Tells DiffUtil that a Player row changed when its game count, creation date, name, active flag
 * or id differs, while item identity comes from the base class id check.
 */
package app.adapters

import net.weltanex.belotescore.data.models.Player

class PlayerDiffCallback(oldList: List<*>, newList: List<*>)
    : ListDiffCallback(oldList, newList) {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList.getOrNull(oldItemPosition) as Player?
        val newItem = newList.getOrNull(newItemPosition) as Player?
        return oldItem?.gameCount == newItem?.gameCount
                && oldItem?.creationDate == newItem?.creationDate
                && oldItem?.playerName == newItem?.playerName
                && oldItem?.active == newItem?.active
                && oldItem?.id == newItem?.id
    }
}
