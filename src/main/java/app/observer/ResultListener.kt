package app.observer

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** A use case's observer that only wants the result or the error. */
interface ResultListener<T> : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {
    }
}
