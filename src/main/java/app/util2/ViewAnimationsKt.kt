/*
 * View extensions for fading in and out with XML animations, pulsing alpha, animating layout
 * height, and setting visibility, background colour and padding from resources. The fade helpers
 * skip animating when the view already has the target visibility; the height helpers drive
 * layoutParams.height from a ValueAnimator and request a layout on every frame.
 */
package app.util2

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import net.weltanex.scrabbleassistant.R

fun View.appear(@IntegerRes duration: Int = android.R.integer.config_mediumAnimTime, offset: Long = 0): View {
    clearAnimation()
    // An already visible view is left as it is; otherwise visibility is set right after the
    // animation starts, so the view counts as visible at once.
    if (visibility != View.VISIBLE) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.appearing)
        // duration names an integer resource, not milliseconds; its value becomes the animation
        // length, and offset delays the start in milliseconds.
        animation.duration = resources.getInteger(duration).toLong()
        animation.startOffset= offset
        startAnimation(animation)
        visibility = View.VISIBLE
    }
    return this
}

/**
 * gone is the final visibility, GONE by default or INVISIBLE to keep the layout space; it is
 * applied only in the end listener, so the view stays visible while it fades.
 */
fun View.disappear(@IntegerRes duration: Int = android.R.integer.config_mediumAnimTime, gone: Int = View.GONE, endAction: (() -> Unit)? = null): View {
    clearAnimation()
    if (visibility != gone) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.disappearing)
        animation.duration = resources.getInteger(duration).toLong()
        animation
                .setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                    // endAction runs after the visibility has been changed.
                    override fun onAnimationEnd(p0: Animation?) {
                        visibility = gone
                        if (endAction != null) {
                            endAction()
                        }
                    }

                })
        startAnimation(animation)
    }
    return this
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Repeats forever, reversing each cycle, so alpha swings between from and to until the animation
 * is cleared or replaced; duration covers one direction.
 */
fun View.pulse(from: Float = 0f, to: Float = 1f, duration: Long = 512L): View {
    val alphaAnimation = AlphaAnimation(from, to)
    alphaAnimation.repeatCount = Animation.INFINITE
    alphaAnimation.repeatMode = Animation.REVERSE
    alphaAnimation.duration = duration
    startAnimation(alphaAnimation)
    return this
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}


/**
 * Unlike animateHeight, this makes the view visible before growing or shrinking it from its
 * current height to targetHeight pixels.
 */
fun View.expandHeight(duration: Int, targetHeight: Int) {
    val prevHeight  = intArrayOf(height, targetHeight)
    visibility      = View.VISIBLE
    ValueAnimator.ofInt(*prevHeight)
            .also {
                it.addUpdateListener {
                    // Writing the height and requesting layout on each frame makes the parent lay
                    // out again around the changing size.
                    val layoutParams = layoutParams
                    layoutParams.height = it.animatedValue as Int
                    requestLayout()
                }
                it.interpolator = DecelerateInterpolator()
                it.duration = duration.toLong()
                it.start()
            }
}

fun View.animateHeight(duration: Int, targetHeight: Int) {
    ValueAnimator.ofInt(height, targetHeight)
            .also {
                it.interpolator = DecelerateInterpolator()
                it.addUpdateListener {
                    val layoutParams = layoutParams
                    layoutParams.height = it.animatedValue as Int
                    requestLayout()
                }
                it.interpolator = DecelerateInterpolator()
                it.duration = duration.toLong()
                it.start()
            }
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    ContextCompat.getColor(context, colorRes).also {
        setBackgroundColor(it)
    }
}

/**
 * The start value is used for both left and right and the top value for both top and bottom,
 * giving symmetric padding in whole pixels.
 */
fun View.setPaddingRes(@DimenRes paddingStart: Int, @DimenRes paddingTop: Int) {
    val start = resources.getDimensionPixelSize(paddingStart)
    val top = resources.getDimensionPixelSize(paddingTop)
    setPadding(start, top, start, top)
}
