package app.game

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * The application context, with the timing of named steps (such as the picture analysis).
 */
class ContextSetup @Inject constructor(@ApplicationContext context: Context) : ContextWrapper(context) {

    /** Runs [block] and logs how long the step [name] took, also when it fails. */
    fun <T> trace(name: String, block: () -> T): T {
        val start = SystemClock.elapsedRealtime()
        try {
            return block()
        } finally {
            Timber.d("%s took %d ms", name, SystemClock.elapsedRealtime() - start)
        }
    }
}
