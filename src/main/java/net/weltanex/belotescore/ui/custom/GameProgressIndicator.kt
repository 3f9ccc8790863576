/*
 * Horizontal row that inflates the game progress indicator layout into itself and sets no
 * behaviour beyond its orientation.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.GameProgressIndicatorBinding

class GameProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: GameProgressIndicatorBinding =
        GameProgressIndicatorBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

}
