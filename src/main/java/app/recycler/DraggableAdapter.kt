/*
 * Base adapter for lists the user reorders by dragging. It holds the items and answers
 * SwipeDragCallback as its DragListener. It tints the dragged row, clears the tint, and moves
 * entries in items. Subclasses supply the drag handle view and the binding.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.setBackgroundColorRes
import java.util.Collections
import net.weltanex.scrabbleassistant.R

abstract class DraggableAdapter<T> : RecyclerView.Adapter<DraggableAdapter.DraggableViewHolder>(),
    SwipeDragCallback.DragListener {

    var items: MutableList<T>? = null

    abstract class DraggableViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        /**
         * The whole row, recoloured on highlight and reset.
         */
        val container: View = rowView
        abstract val handle: View
        abstract fun bind(betResult: Any)
    }

    override fun resetHolder(myDraggableViewHolder: DraggableViewHolder) {
        myDraggableViewHolder.container.setBackgroundColorRes(android.R.color.transparent)    }

    override fun highlightHolder(myDraggableViewHolder: DraggableViewHolder) {
        myDraggableViewHolder.container.setBackgroundColorRes(R.color.colorSurfaceVariant)
    }

    override fun onItemMoved(startPosition: Int, endPosition: Int) {
        items?.let {
            // Adjacent swaps shift the items in between by one. Example: [a,b,c,d,e] moved from 1
            // to 4 becomes [a,c,d,e,b].
            if (startPosition < endPosition) {
                for (index in startPosition until endPosition) {
                    Collections.swap(it, index, index + 1)
                }
            } else {
                for (index in startPosition downTo endPosition + 1) {
                    Collections.swap(it, index, index - 1)
                }
            }
            // If items is null, nothing is moved and nothing is notified.
            notifyItemMoved(startPosition, endPosition)
        }
    }
}
