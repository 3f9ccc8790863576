/*
 * Cuts the name at its first dot, so "a.tar.gz" gives "a", while ".rc" and "a." stay whole.
 */
package app.util2

import java.io.File

fun File.getNameWithoutExtension(): String {
    val firstDotIndex = name.indexOf('.')
    return if (firstDotIndex <= 0 || firstDotIndex >= name.length - 1) {
        name
    } else {
        name.substring(0, firstDotIndex)
    }
}
