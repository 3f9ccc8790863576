/*
 * Text view whose measured size is cut to a square whose side is the smaller of its measured width
 * and height.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FitCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A measured size of 120 by 80 becomes 80 by 80.
        val finalSize = minOf(measuredWidth, measuredHeight)
        setMeasuredDimension(finalSize, finalSize)
    }

}
