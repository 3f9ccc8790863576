/*
 * Shows the stages of a feature download in one inflated layout. Each method sets which of the
 * status label, percentage text, download frame and error text are visible, and what they say. The
 * methods do not undo one another's changes. For example, showError hides the download frame, and
 * no other method shows it again.
 */
package net.weltanex.belotescore.ui.custom.dynamicfeature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.CustomDynamicFeatureDownloadStatusBinding
import app.util2.setInvisible
import app.util2.show
import net.weltanex.scrabbleassistant.R

class DynamicFeatureDownloadStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DynamicFeatureDownloadStatusViewBase(context, attrs, defStyle) {
    private val binding = CustomDynamicFeatureDownloadStatusBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun showProgress(progress: Int) {
        binding.status.show()
        binding.status.text = resources.getString(R.string.download_in_progress)
        binding.progress.show()
        // The value is used as a ready-made percentage, so 42 is shown as "42%".
        binding.progress.text = "$progress%"
    }

    fun showError(errorCode: Int?) {
        binding.downloadFrame.setInvisible()
        binding.error.show()
        // error code -6 gets a dedicated retry message
        binding.error.text =
            if (errorCode == -6) resources.getString(R.string.download_failure_please_retry) else resources.getString(
                R.string.generic_error_message
            ) + "\n\nError code [$errorCode]"
    }

    fun showInstalling() {
        binding.status.show()
        binding.status.text = resources.getString(R.string.installing)
        // Installing has no percentage, so the number is hidden while the label stays.
        binding.progress.setInvisible()
    }

    fun hideProgress() {
        binding.progress.setInvisible()
        binding.progress.setInvisible()
    }

    fun showPending() {
        binding.status.show()
        binding.status.text = resources.getString(R.string.pending)
        binding.progress.setInvisible()
    }
}
