// Stand-in for MaterialDrawer's com.mikepenz.materialdrawer.model.BaseDrawerItem: the base of drawer
// items; a subclass names its layout and view type and makes the holder for the inflated layout.
package com.mikepenz.materialdrawer.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

abstract class BaseDrawerItem : IDrawerItem<RecyclerView.ViewHolder> {
    override var identifier: Long = -1L
    override var isSelectable: Boolean = true
    override var isSelected: Boolean = false

    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false)

    override fun bindView(holder: RecyclerView.ViewHolder) {
        holder.itemView.isSelected = isSelected
    }
}
