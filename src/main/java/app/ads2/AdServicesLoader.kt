/*
 * Calls an ad services manager factory and turns a missing-class error into a logged message and a
 * null result instead of a crash.
 */
package app.ads2

import android.content.Context
import android.util.Log

internal object AdServicesLoader {

    fun loadAdServices(
        context: Context,
        tag: String,
        manager: (Context) -> Any?,
    ): Any? {
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(
                tag,
                "Unable to find adservices code, check manifest for uses-library tag, versionS=${AdServicesInfo.version()}",
            )
            // Null tells the caller that ad services are unavailable; other throwables still
            // propagate.
            null
        }
    }
}
