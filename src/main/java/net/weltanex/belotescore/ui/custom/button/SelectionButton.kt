/*
 * Defines a text view that acts as a centred button filling its parent. Each of the three
 * constructors hands its arguments to AppCompatTextView. It then turns off font padding, centres
 * the text and sets match-parent layout params.
 */
package net.weltanex.belotescore.ui.custom.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.widget.AppCompatTextView

/**
 * A simple [View] in the shape of a button.
 *
 * @see View
 */
class SelectionButton : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // Without font padding, the font's extra space above and below the glyphs is dropped, so
        // the centring applies to the text itself.
        includeFontPadding = false
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        includeFontPadding = false
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        includeFontPadding = false
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
