/*
 * Base DiffUtil callback over two untyped lists that treats items as the same when their
 * BaseEntity ids match, leaving content equality to subclasses.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import entity.BaseEntity

abstract class ListDiffCallback(
    protected val oldList: List<*>,
    protected val newList: List<*>
) : DiffUtil.Callback() {

    // Check if items represent the same object
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Every item must be a BaseEntity or the cast throws; out-of-range positions give null,
        // and two nulls count as the same item.
        val oldItem = oldList.getOrNull(oldItemPosition) as BaseEntity?
        val newItem = newList.getOrNull(newItemPosition) as BaseEntity?
        return oldItem?.id == newItem?.id
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
}
