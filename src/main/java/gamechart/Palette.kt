package gamechart

import android.graphics.Color

/**
 * Line colours of the score chart, one a player in seating order (up to four players).
 */
fun palette(): IntArray = intArrayOf(
    Color.rgb(0x1E, 0x88, 0xE5),
    Color.rgb(0xE5, 0x39, 0x35),
    Color.rgb(0x43, 0xA0, 0x47),
    Color.rgb(0xFB, 0x8C, 0x00),
)
