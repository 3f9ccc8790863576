package avatarcolor

import android.graphics.Color

/**
 * A palette of avatar colours. A name always gets the same colour from a palette.
 */
class AvatarColors(private val colors: List<Int>) {

    fun colorFor(key: Any?): Int = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        val DEFAULT = AvatarColors(
            listOf(
                "#E57373", "#F06292", "#BA68C8", "#9575CD", "#7986CB", "#64B5F6", "#4FC3F7",
                "#4DD0E1", "#4DB6AC", "#81C784", "#AED581", "#FF8A65", "#D4E157", "#FFD54F",
                "#FFB74D", "#A1887F", "#90A4AE"
            ).map { Color.parseColor(it) }
        )
    }
}
