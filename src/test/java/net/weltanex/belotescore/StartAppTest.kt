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
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.io.File
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the Application the manifest names (ScoreApp, with its Hilt graph), then the launcher
 * activity, as the host would. `mvn -B test -Dtest=StartAppTest` writes what the screen shows to
 * target/start/home.png and target/start/home.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class StartAppTest {

    private fun start(): GameManagementActivity {
        // Robolectric starts no content provider by itself; the host would start androidx.startup's.
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        val activity = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun homeShowsItsFourTabs() {
        val activity = start()
        val root = activity.window.decorView
        val navigation = root.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val titles = (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() }
        assertEquals(listOf("New game", "History", "Players", "Follow"), titles)
        assertEquals(4, root.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)

        val dir = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "home.txt").writeText(mutableListOf<String>().also { texts(root, it) }.joinToString("\n"))
    }

    @Test
    fun drawerListsTheItemsItsChecksEnable() {
        val activity = start()
        val slider = activity.findViewById<MaterialDrawerSliderView>(R.id.slider)
        val names = mutableListOf<String>().also { texts(slider, it) }
        // Unpaid: "remove ads" shows and "make a donation" doesn't.
        for (name in listOf("Home", "Remove ads", "Settings", "Rules", "Privacy policy")) {
            assertTrue("$name in $names", name in names)
        }
        assertTrue("Make a donation" !in names)
    }
}
