package net.weltanex.belotescore.ui.custom.keyboard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import ui.keyboard.KeyHeightRatio
import ui.keyboard.KeyView
import net.weltanex.scrabbleassistant.R
import app.tiles2.TileWeight

/**
 * The blank-tile key of the keyboard. When a weighted slot is assigned, its height is
 * computed from the measured width via [KeyHeightRatio.getKeyHeightRatio]; otherwise it is square.
 *
 * @constructor Creates the key with margins and padding on all sides.
 */
class SpaceKey @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), KeyView {
    /** Weighted slot used for ratio-aware heights; while `null` the height equals the width. */
    private var slot: TileWeight.KeyTile? = null

    /** Cached layout ratio used to compute this key's height from its width. */
    private var density = KeyHeightRatio.getKeyHeightRatio(resources)

    init {
        val margin = resources.getDimensionPixelSize(R.dimen.contextual_very_very_very_small_margin)
        layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin, margin, margin)
        }
        setPadding(margin, margin, margin, margin)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With a slot, the height is density times width divided by weight: width 100, density 1.5
        // and weight 2 give 75 px. Without a slot the key is square.
        val computed = slot?.let { pos ->
            val measuredWidth = measuredWidth
            val computed = density * measuredWidth / pos.weight
            computed.toInt()
        } ?: measuredWidth

        setMeasuredDimension(measuredWidth, computed)
    }

    /**
     * The space key stands for a blank tile: a press reports a space, which the board keeps on the
     * square until the letter the blank stands for is typed.
     */
    override fun setOnKeyListener(listener: (String) -> Unit) {
        setOnClickListener { listener.invoke(" ") }
    }

}
