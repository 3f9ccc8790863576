/*
 * Starts the app in Robolectric the way a launcher would: the androidx startup initializers first,
 * then the home activity. It then checks the home screen's tabs, the first-start dialog and the
 * navigation drawer. Tests run at a fixed phone-sized qualifier with native graphics, so views can
 * be drawn into bitmaps; one test writes a PNG and a text dump of the home screen under
 * target/start.
 */
package net.weltanex.belotescore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: ScoreApp from the manifest, then the launcher activity, as a device would open it. Writes
 * what the home screen shows to target/start (home.png, home.txt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class StartAppTest {

    private fun start(): GameManagementActivity {
        // Creating InitializationProvider under the app's startup authority runs its initializers
        // before any activity exists.
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        val activity = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        // Runs the work the activity posted while starting, such as the first-start dialog.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Depth first over the tree; a view that is not VISIBLE skips its whole subtree, and blank
     * texts are left out.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun homeScreenShowsTheFourTabs() {
        val activity = start()
        val decor = activity.window.decorView
        val nav = decor.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val titles = (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }
        assertEquals(listOf("New game", "History", "Players", "Follow"), titles)
        assertEquals(4, decor.findViewById<ViewPager2>(R.id.pager)!!.adapter!!.itemCount)

        val dir = File("target/start").apply { mkdirs() }
        // The decor has its size from setup; createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File(dir, "home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "home.txt").writeText(mutableListOf<String>().also { texts(decor, it) }.joinToString("\n"))
    }

    @Test
    fun firstStartWarnsThisIsNotAGame() {
        start()
        // The latest dialog after start is the first-start warning.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = mutableListOf<String>().also { texts(dialog.window!!.decorView, it) }
        assertTrue(texts.toString(), texts.any { it.startsWith("This app is not a game") })
    }

    @Test
    fun drawerOffersRemoveAdsWhileUnpaid() {
        val activity = start()
        val texts = mutableListOf<String>()
        // Opened without animation, so one idle and a layout are enough to show it.
        activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)!!.openDrawer(android.view.Gravity.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        val decor = layout(activity.window.decorView)
        // Collects the texts again after the drawer has opened.
        texts.clear(); texts(decor, texts)
        for (item in listOf("Home", "Remove ads", "Settings", "Rules", "Privacy policy")) assertTrue("$item in $texts", item in texts)
        assertFalse("Make a donation" in texts)
        // The open drawer hides the home screen below it: where the new game's start button lies, the
        // drawer shows its own background, as on its empty foot.
        val start = decor.findViewById<View>(R.id.confirm)!!.let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { it[0] + v.width / 2 to it[1] + v.height / 2 } }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        // The reference pixel is 8 pixels from the left edge, three quarters of the way down.
        assertEquals(bitmap.getPixel(8, decor.height * 3 / 4), bitmap.getPixel(start.first, start.second))
    }
}
