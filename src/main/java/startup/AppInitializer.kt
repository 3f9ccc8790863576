package startup

import android.util.Log
import timber.log.Timber

/**
 * Work done once at process start, before any screen.
 */
object AppInitializer {

    /**
     * Routes the app's Timber logging to logcat: every level when [debug], else warnings and
     * errors only. A process plants its tree once.
     */
    fun initialize(debug: Boolean) {
        if (Timber.treeCount > 0) return
        Timber.plant(if (debug) Timber.DebugTree() else WarningTree())
    }

    private class WarningTree : Timber.Tree() {
        override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: "ScoreApp", message)
        }
    }
}
