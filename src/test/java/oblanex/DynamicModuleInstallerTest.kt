package oblanex

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The spreadsheet path: the export is an on-demand module this build does not hold, and with no
 * Play Store here its install fails with an error code, which the scoreboard shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicModuleInstallerTest {

    @Test
    fun exportModuleIsNotInstalledAndItsInstallFails() {
        val installer = DynamicModuleInstaller(ApplicationProvider.getApplicationContext())
        assertFalse(installer.isModuleInstalled("scrabblescoreassetsexport"))

        val events = mutableListOf<String>()
        installer.installModule("scrabblescoreassetsexport", { events += "started" }, { events += "error $it" })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("error ${SplitInstallErrorCode.PLAY_STORE_NOT_FOUND}"), events)
    }
}
