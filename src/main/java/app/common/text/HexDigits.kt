package app.common.text

/**
 * Lower-case hexadecimal digits. pairs[b] holds the two digits of the byte value b (0..255): the
 * first digit in bits 8-15, the second in bits 0-7, as UuidHexEncoder reads them.
 */
object HexDigits {
    private const val DIGITS = "0123456789abcdef"

    val pairs: IntArray = IntArray(256) { (DIGITS[it shr 4].code shl 8) or DIGITS[it and 0xF].code }
}
