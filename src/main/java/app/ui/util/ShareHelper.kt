/*
 * Shares a bitmap as a PNG: the image is written to the app cache and exposed through a file
 * provider URI. It is sent with a subject and store link text through an app chooser, and then the
 * share is logged.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.game.GameAnalyticsLogger
import net.weltanex.scrabbleassistant.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ShareHelper(
    private val context: Context,
    private val trackingManager: GameAnalyticsLogger
) {

    private fun saveBitmapToCache(bitmap: Bitmap, name: String): File {
        // The same name always maps to the same cache file, and opening the stream replaces any
        // earlier image there.
        val outputFile = File(context.cacheDir, "$name.png")

        FileOutputStream(outputFile).use { fileOutputStream ->
            outputFile.createNewFile()
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream)
                val bitMapData = byteArrayOutputStream.toByteArray()
                fileOutputStream.write(bitMapData)
                fileOutputStream.flush()
            }
        }

        return outputFile
    }

    fun shareImage(activity: Activity, title: String, share: Bitmap, fileName: String) {
        val outputFile = saveBitmapToCache(share, fileName)

        // create the share intent
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "image/png"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sendIntent.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".business.provider",
                outputFile
            )
        )
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            context.getString(R.string.google_play_app_link)
        )

        // show the app chooser for the share intent
        val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share))
        activity.startActivityForResult(
            shareIntent,
            3
        )
        // This is logged as soon as the chooser starts, not when the user picks a target.
        trackingManager.shareGame()
    }
}
