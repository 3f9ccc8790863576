package verification

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Tells whether an installed package came from the Play Store, the only store whose page the app
 * opens.
 */
object PackageVerifier {

    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /**
     * False for a package that is not installed, or was installed by anything but the Play Store
     * (side-loaded, another store, a debug install).
     */
    fun isVerified(context: Context, packageName: String): Boolean {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        return installer == PLAY_STORE_PACKAGE
    }
}
