package net.weltanex.belotescore.base

import ui.ViewAnimation

/**
 * Passed where nothing must happen after the reveal finishes.
 */
class EmptyCallback : ViewAnimation.Callback {
    override fun onAnimationFinished() {
        // do nothing
    }
}
