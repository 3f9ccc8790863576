/*
 * Draws a Drawable as a divider between adjacent children of a list laid out by a
 * LinearLayoutManager. getItemOffsets reserves divider space before every item except adapter
 * position 0. It also stores the layout orientation in a field, and onDraw reads that field to
 * pick the drawing routine. The layout manager must be a LinearLayoutManager or the cast fails.
 */
package app.recycler

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val mDivider: Drawable) :
    RecyclerView.ItemDecoration() {

    /**
     * Starts at 0, the value of LinearLayoutManager.HORIZONTAL, so drawing assumes a horizontal
     * list until getItemOffsets has read the real orientation.
     */
    private var orientation = 0

    private fun drawVertical(canvas: Canvas, recyclerView: RecyclerView) {
        val top = recyclerView.paddingTop
        val bottom = recyclerView.height - recyclerView.paddingBottom
        val childCount = recyclerView.childCount
        // The range stops before the last child, so there is no trailing divider: 4 children get
        // dividers after children 0, 1 and 2, while 0 or 1 child gets none.
        for (child in 0..childCount - 2) {
            val view = recyclerView.getChildAt(child)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // The line starts just past the child's right edge and its right margin, is one
            // intrinsic width wide, and spans the padded height.
            val left = view.right + layoutParams.rightMargin
            val right = left + mDivider.intrinsicWidth
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }
    }

    private fun drawHorizontal(canvas: Canvas, recyclerView: RecyclerView) {
        val left = recyclerView.paddingLeft
        val right = recyclerView.width - recyclerView.paddingRight
        val childCount = recyclerView.childCount
        for (child in 0..childCount - 2) {
            val view = recyclerView.getChildAt(child)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // The line starts just below the child's bottom edge and its bottom margin, is one
            // intrinsic height tall, and spans the padded width.
            val top = view.bottom + layoutParams.bottomMargin
            val bottom = top + mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // No divider space before the first item
        if (position == 0) {
            return
        }
        orientation = (parent.layoutManager as LinearLayoutManager).orientation
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // This gap sits where drawVertical paints the line after the previous child.
            outRect.left = mDivider.intrinsicWidth
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = mDivider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Horizontal lists get vertical divider lines, vertical lists horizontal ones
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(canvas, parent)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(canvas, parent)
        }
    }
}
