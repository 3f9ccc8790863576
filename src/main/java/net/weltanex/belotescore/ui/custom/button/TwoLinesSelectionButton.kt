/*
 * Builds a two-line button as a vertical LinearLayoutCompat. At construction it inflates the
 * TwoLinesButtonBinding views into itself and asks to fill its parent.
 */
package net.weltanex.belotescore.ui.custom.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.TwoLinesButtonBinding

/**
 * A [View] that behaves like a button with two lines of text.
 *
 * @see View
 */
class TwoLinesSelectionButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {
    /**
     * Passing this as the parent attaches the inflated views directly as children of this layout.
     */
    private val binding = TwoLinesButtonBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }
}
