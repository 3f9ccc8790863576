package ui.keyboard

/**
 * The short tick the tile keyboard plays on a key press (waveform timings in ms and amplitudes).
 */
object HapticPattern {
    fun timings(): LongArray = longArrayOf(0L, 16L)

    fun amplitudes(): IntArray = intArrayOf(0, 96)
}
