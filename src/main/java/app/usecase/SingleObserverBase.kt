/*
 * Gives Single subscribers shared success and error handling. On error, the fixed error message is
 * shown through the optional loading indicator unless suppressed, and the error is then logged. On
 * success, the optional success message is shown unless suppressed, and the value is passed to
 * handleResult. Subclasses supply handleResult and may override logError, which adds a debug log
 * after the general one.
 */
package app.usecase

import app.ui.host.LoadingIndicator
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import logging.Logger
import timber.log.Timber

abstract class SingleObserverBase<T : Any>(
    private val messageHandler: LoadingIndicator? = null,
    private val errorMessage: String,
    private val successMessage: String? = null,
    private val suppressSuccessMessage: Boolean = false,
    private val suppressErrorMessage: Boolean = false
) : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        if (!suppressErrorMessage) {
            messageHandler?.let { it.showError(errorMessage) }
        }
        // Logging happens even when the message is suppressed or no indicator was given.
        Logger.error(e)
        logError(e)
    }

    open fun logError(e: Throwable) {
        Timber.d(e)
    }

    abstract fun handleResult(t: T): Unit?

    override fun onSuccess(t: T) {
        // A null successMessage is still passed to showSuccess whenever it is not suppressed.
        if (!suppressSuccessMessage) {
            messageHandler?.showSuccess(successMessage)
        }
        handleResult(t)
    }
}
