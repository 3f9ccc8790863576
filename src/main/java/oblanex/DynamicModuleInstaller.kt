package oblanex

import android.app.Application
import sc.a_2
import sc.b_2
import sc.c_2
import sc.d_2

class DynamicModuleInstaller(private val app: Application) {

    val splitInstallManager: b_2 by lazy { createSplitInstallManager() }

    private fun createSplitInstallManager(): b_2 =
        c_2.a(app)

    fun installModule(moduleName: String, onStart: () -> Unit, onError: (Int) -> Unit) {
        val request = d_2
            .c()
            .a(moduleName)
            .b()

        splitInstallManager.b(request)
            .addOnSuccessListener { onStart() }
            .addOnFailureListener { exception ->
                onError((exception as? a_2)?.errorCode ?: -100)
            }
    }

    fun isModuleInstalled(moduleName: String): Boolean =
        splitInstallManager.d().contains(moduleName)
}
