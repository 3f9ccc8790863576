/*
 * Displays one download state as a label plus either a spinner or a result icon. Each assignment
 * to status rewrites the label and picks which of the two views is visible. When the state carries
 * a color, the assignment also tints the icon. The init block sends the first state through this
 * same setter.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.ui.binding.CustomDownloadStatusBinding
import app.tiles2.DownloadStatus
import net.weltanex.scrabbleassistant.R

class DownloadStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val binding = CustomDownloadStatusBinding.inflate(LayoutInflater.from(context), this)

    var status = DownloadStatus.IN_PROGRESS
        set(value) {
            field = value
            binding.label.setText(value.labelRes)
            // IN_PROGRESS hides the icon without changing its image, so the previous icon stays
            // loaded but invisible.
            when (value) {
                DownloadStatus.IN_PROGRESS -> {
                    binding.loading.visibility = View.VISIBLE
                    binding.status.visibility = View.GONE
                }

                DownloadStatus.FAILURE -> {
                    binding.loading.visibility = View.GONE
                    binding.status.setImageResource(R.drawable.ic_error)
                    binding.status.visibility = View.VISIBLE
                }

                DownloadStatus.SUCCESS -> {
                    binding.loading.visibility = View.GONE
                    binding.status.setImageResource(R.drawable.ic_success)
                    binding.status.visibility = View.VISIBLE
                }
            }

            // Tinting happens after setImageResource so it applies to the drawable just set. A
            // null colorRes makes no setTint call, and a missing drawable skips tinting.
            value.colorRes?.let {
                binding.status.drawable?.setTint(ContextCompat.getColor(context, it))
            }
        }

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // Setting through the setter here fills the label and visibility. The initializer above
        // writes only the backing field, so it would not update the views.
        status = DownloadStatus.IN_PROGRESS
    }
}
