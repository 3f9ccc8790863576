package app.game

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsTracker

/**
 * Open so that GameAnalyticsLogger can add game events on top of the shared ones.
 */
open class AnalyticsLogger (
    private val context: Context
) : AnalyticsTracker(context) {
    /**
     * Log that a game was shared by e-mail
     */
    fun shareGame() {
        logEvent(
            "share",
            Bundle().apply {
                putString("content_type", "GAME")
                putString(itemNameKey, "EMAIL")
                putInt(valueKey, 0)
            }
        )
    }

    /**
     * Log the name of what was promoted when a user presses the promote button
     */
    fun logPromoteClick(name: String) {
        logEvent(
            "PROMOTE_CLICK",
            Bundle().apply {
                putString(itemNameKey, name)
            }
        )
    }

    /**
     * The empty companion lets other files declare extension members on AnalyticsLogger.Companion.
     */
    companion object
}
