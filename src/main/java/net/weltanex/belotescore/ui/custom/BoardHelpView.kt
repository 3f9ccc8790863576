/*
 * Hosts the inflated board help layout and forwards taps on its OK button to onReadListener. While
 * no listener is set, a tap does nothing.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.BoardHelpBinding

class BoardHelpView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    val binding = BoardHelpBinding.inflate(LayoutInflater.from(context), this)
    var onReadListener : (() -> Unit)? = null

    init {
        binding.okButton.setOnClickListener { onReadListener?.invoke() }
    }
}
