package app.codec

private val standardAlphabet: ByteArray =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()

private val urlSafeAlphabet: ByteArray =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toByteArray()

fun String.decode(): ByteArray? {
    // Ignore trailing '=' padding and whitespace chars.
    var limit = length
    // Strips any run of trailing '=' and whitespace; an '=' elsewhere reaches the final else and
    // fails.
    while (limit > 0) {
        val c = this[limit - 1].toInt()
        if (c != '='.toInt() && c != '\n'.toInt() && c != '\r'.toInt() && c != ' '.toInt() && c != '\t'.toInt()) {
            break
        }
        limit--
    }

    // 6 bits per char. 8 bits per byte!
    val out = ByteArray(((6L * limit) / 8L).toInt())
    var outCount = 0
    var inCount = 0
    var word = 0

    for (pos in 0 until limit) {
        val c = this[pos]
        val bits: Int
        val code = c.toInt()
        bits = if (code in 'A'.toInt()..'Z'.toInt()) {
            code - 'A'.toInt()
        } else if (code in 'a'.toInt()..'z'.toInt()) {
            // Maps 'a' to 26.
            code - ('a'.toInt() - 26)
        } else if (code in '0'.toInt()..'9'.toInt()) {
            // Maps '0' to 52.
            code + (52 - '0'.toInt())
        } else if (code == '+'.toInt() || code == '-'.toInt()) {
            62
        } else if (code == '/'.toInt() || code == '_'.toInt()) {
            63
        } else {
            // Whitespace inside the text is skipped and not counted.
            if (code == '\n'.toInt() || code == '\r'.toInt() || code == ' '.toInt() || code == '\t'.toInt()) {
                continue
            }
            return null
        }

        // Append this char's 6 bits to the word.
        word = (word shl 6) or bits

        inCount++

        // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
        if (inCount % 4 == 0) {
            // The word keeps shifting left, but only its low 24 bits are ever emitted, so lost
            // high bits don't matter.
            out[outCount++] = (word shr 16).toByte()
            out[outCount++] = (word shr 8).toByte()
            out[outCount++] = word.toByte()
        }
    }

    if (inCount % 4 == 1) { // A single leftover char can't form a byte.
        return null
    } else if (inCount % 4 == 2) { // One byte of output.
        // Two chars hold 12 bits; shl 12 then shr 16 keeps their top 8.
        out[outCount++] = (word shl 12 shr 16).toByte()
    } else if (inCount % 4 == 3) { // Two bytes of output.
        // Three chars hold 18 bits, enough for two whole bytes; the 2 leftover bits are dropped.
        out[outCount++] = (word shl 6 shr 16).toByte()
        out[outCount++] = (word shr 2).toByte()
    }

    // If we sized our out array perfectly, we're done.
    if (outCount == out.size) return out

    // Copy the decoded bytes to a new, right-sized array.
    return out.copyOf(outCount)
}

fun ByteArray.encodeWithTable(map: ByteArray = standardAlphabet): String {
    // Padded length, e.g. 5 bytes give 8 chars.
    val encoded = ByteArray((size + 2) / 3 * 4)

    // 3-byte to 4-byte conversion + 0-63 to ascii printable conversion
    val end = size - size % 3
    var i = 0
    var index = 0
    while (i < end) {
        encoded[index++] = map[(this[i].toInt() and 0xff) shr 2]
        encoded[index++] =
            map[(this[i++].toInt() and 0x03) shl 4 or (this[i].toInt() and 0xff shr 4)]
        encoded[index++] =
            map[(this[i++].toInt() and 0x0f) shl 2 or (this[i].toInt() and 0xff shr 6)]
        encoded[index++] = map[this[i++].toInt() and 0x3f]
    }

    // final 1 or 2 byte conversion
    when (size - end) {
        1 -> {
            val byte0 = this[i].toInt() and 0xff
            encoded[index++] = map[byte0 shr 2]
            // One leftover byte yields two chars plus "==".
            encoded[index++] = map[byte0 and 0x03 shl 4]
            encoded[index++] = '='.code.toByte()
            encoded[index] = '='.code.toByte()
        }

        2 -> {
            val byte0 = this[i++].toInt() and 0xff
            val byte1 = this[i].toInt() and 0xff
            encoded[index++] = map[byte0 shr 2]
            encoded[index++] = map[byte0 and 0x03 shl 4 or (byte1 shr 4)]
            encoded[index++] = map[byte1 and 0x0f shl 2]
            encoded[index] = '='.code.toByte()
        }
    }

    return String(encoded, Charsets.US_ASCII)
}
