/*
 * Requests on-demand installation of dynamic feature modules through a lazily created
 * SplitInstallManager, and reports whether a module is already installed.
 */
package oblanex

import android.app.Application
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import javax.inject.Inject

class DynamicModuleInstaller @Inject constructor(private val app: Application) {

    val splitInstallManager: SplitInstallManager by lazy { createSplitInstallManager() }

    private fun createSplitInstallManager(): SplitInstallManager =
        SplitInstallManagerFactory.create(app)

    fun installModule(moduleName: String, onStart: () -> Unit, onError: (Int) -> Unit) {
        val request = SplitInstallRequest
            .newBuilder()
            .addModule(moduleName)
            .build()

        // onStart runs when startInstall's task succeeds, which means the request was accepted. If
        // the failure is not a SplitInstallException, onError receives -100.
        splitInstallManager.startInstall(request)
            .addOnSuccessListener { onStart() }
            .addOnFailureListener { exception ->
                onError((exception as? SplitInstallException)?.errorCode ?: -100)
            }
    }

    /**
     * Returns true only when the name appears in the manager's set of installed modules.
     */
    fun isModuleInstalled(moduleName: String): Boolean =
        splitInstallManager.installedModules.contains(moduleName)
}
