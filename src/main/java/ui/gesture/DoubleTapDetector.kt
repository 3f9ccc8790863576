/*
 * Wraps a GestureDetector whose double-tap callback records where the first tap's down event
 * landed and sets tapCount to 1.
 */
package ui.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration

class DoubleTapDetector @JvmOverloads constructor(
    private val context: Context,
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2,
    private val offset: Int = 0,
    private val listener: Listener
) {
    private var detector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                lastTapX = e.x
                lastTapY = e.y
                tapCount = 1
                // Returning true marks the double tap as handled.
                return true
            }
        }
    )

    private var lastTapX = 0f
    private var lastTapY = 0f
    private var tapCount = 0

    private var enabled = true
    private var ready = true

    companion object

    interface Listener
}
