// Stand-in for MaterialDrawer's com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
// (materialdrawer is not served here): the drawer's content, a vertical column of an optional header
// view, a scrolling list of items and the sticky footer items. Positions count the header as
// position 0 when there is one, as the library does. A click on an item selects it (when
// selectable) and calls onDrawerItemClickListener.
package com.mikepenz.materialdrawer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class MaterialDrawerSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val items = mutableListOf<IDrawerItem<*>>()
    private val stickyItems = mutableListOf<IDrawerItem<*>>()
    private val headerContainer = FrameLayout(context)
    private val list = RecyclerView(context)
    private val footer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** Called with the clicked view (null when a selection fires it), the item and its position. */
    var onDrawerItemClickListener: ((View?, IDrawerItem<*>, Int) -> Boolean)? = null

    /**
     * Held only: this stand-in never closes the drawer itself (the app turns this off and closes it).
     * Closing would call DrawerLayout, whose supertype Openable needs androidx.customview 1.1.0.
     */
    var closeOnClick: Boolean = true

    /** Held only; this stand-in draws no footer shadow. */
    var stickyFooterShadow: Boolean = true

    /** Held only; this stand-in does not tint the status bar. */
    var tintStatusBar: Boolean = true

    /** Held only; this stand-in adds no status bar padding above the header. */
    var headerPadding: Boolean = true

    var headerView: View? = null
        set(value) {
            field = value
            headerContainer.removeAllViews()
            if (value != null) headerContainer.addView(value)
        }

    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = ItemAdapter()

    /** The DrawerLayout this slider is a drawer of, if any. */
    val drawerLayout: DrawerLayout?
        get() = parent as? DrawerLayout

    /** The selected item's position, or -1. */
    val selectedItemPosition: Int
        get() = items.indexOfFirst { it.isSelected }.let { if (it < 0) -1 else it + headerOffset() }

    init {
        // The window's background, as the library's slider has, so the items are not drawn over the screen.
        background = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground)).run { getDrawable(0).also { recycle() } }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerContainer, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            addView(footer, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Selects the item at position (header counted); with fireOnClick the click listener runs too. */
    @JvmOverloads
    fun setSelectionAtPosition(position: Int, fireOnClick: Boolean = true): Boolean {
        val index = position - headerOffset()
        val item = items.getOrNull(index) ?: return false
        if (!item.isSelectable) return false
        select(item)
        if (fireOnClick) onDrawerItemClickListener?.invoke(null, item, position)
        return true
    }

    /** Selects the item with this identifier; with fireOnClick the click listener runs too. */
    @JvmOverloads
    fun setSelection(identifier: Long, fireOnClick: Boolean = true) {
        val index = items.indexOfFirst { it.identifier == identifier }
        if (index >= 0) setSelectionAtPosition(index + headerOffset(), fireOnClick)
    }

    internal fun addItemList(newItems: List<IDrawerItem<*>>) {
        items.addAll(newItems)
        adapter.notifyDataSetChanged()
    }

    internal fun replaceItems(newItems: List<IDrawerItem<*>>) {
        newItems.forEach { it.isSelected = false }
        items.clear()
        items.addAll(newItems)
        adapter.notifyDataSetChanged()
    }

    internal fun addStickyItemList(newItems: List<IDrawerItem<*>>) {
        for (item in newItems) {
            stickyItems.add(item)
            val view = item.createView(footer)
            val holder = item.createViewHolder(view)
            item.bindView(holder)
            view.setOnClickListener { onClick(it, item, stickyItems.indexOf(item)) }
            footer.addView(view)
        }
    }

    private fun headerOffset() = if (headerView != null) 1 else 0

    private fun select(item: IDrawerItem<*>) {
        items.forEach { it.isSelected = it === item }
        adapter.notifyDataSetChanged()
    }

    private fun onClick(view: View, item: IDrawerItem<*>, position: Int) {
        if (item.isSelectable && items.contains(item)) select(item)
        onDrawerItemClickListener?.invoke(view, item, position)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].getType()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = items.first { it.getType() == viewType }
            return item.createViewHolder(item.createView(parent))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            item.bindView(holder)
            holder.itemView.setOnClickListener {
                onClick(it, item, holder.bindingAdapterPosition + headerOffset())
            }
        }
    }
}
