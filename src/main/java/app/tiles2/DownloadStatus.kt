/*
 * Download states with a label and a colour; only the finished states set a colour, and
 * IN_PROGRESS keeps the null default.
 */
package app.tiles2

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import net.weltanex.scrabbleassistant.R

enum class DownloadStatus(
    @param:StringRes val labelRes: Int,
    @param:ColorRes  val colorRes: Int? = null
) {
    IN_PROGRESS(R.string.download_in_progress),
    SUCCESS(R.string.download_success, R.color.success),
    FAILURE(R.string.download_failure, R.color.error),
}
