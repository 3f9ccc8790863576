/*
 * Disposable single observer that logs errors at debug level. Subclasses supply onSuccess.
 */
package app.observer

import io.reactivex.observers.DisposableSingleObserver
import timber.log.Timber

abstract class LoggingSingleObserver<T> : DisposableSingleObserver<T>() {
    override fun onError(e: Throwable) {
        Timber.d(e)
    }
}
