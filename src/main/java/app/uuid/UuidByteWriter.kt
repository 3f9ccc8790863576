/*
 * Holds the hyphen byte used in UUID text and a writer entry point that hands hex output to
 * UuidHexEncoder.
 */
package app.uuid

internal const val DASH = 0x2D.toByte() // '-' character

internal abstract class UuidByteWriter {
    companion object {
        fun writeBytes(
            value: Long,
            dst: ByteArray,
            index: Int,
            from: Int,
            to: Int,
        ) {
            UuidHexEncoder.writeHexPairs(value, dst, index, from, to)
        }
    }
}
