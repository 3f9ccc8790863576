package detection

import android.app.Application
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Base of the detection tracers: drawing keeps debug pictures (PNG files in the cache folder
 * "detection"), verbose writes the steps to the log.
 */
abstract class BaseDetector(
    private val app: Application,
    private val enabled: Boolean,
    private val verbose: Boolean
) {
    fun isDrawingEnabled() = enabled

    fun isLoggingEnabled() = verbose

    fun logBitmap(bitmap: Bitmap, name: String) {
        if (!isDrawingEnabled()) return
        val dir = File(app.cacheDir, "detection")
        dir.mkdirs()
        FileOutputStream(File(dir, "$name.png")).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
