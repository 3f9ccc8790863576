package avatar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Builds round avatars that show a letter on a coloured disc.
 */
class LetterAvatarFactory private constructor() {

    /**
     * A disc of the given colour with the text centred in white; size is the width and height in
     * pixels.
     */
    fun create(text: String?, color: Int, size: Int): Drawable = LetterAvatar(text ?: "", color, size)

    private class LetterAvatar(private val text: String, color: Int, private val size: Int) : Drawable() {
        private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val r = bounds
            val radius = minOf(r.width(), r.height()) / 2f
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, discPaint)
            textPaint.textSize = radius
            // Centred on the baseline: half the ascent plus descent above the middle.
            val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, r.exactCenterX(), y, textPaint)
        }

        override fun getIntrinsicWidth() = size

        override fun getIntrinsicHeight() = size

        override fun setAlpha(alpha: Int) {
            discPaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            discPaint.colorFilter = colorFilter
            textPaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    companion object {
        private val INSTANCE = LetterAvatarFactory()

        fun instance() = INSTANCE
    }
}
