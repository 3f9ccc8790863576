/*
 * Reveal end callback that does nothing, for reveals that need no follow-up.
 */
package net.weltanex.belotescore.base

import app.ui.util.RevealAnimator

class EmptyCallback : RevealAnimator.RevealEndListener {
    override fun onRevealEnd() {
        // do nothing
    }
}
