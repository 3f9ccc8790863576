/*
 * Helpers on Context: one puts text on the system clipboard under a label taken from a resource
 * string, and the other finds the hosting AppCompatActivity.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

import net.weltanex.scrabbleassistant.R

fun Context.copyToClipboard(code: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(
        resources.getString(R.string.code_copied_to_clipboard),
        code
    )
    clipboard.setPrimaryClip(clip)
}

/**
 * Unwraps only one level, so a wrapper whose base context is itself another wrapper yields null.
 */
fun Context.findAppCompatActivity(): AppCompatActivity? =
    when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext as? AppCompatActivity
        else -> null
    }
