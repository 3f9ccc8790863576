package app.observer

import hg.h_2
import disposables.b_2

abstract class LoggingObserver<T> : h_2<T> {
    /**
     * The b_2 argument is discarded; subclasses only need to handle success.
     */
    override fun d(d: b_2) {

    }

    override fun onError(e: Throwable) {
        yo.a_2.a.d(e)
    }
}
