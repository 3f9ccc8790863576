package app.ui.host

/**
 * Progress and message callbacks a screen hands to its presenter: onStart when a use case starts,
 * then showSuccess or showError when it ends (SingleObserverBase calls both).
 */
interface LoadingIndicator {
    fun onStart(message: String? = null)

    fun showSuccess(message: String?)

    fun showError(
        response: String,
        title: Int? = null,
        action: (() -> Unit)? = null,
        dismissCallback: DismissCallback? = null
    )
}
