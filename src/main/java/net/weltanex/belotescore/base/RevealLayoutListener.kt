/*
 * After the content view's first global layout, posts playRevealAnimation with the activity's
 * stored centre to the main thread and unregisters itself, so the reveal runs once.
 */
package net.weltanex.belotescore.base

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

class RevealLayoutListener(
    private val view: View,
    private val activity: ABaseActivity<*, *>
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A zero delay still queues the call, so it runs after this layout callback returns; the
     * removal happens at once, so later layouts trigger nothing.
     */
    override fun onGlobalLayout() {
        Handler(Looper.getMainLooper()).postDelayed(
            { playRevealAfterLayout(activity) },
            0L
        )
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    private fun playRevealAfterLayout(activity: ABaseActivity<*, *>) {
        activity.playRevealAnimation(activity.revealX, activity.revealY)
    }
}
