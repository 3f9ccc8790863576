/*
 * Checks whether a package is installed and opens an app's store listing through a market URI.
 */
package app.store

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import logging.Logger
import app.pkg.getPackageInfoCompat

object AppStoreUtils {

    /**
     * A missing package throws NameNotFoundException; that and any other failure, which is also
     * logged, return false.
     */
    fun isAppInstalled(packageName: String, context: Context): Boolean =
        try {
            context.packageManager.getPackageInfoCompat(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: Exception) {
            Logger.d(e)
            false
        }

    fun openStorePage(context: Context, applicationId: String) {
        val intent = Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$applicationId"))
        // Does nothing when no activity can handle the market URI.
        if (context.packageManager.queryIntentActivities(intent, 0).size > 0)
            context.startActivity(intent)
    }
}
