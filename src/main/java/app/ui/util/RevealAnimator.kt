package app.ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewAnimationUtils
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as RevealInterpolator
import java.lang.ref.WeakReference
import kotlin.math.sqrt
import ui.ViewBounds as BaseFragment

/*
 * Circular Reveal Animation
 */
object RevealAnimator {
    /**
     * Whether reveal animations are used.
     *
     * @return always true.
     */
    private val isRevealSupported: Boolean
        get() = true

    fun createRevealListener(
        context: Context,
        view: View,
        revealSettings: BaseFragment,
        startColor: Int,
        endColor: Int,
        listener: RevealEndListener
    ): View.OnLayoutChangeListener? {
        return createLayoutListener(
            context.resources,
            view,
            revealSettings,
            startColor,
            endColor,
            listener
        )
    }

    private fun createLayoutListener(
        resources: Resources,
        view: View,
        revealSettings: BaseFragment,
        startColor: Int,
        endColor: Int,
        listener: RevealEndListener?
    ): View.OnLayoutChangeListener? {
        // The reveal needs a laid-out view, so it starts on the next layout change. The caller
        // keeps the returned listener so it can be passed to removeLayoutListener.
        val animator: View.OnLayoutChangeListener?
        if (isRevealSupported) {
            animator = RevealLayoutListener(
                revealSettings,
                resources,
                view,
                startColor,
                endColor,
                listener
            )
            view.addOnLayoutChangeListener(animator)
        } else {
            animator = null
            view.setBackgroundColor(endColor)
            listener?.onRevealEnd()
        }

        return animator
    }

    /**
     * Start a background color animation transition.
     * The background color animation is done by directly manipulating color values.
     *
     * @param viewWeakRef The [View] instance to animate.
     * @param startColor Start background color.
     * @param endColor End background color.
     * @param duration Animation duration in milliseconds.
     */
    private fun animateBackgroundColor(
        viewWeakRef: WeakReference<View>,
        startColor: Int,
        endColor: Int,
        duration: Int
    ) {
        val valueAnimator = ValueAnimator()
        valueAnimator.setIntValues(startColor, endColor)
        // Without the ARGB evaluator the ints would be blended as plain numbers, giving wrong
        // in-between colors. With it, each channel is blended on its own.
        valueAnimator.setEvaluator(ArgbEvaluator())
        valueAnimator.setDuration(duration.toLong())
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            updateBackgroundColor(
                viewWeakRef,
                animation
            )
        }
        valueAnimator.start()
    }

    /**
     * Handle a background color update transition.
     * Override the view's background color with the current animation value
     * each animation step.
     *
     * @param viewWeakRef The [View] instance to animate.
     * @param animation The [ValueAnimator] containing the current animation value.
     */
    private fun updateBackgroundColor(
        viewWeakRef: WeakReference<View>,
        animation: ValueAnimator
    ) {
        val view = viewWeakRef.get()

        // Once the view has been collected, each step is skipped while the animator runs to its
        // end.
        if (view != null) {
            val value = animation.getAnimatedValue()
            view.setBackgroundColor(value as Int)
        }
    }

    /**
     * Get reveal animation duration in milliseconds.
     *
     * @return Reveal animation duration in milliseconds for reveal animations,
     * 0 otherwise.
     */
    fun getRevealDuration(resources: Resources): Int {
        return if (isRevealSupported) {
            // The platform long animation time, used for both the reveal and the color fade.
            resources.getInteger(android.R.integer.config_longAnimTime)
        } else {
            0
        }
    }

    /**
     * Set listener to be notified of reveal end event.
     */
    interface RevealEndListener {
        fun onRevealEnd()
    }

    fun removeLayoutListener(view: View, layoutListener: View.OnLayoutChangeListener?) {
        // Null is accepted because createLayoutListener is declared to return a nullable listener.
        if (layoutListener != null) view.removeOnLayoutChangeListener(layoutListener)
    }

    class RevealLayoutListener(
        private val revealSettings: BaseFragment,
        private val resources: Resources,
        private val view: View,
        private val startColor: Int,
        private val endColor: Int,
        private val listener: RevealEndListener?
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removed first so the reveal runs once, even though later layout passes call this
            // again.
            v.removeOnLayoutChangeListener(this)
            val width = revealSettings.width()
            val height = revealSettings.height()
            // The end radius is the full diagonal of the area. For example, 300 by 400 gives 500,
            // which covers every corner from any center inside it.
            val hypotenuse = sqrt((width * width + height * height).toDouble()).toFloat()
            val animator: Animator = ViewAnimationUtils.createCircularReveal(
                v,
                revealSettings.centerX(), revealSettings.centerY(),
                0f, hypotenuse
            )
            animator.setDuration(getRevealDuration(resources).toLong())
            animator.setInterpolator(RevealInterpolator())
            // The end listener notifies the caller once and then clears every listener from this
            // animator.
            animator.addListener(RevealAnimatorListener(listener, animator))
            // Animate the reveal
            animator.start()
            // The color fade uses the same duration as the reveal, so both finish together. The
            // weak reference keeps a running fade from holding on to the view.
            animateBackgroundColor(
                WeakReference(view),
                startColor, endColor, getRevealDuration(resources)
            )
        }

        class RevealAnimatorListener(
            private val listener: RevealEndListener?,
            private val animator: Animator
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener?.onRevealEnd()
                animator.removeAllListeners()
            }
        }
    }
}
