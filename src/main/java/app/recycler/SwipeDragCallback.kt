/*
 * Callback for ItemTouchHelper that lets rows move only up and down and sends each event to a
 * DragListener. A selected row is highlighted, the highlight is removed in clearView, and each hop
 * over a neighbour becomes onItemMoved. Long press does not start a drag, so drags begin only when
 * started explicitly.
 */
package app.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.recycler.DraggableAdapter.DraggableViewHolder

class SwipeDragCallback(private val mAdapter: DragListener) : ItemTouchHelper.Callback() {

    interface DragListener {
        fun resetHolder(holder: DraggableViewHolder)
        fun highlightHolder(holder: DraggableViewHolder)
        fun onItemMoved(startPosition: Int, endPosition: Int)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any state other than idle (dragging or swiping) highlights the row; the idle call falls
        // through to super only.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is DraggableViewHolder) {
                mAdapter.highlightHolder(viewHolder)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is DraggableViewHolder) {
            mAdapter.resetHolder(viewHolder)
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The swipe flags are 0, so no swipe direction is allowed even though
        // isItemViewSwipeEnabled returns true.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper that the hop happened, so a long drag arrives as a
        // series of one-step moves between current adapter positions.
        mAdapter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
