package broadcast

import app.view.BoardView

/** The broadcast dialog, as its presenter sees it. */
interface BroadcastView : BoardView {
    /** No code can be shown (sign-in failed). */
    fun onBroadcastStopped()

    /** The game's access code; showProgress is true when its room was just created. */
    fun onAccessCodeChanged(accessCode: String, showProgress: Boolean)
}
