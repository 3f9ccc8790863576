package app.async

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * A use case observer that only handles the outcome: the value, or the error.
 */
interface ResultListener<T> : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {
    }
}
