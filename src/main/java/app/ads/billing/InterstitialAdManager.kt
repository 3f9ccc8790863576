/*
 * Keeps at most one loaded interstitial ad and shows it on request, reporting the outcome through
 * optional weakly held callbacks. loadAd fills the slot when it is empty and ads are not switched
 * off, and showAd either shows the held ad or reports that none is loaded. The slot is cleared as
 * soon as the ad shows or fails to show, so callers must call loadAd again to have another ad
 * ready.
 */
package app.ads.billing

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.lang.ref.WeakReference

abstract class InterstitialAdManager(
    private val application: Application,
    sharedPreferences: SharedPreferences,
    purchaseStatusManager: PurchaseStatusManager,
    private val interstitialAdUnit: String
) : PrefsPurchaseStatusStore(application, sharedPreferences, purchaseStatusManager) {

    private var interstitialAd: InterstitialAd? = null

    /**
     * A nested class, not inner, so it gets the manager explicitly to clear its ad slot; a
     * callback whose referent was garbage collected is skipped without notice.
     */
    class InterstitialCallback(
        private val onDismissed: WeakReference<() -> Unit>?,
        private val manager: InterstitialAdManager,
        private val onFailedToShow: WeakReference<() -> Unit>?,
        private val onShown: WeakReference<() -> Unit>?
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // Dismissal leaves the slot alone, since it was already cleared when the ad appeared.
            onDismissed?.get()?.invoke()
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            super.onAdFailedToShowFullScreenContent(p0)
            // A failed show frees the slot so the next loadAd can fetch a new ad.
            manager.interstitialAd = null
            onFailedToShow?.get()?.invoke()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            // Set the ad reference to null so you don't show the ad a second time.
            manager.interstitialAd = null
            onShown?.get()?.invoke()
        }
    }

    override fun showAd(
        activity: Activity,
        onDismissed: WeakReference<() -> Unit>?,
        onFailedToShow: WeakReference<() -> Unit>?,
        onShown:    WeakReference<() -> Unit>?,
        onNotLoaded:  WeakReference<() -> Unit>?
    ) {
        // Only an explicit false blocks showing; a null ads-enabled value counts as on.
        if (interstitialAd == null || purchaseStatusManager.getAdsEnabled().value == false) {
            onNotLoaded?.get()?.invoke()
        } else {
            interstitialAd?.fullScreenContentCallback =
                InterstitialCallback(onDismissed, this, onFailedToShow, onShown)
            interstitialAd?.show(activity)
        }
    }

    override fun loadAd() {
        // A held ad prevents new loads; a load failure leaves the slot empty for the next call.
        if (interstitialAd == null && purchaseStatusManager.getAdsEnabled().value != false) {
            InterstitialAd.load(
                application,
                interstitialAdUnit,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)
                        interstitialAd = p0
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        interstitialAd = null
                    }
                })
        }
    }
}
