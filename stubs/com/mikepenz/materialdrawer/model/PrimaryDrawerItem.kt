// Stand-in for MaterialDrawer's com.mikepenz.materialdrawer.model.PrimaryDrawerItem: a drawer row with
// an icon and a name (both resource ids), built in code; the selected row is highlighted, and a
// tinted icon takes the text color.
package com.mikepenz.materialdrawer.model

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PrimaryDrawerItem : BaseDrawerItem() {
    /** String resource id of the name; 0 for none. */
    var nameRes: Int = 0

    /** Drawable resource id of the icon; 0 for none. */
    var iconRes: Int = 0

    var isIconTinted: Boolean = false

    override fun getType(): Int = TYPE

    override fun getLayoutRes(): Int = 0

    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = (48 * density).toInt()
            setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isClickable = true
            addView(ImageView(context), LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()).apply {
                marginEnd = (32 * density).toInt()
            })
            addView(TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) })
        }
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder = ViewHolder(v)

    override fun bindView(holder: RecyclerView.ViewHolder) {
        super.bindView(holder)
        val row = holder.itemView as LinearLayout
        val icon = row.getChildAt(0) as ImageView
        val name = row.getChildAt(1) as TextView
        if (nameRes != 0) name.setText(nameRes) else name.text = null
        if (iconRes != 0) icon.setImageResource(iconRes) else icon.setImageDrawable(null)
        if (isIconTinted) icon.setColorFilter(name.currentTextColor) else icon.clearColorFilter()
        row.setBackgroundColor(if (isSelected) Color.argb(0x22, 0, 0, 0) else Color.TRANSPARENT)
    }

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE = 0x0d7a0001
    }
}
