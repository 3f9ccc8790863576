package app.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object PlayStoreChecker {

    /**
     * Checks whether an app on the device can open the store page of [appName].
     */
    fun isPlayStoreAppAvailable(context: Context, appName: String): Boolean {
        // True when any installed app can handle the market URI, not only a store app.
        val googlePlayStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appName"))
        // check whether there are apps, which could handle there request or not
        val resolver = context.packageManager.queryIntentActivities(googlePlayStoreIntent, 0)
        return resolver.isNotEmpty()
    }
}
