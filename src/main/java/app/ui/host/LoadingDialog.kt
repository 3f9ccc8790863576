package app.ui.host

import android.app.Activity
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

/**
 * Loading indicator to present progress dialog for activities.
 */
class LoadingDialog
/**
 * @param activity      The activity that displays the dialog.
 * @param cancelable    Whether the dialogs can be cancelled.
 * @param showProgress  Whether a progress dialog is shown on start.
 */
    (
    private val activity: Activity?,
    private val cancelable: Boolean,
    private val showProgress: Boolean = true
) : LoadingIndicator {
    private var dialog: AlertDialog? = null

    override fun onStart(message: String?) {
        // With no activity, or with showProgress false, no dialog is created, so hiding and errors
        // have nothing to dismiss.
        if (showProgress && activity != null) {
            dialog = AlertDialog.Builder(activity,
                R.style.Theme_Score_Transparent_AlertDialogStyle)
                .setView(ProgressBar(activity, null, android.R.attr.progressBarStyleLarge))
                .setMessage(message)
                .setCancelable(cancelable)
                .create()
            dialog?.show()
        }
    }

    override fun showSuccess(message: String?) {
        // Does nothing when no dialog was created.
        dialog?.dismiss()
    }

    override fun showError(
        response: String,
        title: Int?,
        action: (() -> Unit)?,
        dismissCallback: DismissCallback?
    ) {
        // The progress dialog is closed before the error dialog appears.
        dialog?.dismiss()
        // The error dialog is skipped when there is no activity or it is finishing.
        activity?.takeIf { !it.isFinishing }?.let {
            val builder = PictureDialogBuilder(it)
            builder.setMessageWithIcon(
                R.drawable.ic_circle_error24px,
                title ?: R.string.error,
                response
            )
            builder.enableFooter()
            builder.setCancelable(cancelable)
            builder.addButton(android.R.string.ok)
            builder.build().show()
        }
    }
}
