/*
 * Reads the key height to width ratio from one of two dimension resources, chosen by the screen's
 * aspect.
 */
package ui.keyboard

import android.content.res.Resources
import android.util.TypedValue
import net.weltanex.scrabbleassistant.R

abstract class KeyHeightRatio {
    companion object {

        @JvmStatic
        fun getKeyHeightRatio(resources: Resources): Float {
            val typedValue = TypedValue()
            val metrics = resources.displayMetrics
            // Cross-multiplying tests whether width/height exceeds 9/16 without dividing; a
            // 1080x1920 screen gives 17280 on both sides, so it uses the normal ratio.
            if (metrics.widthPixels * 16 > metrics.heightPixels * 9)
                resources.getValue(R.dimen.key_height_width_ratio_wide_screen, typedValue, true)
            else
                resources.getValue(R.dimen.key_height_width_ratio, typedValue, true)
            return typedValue.float
        }
    }
}
