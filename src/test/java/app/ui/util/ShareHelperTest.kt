package app.ui.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import app.game.GameAnalyticsLogger
import java.io.File
import net.weltanex.belotescore.business.provider.GenericFileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J22, picture path: the scoreboard picture is written to the cache folder and offered to other
 * apps through the manifest's GenericFileProvider, in a chooser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareHelperTest {

    @Test
    fun scoreboardPictureIsWrittenAndOfferedThroughTheProvider() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picture = Bitmap.createBitmap(54, 66, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        ShareHelper(activity, GameAnalyticsLogger(activity.application))
            .shareImage(activity, "1. Ann   42", picture, "android_score_tracker")

        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(3, chooser.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        @Suppress("DEPRECATION")
        val send = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        assertEquals("1. Ann   42", send.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("net.weltanex.scrabbleassistant.business.provider", uri.authority)

        val file = File(activity.cacheDir, "android_score_tracker.png")
        assertTrue(file.length() > 0)
        val declared = activity.packageManager.resolveContentProvider(uri.authority!!, PackageManager.GET_META_DATA)!!
        assertEquals(GenericFileProvider::class.java.name, declared.name)
        Robolectric.buildContentProvider(GenericFileProvider::class.java).create(declared)
        // The provider serves that file under the uri: its name, size and type.
        activity.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(file.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
        assertEquals("image/png", activity.contentResolver.getType(uri))
    }
}
