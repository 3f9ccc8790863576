/*
 * Input options, manual or camera, each with a stored id and an icon, plus lookup from a nullable
 * id.
 */
package app.tiles2

import androidx.annotation.DrawableRes
import net.weltanex.scrabbleassistant.R

enum class InputMethod(val id: Int,
                       @param:DrawableRes val iconRes: Int
) {
    MANUAL(0, R.drawable.ic_plus_large_24px),
    CAMERA(1, R.drawable.baseline_camera_24);

    companion object lookup  {
        private val byId: Map<Int, InputMethod> by lazy {
            entries.associateBy { it.id }
        }

        /**
         * Null and unknown ids both yield MANUAL.
         */
        fun fromId(id: Int?): InputMethod = byId[id ?: MANUAL.id] ?: MANUAL
    }
}
