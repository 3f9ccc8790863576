/*
 * Shows an app-open ad each time the whole process comes to the foreground while ads are on, and
 * keeps one loaded ad in memory for that. Activity lifecycle callbacks track the activity last
 * started or resumed, which is where the ad is shown. A process-wide observer calls
 * showAdIfAvailable on start. Dismissing an ad clears it and loads the next, so showing and
 * loading alternate. When enabled is false the constructor registers nothing, so no automatic
 * showing happens.
 */
package app.ads.billing

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import logging.Logger

abstract class AppOpenAdManager(
    protected val application: Application,
    sharedPreferences: SharedPreferences,
    purchaseStatusManager: PurchaseStatusManager,
    protected val enabled: Boolean,
    private val openAdUnit: String
) : AppOpenAdBase(application, sharedPreferences, purchaseStatusManager), LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    private var isShowing = false

    private var appOpenAd: AppOpenAd? = null

    init {
        // Both registrations happen only here, once per instance, so each enabled instance adds
        // its own callbacks and observer.
        if (enabled) {
            application.registerActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenLifecycleObserver(purchaseStatusManager, this))
        }
    }

    class AppOpenLifecycleObserver(
        private val purchaseStatusManager: PurchaseStatusManager,
        private val appOpenAdManager: AppOpenAdManager
    ) : DefaultLifecycleObserver {
        /**
         * ProcessLifecycleOwner reports onStart when the app's first activity starts after all
         * were stopped, so this runs on launch and on return from background, not on every
         * activity switch.
         */
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // A null ads-enabled value counts as off here.
            if (purchaseStatusManager.getAdsEnabled().value == true) {
                appOpenAdManager.showAdIfAvailable()
            }
        }

    }

    private val isAdAvailable: Boolean get() = appOpenAd != null

    open fun loadAd() {
        // A load starts when the manager is enabled and ads are on, or whenever no ad is held;
        // with an ad held and ads off or the manager disabled, nothing happens.
        if ((enabled && purchaseStatusManager.getAdsEnabled().value == true) || !isAdAvailable) {
            val callback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(p0: AppOpenAd) {
                    super.onAdLoaded(p0)
                    // Only the latest loaded ad is kept; a later load replaces it.
                    appOpenAd = p0
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    Logger.warn(p0.message)
                }
            }
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(context, openAdUnit, request, callback)
            loadCallback = callback
        }
    }

    open fun showAdIfAvailable() {
        // If any condition fails, a load is started instead, so a later foreground event has an ad
        // to show.
        if (canShowAd() && !isShowing && isAdAvailable) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        isShowing = false
                        loadAd()
                    }

                    // Leaves the held ad and isShowing unchanged, so the same ad is tried again on
                    // the next call.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }

                    override fun onAdShowedFullScreenContent() {
                        // isShowing blocks a second show while this one is on screen and is reset
                        // only on dismissal.
                        isShowing = true
                        onAdShown()
                    }
                }
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            // With no tracked activity the ad is not shown and stays held.
            currentActivity?.let { appOpenAd?.show(it) }
        } else {
            loadAd()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared on any activity destroy, even if another activity is still visible, until the
        // next start or resume sets it again.
        currentActivity = null
    }

    private var currentActivity: Activity? = null

}
