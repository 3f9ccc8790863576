/*
 * Writes to logcat under one tag, through companion functions or the same calls on the singleton
 * instance, which delegate to the companion. Throwables are logged with their message and stack
 * trace; other values go through toString, so null becomes the text null.
 */
package logging

import android.util.Log

/**
 * The app's logging facade, written to logcat: static calls on Logger, and the same through
 * Logger.instance.
 */
class Logger private constructor() {

    fun d(o: Any?) = debug(o)

    fun debug(o: Any?) = Companion.debug(o)

    fun info(message: String?) = Companion.info(message)

    fun e(t: Throwable?, message: String?) = error(t, message)

    companion object {
        private const val TAG = "ScoreApp"

        val instance = Logger()

        fun d(o: Any?) = debug(o)

        fun log(message: String?) = debug(message)

        fun debug(o: Any?) {
            if (o is Throwable) Log.d(TAG, o.message, o) else Log.d(TAG, o.toString())
        }

        fun info(message: String?) {
            Log.i(TAG, message.toString())
        }

        fun warn(o: Any?) {
            if (o is Throwable) Log.w(TAG, o.message, o) else Log.w(TAG, o.toString())
        }

        fun error(message: String?) = error(null, message)

        fun error(t: Throwable? = null, message: String? = null) {
            // With no message the throwable's message is used, and with neither the text null is
            // logged.
            Log.e(TAG, message ?: t?.message.toString(), t)
        }
    }
}
