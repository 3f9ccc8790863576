/*
 * Installs a CoordinatorLayout behavior for a FloatingActionButton whose getInsetDodgeRect
 * override always returns false, so the button offers no rectangle for other views to dodge.
 */
package net.weltanex.belotescore.ui.custom.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/***
 * FloatingActionButton behavior that does not provide its own inset dodge rect.
 */
class MyFabBehavior @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FloatingActionButton.Behavior(context, attrs) {
    override fun getInsetDodgeRect(
        parent: CoordinatorLayout, child: FloatingActionButton, rect: Rect
    ): Boolean {
        // Returning false tells CoordinatorLayout that no rect was filled in, so siblings are not
        // moved out of this button's way.
        return false
    }
}
