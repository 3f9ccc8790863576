/*
 * Draws a ring gauge: a full background circle in one colour, then over it an arc coloured by the
 * status colour for the current percentage. The ring's bounds are computed only in onSizeChanged,
 * and onDraw skips both arcs until they exist. Setting percent clamps it to 0..100, recolours the
 * arc and triggers a redraw and relayout, while the XML attributes supply the starting value and
 * colour.
 */
package net.weltanex.belotescore.ui.custom.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.util.dpToPx
import net.weltanex.scrabbleassistant.R.styleable as StyleableIds
import statuscolor.StatusColors.getStatusColor

class ArcProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    var mBgColor = -0x1e1e1f
    // The XML attribute writes this directly, without the clamping of the setter
    private var percentValue: Float = 0.0f
    var percent: Float
        get() = percentValue
        set(value) {
            percentValue = when {
                value > 100 -> 100f
                value < 0 -> 0f
                else -> value
            }
            foregroundColor = getStatusColor(context, percent)
            refresh()
        }
    private var startAngle = 90f
    private var strokeWidth: Float = 0f

    private var arcBounds: RectF? = null

    private var paint: Paint? = null
    private var foregroundColor: Int = 0

    init {
        var attributes = context.theme.obtainStyledAttributes(attrs, StyleableIds.ArcProgressView, defStyleAttr, 0)

        try {
            // Attributes are read by position in the ArcProgressView styleable array.
            mBgColor = attributes.getColor(0, mBgColor)
            percentValue = attributes.getFloat(1, 0f)
            foregroundColor = getStatusColor(context, percentValue)
            // Stroke width falls back to 21dp converted to pixels.
            strokeWidth = attributes.getDimensionPixelSize(2,
                    dpToPx(context.resources, 21f).toInt()).toFloat()
        } finally {
            attributes.recycle()
        }

        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = strokeWidth
        paint?.strokeCap = Paint.Cap.ROUND
    }

    private fun refresh() {
        invalidate()
        requestLayout()
    }

    private fun updateArcBounds() {
        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingBottom + paddingTop
        // Inset by the padding and then by the stroke width on each side. For example, width 200,
        // padding 10 on each side and stroke 21 give left 31 and right 10 + 180 - 21 = 169.
        arcBounds = RectF(paddingLeft + strokeWidth, paddingTop + strokeWidth,
                paddingLeft + (width - paddingHorizontal) - strokeWidth,
                paddingTop + (height - paddingVertical) - strokeWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint?.shader = null
        paint?.color = mBgColor
        if (arcBounds != null && paint != null)
            canvas.drawArc(arcBounds!!, 90f, 360f, false, paint!!)
        paint?.color = foregroundColor
        if (arcBounds != null && paint != null)
            // The sweep covers the share left over, (100 - percent) * 3.6 degrees clockwise from
            // startAngle. At 25 percent that is 75 * 3.6 = 270 degrees, and at 100 nothing is
            // drawn.
            canvas.drawArc(arcBounds!!, startAngle, (100 - percent) * 3.6f, false,
                    paint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateArcBounds()
    }
}
