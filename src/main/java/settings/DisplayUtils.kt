/*
 * Screen width in dp: 1080 pixels at density 2.75 gives about 392.7.
 */
package settings

import android.util.DisplayMetrics

val DisplayMetrics.screenWidthDp: Float get() =
    widthPixels / density
