/*
 * Pie chart that is always square, with each side equal to its measured width but no larger than
 * half the screen width.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart

class SquarePieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PieChart(context, attrs, defStyleAttr) {

    /**
     * Computed once at construction from the screen width; for example, 1080 px gives 540.
     */
    private val squareSize = resources.displayMetrics.widthPixels / 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A measured width of 800 gives 540 by 540, and 400 gives 400 by 400; the height from
        // super is ignored.
        if (measuredWidth > squareSize) {
            setMeasuredDimension(squareSize, squareSize)
        } else {
            setMeasuredDimension(measuredWidth, measuredWidth)
        }
    }
}
