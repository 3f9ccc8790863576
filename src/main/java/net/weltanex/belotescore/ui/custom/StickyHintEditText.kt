/*
 * An edit text with the same sticky-hint focus rule as the autocomplete field, but without
 * suggestions. The hint comes only from the stickyHintEditText XML attribute. It is hidden while
 * the field is focused and comes back on blur if the field is empty. The first focus clears any
 * text.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import net.weltanex.scrabbleassistant.R.styleable as StyleableIds

class StickyHintEditText : AppCompatEditText {

    /**
     * Private and set only from XML attributes, so the one-argument constructor leaves it null and
     * no hint is shown.
     */
    private var stickyHint: String? = null
        set(stickyHint) {
            field = stickyHint
            super.setHint(stickyHint)
        }

    /**
     * Nothing sets this back to true, so only the first focus in the view's life clears the text.
     */
    private var clearOnFocus = true

    constructor(context: Context) : super(context) {

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    if (clearOnFocus) {
                        setText(null)
                        clearOnFocus = false
                    }
                    hint = null
                } else if (text.toString().isEmpty()) {
                    hint = stickyHint
                }
            }
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    if (clearOnFocus) {
                        setText(null)
                        clearOnFocus = false
                    }
                    hint = null
                } else if (text.toString().isEmpty()) {
                    hint = stickyHint
                }
            }
        }
        readStyleAttributes(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    if (clearOnFocus) {
                        setText(null)
                        clearOnFocus = false
                    }
                    hint = null
                } else if (text.toString().isEmpty()) {
                    hint = stickyHint
                }
            }
        }
        readStyleAttributes(attrs, defStyle)
    }

    /**
     * Reads index 0 of the styleable array and then recycles the TypedArray, which must not be
     * used after recycle.
     */
    private fun readStyleAttributes(attrs: AttributeSet?, defStyle: Int) {
        with(context.obtainStyledAttributes(attrs, StyleableIds.stickyHintEditText, defStyle, 0)) {
            stickyHint = this.getString(0)
            hint = stickyHint
            recycle()
        }
    }
}
