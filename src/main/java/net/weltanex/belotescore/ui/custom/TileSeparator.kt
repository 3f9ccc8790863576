/*
 * Blank spacer view placed between tiles, with a minimum width.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TileSeparator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // The value is in pixels, not dp, so the width in dp shrinks on denser screens.
        minimumWidth = 13
    }
}
