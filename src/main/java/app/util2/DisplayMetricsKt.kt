/*
 * Converts screen pixel sizes to dp by dividing them by the density.
 */
package app.util2

import android.util.DisplayMetrics

val DisplayMetrics.heightDp: Float get() = heightPixels / density

val DisplayMetrics.widthDp: Float get() = widthPixels / density
