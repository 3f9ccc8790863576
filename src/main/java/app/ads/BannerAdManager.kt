/*
 * Creates, loads and tears down a single adaptive AdMob banner, and as an activity lifecycle
 * callback pauses, resumes and destroys it along with AdActivity screens. loadBanner builds the
 * AdView once, attaches it to the given layout and reports its pixel size, while the companion's
 * loadAd sizes the view to the screen width and sends the request, optionally as a collapsible
 * banner. The adView field is the shared state: it stays set until an AdActivity is destroyed.
 */
package app.ads

import activity.AdActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.util.UUID
import settings.screenWidthDp
import app.consent.removeFromParent

class BannerAdManager : Application.ActivityLifecycleCallbacks {

    /**
     * Null until loadBanner creates a view and null again after an AdActivity is destroyed; a
     * non-null value stops further loads.
     */
    private var adView: AdView? = null

    fun loadBanner(
        parentActivity: Activity,
        bannerAdContext: Context,
        adUnit: String,
        layout: FrameLayout?,
        loadAd: Boolean
    ): Pair<Int, Int>? {
        // Stays null unless a banner is created on this call, so a null result tells the caller
        // nothing new was shown.
        var adDimensions: Pair<Int, Int>? = null
        // When a banner already exists or loadAd is false, the layout is hidden and null is
        // returned, even though an existing banner may still be live.
        if (adView == null && loadAd) {
            adView = AdView(bannerAdContext)
            layout?.addView(adView)
            adView?.let {
                val adSize = loadAd(it, parentActivity, adUnit)
                adDimensions = adSize.getWidthInPixels(bannerAdContext) to
                        adSize.getHeightInPixels(bannerAdContext)
            }
        } else
            layout?.visibility = View.GONE

        return adDimensions
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is AdActivity)
            adView?.resume()
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is AdActivity)
            adView?.pause()
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is AdActivity) {
            adView?.let { av ->
                av.removeFromParent()
                av.removeAllViews()
                av.destroy()
            }
            // Clearing the field lets the next loadBanner build a fresh banner.
            adView = null
        }
    }

    companion object {

        /**
         * The width is screenWidthDp truncated to whole dp, and the SDK chooses the height for the
         * current orientation.
         */
        fun getAdSize(parentActivity: Activity): AdSize {
            val displayMetrics = parentActivity.resources.displayMetrics

            return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    parentActivity,
                    displayMetrics.screenWidthDp.toInt()
                )
        }

        fun loadAd(
            adView: AdView,
            parentActivity: Activity,
            adUnit: String,
            collapsible: Boolean = false
        ): AdSize {

            val adSize = getAdSize(parentActivity)

            adView.adUnitId = adUnit
            adView.setAdSize(adSize)

            val adRequest = if (collapsible) {

                // These extras ask the AdMob adapter for a banner that collapses at the bottom,
                // with a fresh random request id on every call.
                val extras = Bundle()
                extras.putString("collapsible", "bottom")
                extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            } else {
                AdRequest.Builder().build()
            }

            adView.loadAd(adRequest)

            return adSize
        }
    }
}
