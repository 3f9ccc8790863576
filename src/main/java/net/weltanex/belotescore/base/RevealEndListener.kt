/*
 * Once the closing reveal has shrunk away, hides the view and finishes through
 * finishAfterTransitionSuper, which skips the reveal override so the reveal does not start again.
 */
package net.weltanex.belotescore.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RevealEndListener(
    private val view: View,
    private val activity: ABaseActivity<*, *>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setVisibility(View.INVISIBLE)
        activity.finishAfterTransitionSuper()
    }
}
