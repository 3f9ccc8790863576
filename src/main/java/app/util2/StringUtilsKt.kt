/*
 * String helpers that wrap text in an HTML tag, cut it to at most a given length, and parse HTML
 * into Spanned.
 */
package app.util2

import android.text.Html
import android.text.Spanned
import kotlin.math.min

fun String.wrapInTag(tag: String): String {
    return "<$tag>$this</$tag>"
}

fun String.takeFirst(characters: Int): String {
    val end = min(characters, this.length)
    return substring(0, end)
}

fun String.toSpanned(): Spanned {
    return Html.fromHtml(this, 0)
}
