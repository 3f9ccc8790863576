/*
 * Adds a helper that detaches a view from its parent group.
 */
package app.consent

import android.view.View
import android.view.ViewGroup

/**
 * Returns true after removing the view from a ViewGroup parent. If there is no parent, or the
 * parent is not a ViewGroup, it does nothing and returns false.
 */
fun View.removeFromParent(canInvalidate: Boolean = true): Boolean {
    return (parent as? ViewGroup)?.let {
        if (canInvalidate) {
            it.removeView(this)
        } else {
            it.removeViewInLayout(this) // Skips the layout request and invalidation
        }
        true
    } ?: false
}
