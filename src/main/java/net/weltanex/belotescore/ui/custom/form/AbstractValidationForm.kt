/*
 * Base for LinearLayoutCompat forms with an open validator-listener property. Its default getter
 * returns null and its setter discards the value. An assigned listener is therefore lost unless a
 * subclass overrides both.
 */
package net.weltanex.belotescore.ui.custom.form

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import validation.FormValidatorListener

abstract class AbstractValidationForm(
        context: Context, attrs: AttributeSet?, defStyle: Int,
        ) : LinearLayoutCompat(context, attrs, defStyle) {
    // No listener by default; subclasses may override
    open var formValidatorListener: FormValidatorListener?
        get() = null
        set(value) {}
}
