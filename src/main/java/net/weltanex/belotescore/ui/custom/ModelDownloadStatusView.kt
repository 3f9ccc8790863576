/*
 * Shows the state of a model download with an explanation, a status indicator and a percentage
 * label, all driven by updateStatus. setExplanations only sets the text. updateStatus decides
 * visibility: the explanation shows only while the download is in progress, and the percentage
 * stays visible on success but hides on failure.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ModelDownloadStatusBinding
import app.tiles2.DownloadStatus

class ModelDownloadStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ModelDownloadStatusBinding.inflate(LayoutInflater.from(context), this)
    private var progress = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setExplanations(explanations: String) {
        binding.explanations.text = explanations
    }

    fun updateStatus(status: DownloadStatus, progress: Int) {
        this.progress = progress
        // The when is used as a value, so it must cover every DownloadStatus. Adding a status
        // stops compilation here until it is handled.
        binding.explanations.visibility = when (status) {
            DownloadStatus.IN_PROGRESS -> View.VISIBLE
            DownloadStatus.FAILURE, DownloadStatus.SUCCESS -> View.GONE
        }
        binding.downloadStatus.status = status
        binding.percentage.visibility = when (status) {
            DownloadStatus.IN_PROGRESS -> View.VISIBLE
            DownloadStatus.FAILURE -> View.GONE
            DownloadStatus.SUCCESS -> View.VISIBLE
        }
        // The text is set even when the label is hidden. Example: a progress of 42 gives "42%".
        binding.percentage.text = "$progress%"
    }
}
