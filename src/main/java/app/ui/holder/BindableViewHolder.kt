/*
 * Base for holders whose bind takes an untyped item to cast.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any?)
}
