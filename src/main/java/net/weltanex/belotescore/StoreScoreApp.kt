/*
 * Registers the injected asset pack observer on a given lifecycle; the field must already be
 * injected when observeLifecycle is called.
 */
package net.weltanex.belotescore

import androidx.lifecycle.Lifecycle
import oblanex.AssetPackObserver
import com.google.android.play.core.splitcompat.SplitCompatApplication
import javax.inject.Inject

abstract class StoreScoreApp : SplitCompatApplication() {
    @Inject
    lateinit var onDemandAssetsManager: AssetPackObserver

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(onDemandAssetsManager)
    }
}
