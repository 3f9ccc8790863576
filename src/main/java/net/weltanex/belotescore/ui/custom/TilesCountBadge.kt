/*
 * Badge view that shows a tile count as text.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.TilesCountBadgeBinding
import app.ui.util.dpToPx
import app.util2.show

class TilesCountBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = TilesCountBadgeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Widens the label for three or more digits: 99 gets 18 dp and 100 gets 24 dp, converted to
     * pixels and truncated by toInt. The badge is then made visible.
     */
    fun setBadgeCount(count: Int) {
        binding.badgeCount.layoutParams.width = dpToPx(
            resources,
            if (count < 100) 18.0f else 24.0f
        ).toInt()
        binding.badgeCount.text = count.toString()
        binding.badgeCount.show()
    }
}
