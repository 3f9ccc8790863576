package app.ads.billing

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

/**
 * A full-screen ad that loads and shows while the purchase status allows ads; when one is due is
 * decided by subclasses from what they store in [sharedPreferences].
 */
abstract class PrefsPurchaseStatusStore(
    context: Context,
    protected val sharedPreferences: SharedPreferences,
    protected val purchaseStatusManager: PurchaseStatusManager
) {
    /**
     * Whether an ad is due at this count (for example of successful camera recognitions).
     */
    abstract fun shouldShowAd(count: Int): Boolean

    abstract fun loadAd()

    abstract fun showAd(
        activity: Activity,
        onDismissed: WeakReference<() -> Unit>?,
        onFailedToShow: WeakReference<() -> Unit>?,
        onShown: WeakReference<() -> Unit>?,
        onNotLoaded: WeakReference<() -> Unit>?
    )
}
