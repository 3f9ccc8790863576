package exit

import androidx.appcompat.app.AppCompatActivity
import app.store.AppStoreUtils
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

/**
 * Leaving the scoreboard. Once enough rounds were played since the last suggestion ([isReady]),
 * rating the app is suggested first. [onDone] runs when the screen may be left and tells whether
 * the suggestion was shown.
 */
fun handleExit(activity: AppCompatActivity, isReady: Boolean, onDone: (Boolean) -> Unit) {
    if (!isReady) {
        onDone(false)
        return
    }
    PictureDialogBuilder(activity)
        .setIcon(R.drawable.ic_rate_this_app, R.string.rate_this_app, R.string.rate_this_app_suggestion)
        .setCancelable(false)
        .addButton(R.string.later, { onDone(true) })
        .addButton(R.string.rate, {
            AppStoreUtils.openStorePage(activity, activity.packageName)
            onDone(true)
        })
        .build()
        .show()
}
