/*
 * Writes chosen bytes of a Long into a byte buffer as two hex characters each, using a table of
 * packed character pairs.
 */
package app.uuid

import app.common.text.HexDigits

internal abstract class UuidHexEncoder : UuidByteWriter() {
    companion object {
        fun writeHexPairs(
            value: Long,
            dst: ByteArray,
            index: Int,
            from: Int,
            to: Int,
            ) {
            // byte positions count from the most significant byte
            val range = (7 - from) downTo (8 - to)
            // Example: from=4 and to=6 give i from 3 down to 2, the fifth and sixth bytes from the
            // top, written at index through index+3.
            var writeIndex = index - 1
            for (i in range) {
                val byteValue = (value ushr (i * 8)) and 0xFFL
                val hex = HexDigits.pairs[byteValue.toInt()]
                // Each table entry holds the first character in its high byte and the second in
                // its low byte.
                dst[++writeIndex] = (hex ushr 8).toByte()
                dst[++writeIndex] = hex.toByte()
            }
        }
    }
}
