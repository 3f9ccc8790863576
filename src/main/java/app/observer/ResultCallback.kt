package app.observer

/**
 * Receives what a snapshot listener of the cloud store delivers: each new value, or the error that
 * ended the listening.
 */
interface ResultCallback<T> {
    fun onSuccess(t: T)

    fun onError(e: Throwable)
}
