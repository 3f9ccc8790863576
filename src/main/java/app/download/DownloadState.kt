package app.download

import com.google.android.play.core.splitinstall.SplitInstallSessionState

/**
 * One update of an on-demand module's install session: its status (a SplitInstallSessionStatus
 * number), the bytes downloaded out of the total, and the error code when it failed.
 */
class DownloadState(
    val status: Int,
    val bytesDownloaded: Long,
    val totalBytes: Long,
    val errorCode: Int
) {
    constructor(state: SplitInstallSessionState) : this(
        state.status(),
        state.bytesDownloaded(),
        state.totalBytesToDownload(),
        state.errorCode()
    )
}
