package download

import app.view.BoardView

/**
 * The model download dialog, told how the download of a language's asset pack goes.
 */
interface DownloadView : BoardView {
    fun onDownloadConfirmed()

    fun onDownloadFailed()

    fun showWifiWarning()

    fun onRetry()

    fun onProgress(progress: Int)
}
