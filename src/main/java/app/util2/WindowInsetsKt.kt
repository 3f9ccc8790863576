/*
 * Returns the navigation bar height in pixels, preferring the window's current insets and
 * otherwise falling back to the system dimension or an app dimension.
 */
package app.util2

import android.view.Window
import androidx.core.view.WindowInsetsCompat
import net.weltanex.scrabbleassistant.R

fun Window.getNavigationBarHeight(): Int {
    // rootWindowInsets is null until the view is attached.
    decorView.rootView.rootWindowInsets?.let {
        return WindowInsetsCompat.toWindowInsetsCompat(it, null).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }
    val default = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    val desiredHeight = when {
        default > 0 -> default
        else -> R.dimen.drawer_slider_bottom_padding
    }
    return context.resources.getDimensionPixelSize(desiredHeight)
}
