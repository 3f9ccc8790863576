/*
 * Activity helpers: one sets and shows the action bar title from a string resource, the other adds
 * or clears the keep-screen-on window flag according to a preference check.
 */
package app.util2

import android.content.SharedPreferences
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setTitleRes(titleRes: Int) {
    // Nothing happens when the activity has no support action bar.
    supportActionBar?.also {
        it.title = resources.getString(titleRes)
        it.setDisplayShowTitleEnabled(true)
    }
}

fun AppCompatActivity.applyKeepScreenOn(sharedPreferences: SharedPreferences) {
    resources.also {
        if (sharedPreferences.isScreenOnEnabled(it)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
