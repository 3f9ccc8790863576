/*
 * Parallel arrays of language keys and localized labels, aligned by enum declaration order.
 */
package app.tiles2

import android.content.res.Resources

object LanguageLists {
    val codes = Language.values().map { it.key }.toTypedArray()

    fun getLocalizedNames(resources: Resources): Array<String> {
        return Language.values().map { resources.getString(it.labelRes) }.toTypedArray()
    }
}
