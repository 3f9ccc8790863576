/*
 * Tracks the download state of a fixed set of Play asset packs and exposes each one as LiveData.
 * ON_CREATE registers a listener with the lazily created AssetPackManager, and ON_DESTROY removes
 * it. Every listener update goes through onStateUpdate, which posts an AssetPackStatus carrying
 * the status code, a "sync" folder under the pack's assets path when a location exists, and a
 * download percentage. requestPack starts a fetch, publishes only a status of 4 from its success
 * result, and posts status 5 on failure. Packs not named in the constructor have no LiveData, and
 * their updates are dropped.
 */
package oblanex

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.assetpacks.AssetPackLocation
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import java.io.File
import timber.log.Timber
import unnamed.ProgressCalculator

class AssetPackObserver(app: Application, packNames: List<String>): LifecycleEventObserver {

    /**
     * Maintains one LiveData object per asset pack that contains its [AssetPackStatus].
     */
    private val statusByPack: Map<String, MutableLiveData<AssetPackStatus>> =
        packNames.associateWith { MutableLiveData<AssetPackStatus>() }

    /**
     * Returns the same map each time, so callers can observe and also post to the LiveData
     * objects.
     */
    val statusMap: Map<String, MutableLiveData<AssetPackStatus>> get() = statusByPack

    /**
     * Manager for the asset packs, created on first use.
     */
    val manager: AssetPackManager by lazy { createAssetPackManager(app) }

    private fun createAssetPackManager(application: Application): AssetPackManager {
        return AssetPackManagerFactory.getInstance(application)
    }

    /**
     * Handles listening for updates for the downloading of the asset pack.
     */
    private val stateListener = AssetPackStateUpdateListener { state: AssetPackState ->
        onStateUpdate(state)
    }

    /**
     * Both methods pass the same stateListener instance, which is what lets unregisterListener
     * remove the registration made here.
     */
    private fun registerListener() {
        manager.registerListener(stateListener)
    }

    private fun unregisterListener() {
        manager.unregisterListener(stateListener)
    }

    /**
     * Push state changes to the respective asset pack state.
     */
    private fun onStateUpdate(state: AssetPackState) {
        // A state for a pack name outside the constructor list finds no LiveData, so nothing is
        // posted.
        val status = statusByPack[state.name()]
        if (status != null) {
            val location: AssetPackLocation? = manager.getPackLocation(state.name())
            // When the manager reports no location, the status carries a null file.
            val file: File? = if (location != null) {
                // For an assetsPath of P, the file is P followed by the separator and "sync".
                File(location.assetsPath() + File.separator + "sync")
            } else {
                null
            }
            // The percentage is computed from the bytes downloaded so far against the total bytes
            // to download.
            val progress = ProgressCalculator.percent(state.bytesDownloaded(), state.totalBytesToDownload())
            // postValue allows posting from any thread; if several updates arrive before the main
            // thread runs, observers see only the last one.
            status.postValue(AssetPackStatus(state.status(), file, progress))
        }
    }

    fun requestPack(assetPackName: String) {
        val packs = listOf(assetPackName)

        manager.fetch(packs)
            .addOnSuccessListener { packStates ->
                val state = packStates.packStates()[assetPackName]
                // Only a pack whose status is 4 is published here.
                if (state != null) {
                    if (state.status() == 4) {
                        onStateUpdate(state)
                    }
                }
            }.addOnFailureListener { e ->
                Timber.d(e)
                // Status 5 gets a null file and progress 0 from the constructor defaults; an
                // unknown pack name is skipped by the safe call.
                statusByPack[assetPackName]?.postValue(AssetPackStatus(5))
            }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Other lifecycle events are ignored.
            Lifecycle.Event.ON_CREATE -> registerListener()
            Lifecycle.Event.ON_DESTROY -> unregisterListener()
            else -> {}
        }
    }
}
