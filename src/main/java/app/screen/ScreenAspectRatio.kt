/*
 * Returns the display's longer pixel side divided by its shorter one, e.g. 2400 by 1080 gives
 * about 2.22.
 */
package app.screen

import android.content.res.Resources

fun computeAspectRatio(resources: Resources): Float {
    val width = resources.displayMetrics.widthPixels
    val height = resources.displayMetrics.heightPixels
    return maxOf(width, height).toFloat() / minOf(width, height)
}
