/*
 * Tints a drawable by wrapping it with DrawableCompat and tinting the wrapper.
 */
package app.util2

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setTint(@ColorInt color: Int) {
    val wrapped = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrapped, color)
}
