/*
 * Answers whether ads are suppressed for a billing product, activity and intent with one static
 * check whose result is always false, so callers show ads.
 */
package app.ads

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.ads.billing.BillingProduct

abstract class AdSuppression {
    companion object {

        @JvmStatic
        fun isAdSuppressed(
            billingClientLifecycle: BillingProduct,
            parentActivity: AppCompatActivity,
            intent: Intent?
        ): Boolean {
            // Ads are never reported as suppressed.
            return false
        }
    }
}
