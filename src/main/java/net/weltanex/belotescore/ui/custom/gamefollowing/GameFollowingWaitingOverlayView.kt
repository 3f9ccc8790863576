/*
 * Inflates a waiting overlay into a FrameLayout and forwards clicks on its cancelClose button to
 * onActionButtonClick. While that property is null, a click does nothing. The callback is read at
 * click time, so it can be set or replaced after construction.
 */
package net.weltanex.belotescore.ui.custom.gamefollowing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FollowingWaitingOverlayBinding

class GameFollowingWaitingOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: FollowingWaitingOverlayBinding = FollowingWaitingOverlayBinding.inflate(
        LayoutInflater.from(context), this
    )

    var onActionButtonClick: (() -> Unit)? = null

    init {
        binding.cancelClose.setOnClickListener {
            onActionButtonClick?.invoke()
        }
    }
}
