/*
 * Serves as the base RecyclerView adapter over a nullable, untyped item list. Binding looks up the
 * item at the row's position and passes it to the holder's bind. A null list counts as zero rows.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.BindableViewHolder

abstract class BaseListAdapter: RecyclerView.Adapter<BindableViewHolder>() {

    private var items: List<Any>? = null

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    /**
     * getItemCount and bindHolder both read the items through this method, so a subclass that
     * overrides it changes what is counted and bound.
     */
    open fun getItems(): List<Any>? = items

    open fun bindHolder(holder: BindableViewHolder, position: Int) {
        getItems()?.getOrNull(position)?.let { holder.bind(it) }
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged rebinds every row without working
     * out which items changed.
     */
    open fun setItems(items: List<Any>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getItems()?.size ?: 0
}
