package app.ui.host

/**
 * Passed along with an error message to a LoadingIndicator. No caller invokes a member of it.
 */
interface DismissCallback
