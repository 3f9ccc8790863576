/*
 * Base SingleObserver that ignores subscription and logs errors at debug level, leaving onSuccess
 * to subclasses.
 */
package app.observer

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class LoggingObserver<T> : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        Timber.d(e)
    }
}
