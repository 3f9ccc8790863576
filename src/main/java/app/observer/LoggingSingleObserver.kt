package app.observer

abstract class LoggingSingleObserver : wg.a_2() {
    /**
     * Only errors are handled here; subclasses supply success handling.
     */
    override fun onError(e: Throwable) {
        yo.a_2.a.d(e)
    }
}
