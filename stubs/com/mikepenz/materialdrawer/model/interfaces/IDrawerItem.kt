// Stand-in for MaterialDrawer's com.mikepenz.materialdrawer.model.interfaces.IDrawerItem (materialdrawer
// is not served here): one row of the drawer, with its identifier, selection state, view type, the
// view it shows and the holder bound to it.
package com.mikepenz.materialdrawer.model.interfaces

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface IDrawerItem<VH : RecyclerView.ViewHolder> {
    var identifier: Long
    var isSelectable: Boolean
    var isSelected: Boolean

    fun getType(): Int
    fun getLayoutRes(): Int

    /** The row's view; by default inflated from getLayoutRes(). */
    fun createView(parent: ViewGroup): View
    fun createViewHolder(v: View): VH

    /** Shows the item's current state in a holder made by createViewHolder. */
    fun bindView(holder: RecyclerView.ViewHolder)
}
