/*
 * Maps a percentage to a status text colour: green, yellow, orange or red.
 */
package statuscolor

import android.content.Context
import androidx.core.content.ContextCompat
import net.weltanex.scrabbleassistant.R

object StatusColors {
    /**
     * The bounds are strict: 35 gives yellow, 15 gives orange, and 0 or any negative value gives
     * red.
     */
    fun getStatusColor(context: Context, percentage: Float): Int {
        return ContextCompat.getColor(context,
                when {
                    percentage > 35f ->
                        R.color.status_green_text_color
                    percentage > 15f ->
                        R.color.status_yellow_text_color
                    percentage > 0f ->
                        R.color.status_orange_text_color
                    else ->
                        R.color.status_red_text_color
                })

    }
}
