package app.usecase

import app.ui.host.LoadingIndicator
import hg.h_2
import disposables.b_2

abstract class SingleObserverBase<T : Any>(
    private val messageHandler: LoadingIndicator? = null,
    private val errorMessage: String,
    private val successMessage: String? = null,
    private val suppressSuccessMessage: Boolean = false,
    private val suppressErrorMessage: Boolean = false
) : h_2<T> {
    override fun d(d: b_2) {}
    /**
     * The message is shown only when a handler exists and it is not suppressed; reporting and
     * logging always run.
     */
    override fun onError(e: Throwable) {
        if (!suppressErrorMessage) {
            messageHandler?.let { it.showError(errorMessage) }
        }
        nm.a_2.b(e)
        logError(e)
    }

    open fun logError(e: Throwable) {
        yo.a_2.a.d(e)
    }

    abstract fun handleResult(t: T)

    /**
     * handleResult runs after the message, even when the message is suppressed or no handler is
     * set.
     */
    override fun onSuccess(t: T) {
        if (!suppressSuccessMessage) {
            messageHandler?.showSuccess(successMessage)
        }
        handleResult(t)
    }
}
