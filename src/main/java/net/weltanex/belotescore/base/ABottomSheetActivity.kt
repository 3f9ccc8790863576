/*
 * Hosts a caller-supplied view inside a bottom sheet layout with a close button. onCreate wires
 * the close button and caps the container width, and setBottomView adds content afterwards.
 * Closing first fades the close button out and only then passes on to ABaseActivity's finish,
 * which runs the circular reveal when the intent carries both extras.
 */
package net.weltanex.belotescore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.Toolbar
import app.ui.binding.BottomSheetBinding
import app.view.BoardView

abstract class ABottomSheetActivity<V : BoardView?> : ABaseActivity<BottomSheetBinding?, V>() {
    override fun createBinding(inflater: LayoutInflater): BottomSheetBinding {
        return BottomSheetBinding.inflate(getLayoutInflater())
    }

    /**
     * With no toolbar, ABaseActivity sets no support action bar.
     */
    override val toolbar: Toolbar? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = binding?.close
        close?.setOnClickListener(View.OnClickListener { v: View? ->
            closeFromButton(
                v
            )
        })
        val viewContainer: ViewGroup? = binding?.bottomViewContainer
        if (viewContainer != null) {
            val params: ViewGroup.LayoutParams? = viewContainer.getLayoutParams()
            if (params != null) {
                // Width is the smaller of 640 dp in pixels and the screen width. For example, density 3
                // gives 1920 and 1080 on a 1080 px screen.
                params.width = (resources.displayMetrics.density * 640).toInt().coerceAtMost(
                    resources.displayMetrics.widthPixels
                )
            }
        }
    }

    private fun closeFromButton(view: View?) {
        supportFinishAfterTransition()
    }

    /**
     * fillAfter keeps the button faded after the 48 ms run, and onAnimationEnd then finishes
     * through the base class. With no binding or close button the animation never starts, so the
     * activity does not finish from here.
     */
    override fun supportFinishAfterTransition() {
        val a: Animation = AlphaAnimation(1.0f, 0.0f)
        a.setDuration(48L)
        a.setFillAfter(true)
        a.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                finishAfterTransitionBase()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding?.close?.startAnimation(a)
    }

    /**
     * super here is ABaseActivity, so its reveal check still runs after the fade.
     */
    private fun finishAfterTransitionBase() {
        super.supportFinishAfterTransition()
    }

    /**
     * A view passed before onCreate has set binding is silently dropped.
     */
    fun setBottomView(view: View) {
        val viewContainer: ViewGroup? = binding?.bottomViewContainer
        if (viewContainer != null) {
            viewContainer.addView(view)
        }
    }
}
