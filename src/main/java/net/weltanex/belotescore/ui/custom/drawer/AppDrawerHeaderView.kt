/*
 * Fills a FrameLayout with the drawer header layout at construction, attaching the inflated views
 * as its children.
 */
package net.weltanex.belotescore.ui.custom.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.CustomDrawerAppHeaderBinding

class AppDrawerHeaderView(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    init {
        // The binding is not stored, so the header's views are reachable only through the view
        // tree.
        CustomDrawerAppHeaderBinding.inflate(LayoutInflater.from(context), this)
    }
}
