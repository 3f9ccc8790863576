/*
 * Shows a TimersConfiguration view as the dialog body and keeps a reference to it. On a positive
 * close, the view saves the timers itself. Cancelling saves nothing.
 */
package net.weltanex.belotescore.ui.fragment.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.settings.TimersConfiguration

class GameTimerDialogFragmentCompat : Hilt_GameTimerDialogFragmentCompat() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var timersConfiguration: TimersConfiguration? = null

    companion object {

        fun newInstance(key: String) = GameTimerDialogFragmentCompat().apply {
            arguments = Bundle(1).apply {
                putString("key", key)
            }
        }
    }

    override fun onCreateDialogView(context: Context): View =
        TimersConfiguration(context).also {
            // The reference is kept so onDialogClosed saves from the same view the user edited.
            timersConfiguration = it
        }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // If no view was created, the safe call skips the save.
            timersConfiguration?.saveTimers()
        }
    }
}
