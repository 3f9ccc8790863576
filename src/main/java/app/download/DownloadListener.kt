package app.download

import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener

/**
 * Listener for the install sessions of on-demand modules; it is registered on the
 * SplitInstallManager and receives each session update as a [DownloadState].
 */
fun interface DownloadListener : SplitInstallStateUpdatedListener {

    fun onDownloadStateChanged(state: DownloadState)

    override fun onStateUpdate(state: SplitInstallSessionState) {
        onDownloadStateChanged(DownloadState(state))
    }
}
