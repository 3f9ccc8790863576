package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util2.heightDp
import app.util2.widthDp
import kotlin.math.min

/**
 * Converts device independent pixels to pixels, based on the current device display density.
 *
 * @param resources [Resources] instance.
 * @param dp Number of dps to convert.
 * @return Converted number of dps into pixel values.
 */
fun dpToPx(resources: Resources, dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * Converts pixels to device independent pixels, based on the current device display density.
 *
 * @param resources [Resources] instance.
 * @param px Number of pixels to convert.
 * @return Converted number of pixels into dp values.
 */
fun pxToDp(resources: Resources, px: Float): Float {
    // For example, at density 2.0, 48 px gives 24 dp.
    return px / resources.displayMetrics.density
}

/**
 * Determine if device is a tablet.
 *
 * @param resources Contains application resources.
 * @return true if the device is a tablet, false otherwise.
 */
fun isTablet(resources: Resources): Boolean {
    // Using the smaller side makes the result the same in portrait and landscape. For example, 600
    // by 960 dp counts as a tablet.
    return min(
        resources.displayMetrics.widthDp,
            resources.displayMetrics.heightDp
    ) >= 600
}

/**
 * Get standard action bar size.
 *
 * @param context Contains theme properties.
 * @return The device dependent actionbar size.
 */
fun getActionBarSize(context: Context): Int {
    val styledAttributes =
        context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    // Returns -1 when the theme does not resolve actionBarSize.
    val actionBarSize = styledAttributes.getDimensionPixelSize(0, -1)
    // Recycled once the value is read, since the typed array must not be used after this.
    styledAttributes.recycle()

    return actionBarSize
}

fun Activity.hideKeyboard() {
    try {
        val inputManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // check if no view has focus:
        val currentFocusedView: View = currentFocus ?: View(this)

        inputManager?.hideSoftInputFromWindow(
            currentFocusedView.windowToken,
            0
        )
    } catch (e: Exception) {
        // ignored
    }
}
