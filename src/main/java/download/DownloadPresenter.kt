package download

import androidx.lifecycle.Observer
import app.game.ScrabbleModelRegistry
import app.view.ViewPresenter
import javax.inject.Inject
import oblanex.AssetPackObserver
import oblanex.AssetPackStatus

/**
 * Downloads the letter-recognition model of a language: asks the asset pack observer for the
 * language's pack and reports the pack's status to the view. Only updates that follow a download
 * request reach the view (the pack status is kept between screens), and a request ends with its
 * first completion or failure.
 */
class DownloadPresenter @Inject constructor(
    private val assetPackObserver: AssetPackObserver,
    private val modelRegistry: ScrabbleModelRegistry
) : ViewPresenter<DownloadView>() {

    private val observers = HashMap<String, Observer<AssetPackStatus>>()
    private var downloadRequested = false

    fun register(language: String) {
        val status = statusOf(language) ?: return
        val observer = Observer<AssetPackStatus> { onStatus(it) }
        observers.put(language, observer)?.let { status.removeObserver(it) }
        status.observeForever(observer)
    }

    fun unregister(language: String) {
        val observer = observers.remove(language) ?: return
        statusOf(language)?.removeObserver(observer)
    }

    fun download(language: String) {
        val packName = modelRegistry.getAssetPackName(language)
        if (packName == null || statusOf(language) == null) {
            view?.onDownloadFailed()
            return
        }
        downloadRequested = true
        assetPackObserver.requestPack(packName)
    }

    private fun statusOf(language: String) =
        modelRegistry.getAssetPackName(language)?.let { assetPackObserver.statusMap[it] }

    private fun onStatus(status: AssetPackStatus) {
        if (!downloadRequested) return
        when (status.status) {
            PENDING, DOWNLOADING, TRANSFERRING -> view?.onProgress(status.progress)
            WAITING_FOR_WIFI -> view?.showWifiWarning()
            COMPLETED -> {
                downloadRequested = false
                view?.onDownloadConfirmed()
            }
            FAILED, CANCELED -> {
                downloadRequested = false
                view?.onDownloadFailed()
            }
        }
    }

    private companion object {
        /** AssetPackStatus numbers. */
        const val PENDING = 1
        const val DOWNLOADING = 2
        const val TRANSFERRING = 3
        const val COMPLETED = 4
        const val FAILED = 5
        const val CANCELED = 6
        const val WAITING_FOR_WIFI = 7
    }
}
