package app.tiles2

import androidx.annotation.StringRes

/**
 * An option shown in a list by its label alone.
 */
interface LabelledOption {
    @get:StringRes
    val labelRes: Int
}
