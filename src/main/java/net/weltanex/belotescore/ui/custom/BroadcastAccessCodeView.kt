/*
 * Shows a broadcast access code in a vertical layout, with a loading indicator that each of the
 * three public methods hides. resetView also reveals the error view, setAccessCode fills in the
 * code, and a long press copies the shown text to the clipboard.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.GameBroadcastBinding
import app.util2.appear
import app.util2.copyToClipboard

class BroadcastAccessCodeView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = GameBroadcastBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.accessCode.setOnLongClickListener {
            context.copyToClipboard(binding.accessCode.text.toString())
            // Returning true consumes the long press.
            true
        }
    }

    fun resetView() {
        binding.loading.hide()
        binding.accessCodeError.appear()
    }

    fun setAccessCode(code: String) {
        binding.loading.hide()
        binding.accessCode.setText(code)
    }

    fun hideIndicator() {
        binding.loading.hide()
    }
}
