/*
 * Base for random sources. Subclasses supply raw bits, ints and longs, and nextLong(from, until)
 * builds a ranged long from them. The Default companion forwards every call to one platform
 * instance, made when the companion is first used.
 */
package random

import java.io.Serializable
import platform.platformImplementations

abstract class AbstractRandom {
    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt(): Int
    abstract fun nextInt(until: Int): Int
    abstract fun nextLong(): Long

    open fun nextLong(from: Long, until: Long): Long {
        checkRangeBounds(from, until)

        val n: Long = until - from
        if (n > 0) {
            // For a power-of-two span, the value is just its low bits, so no rejection is needed.
            // nLow nonzero covers spans up to 2^31, nHigh != 1 covers 2^33 and above, and the last
            // branch is exactly 2^32.
            if (n and -n == n) {  // n is a power of 2
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                if (nLow != 0) {
                    val bits = fastLog2(nLow)
                    val l = nextBits(bits).toLong() and 0xFFFFFFFFL
                    return from + l
                } else if (nHigh != 1) {
                    val bits = fastLog2(nHigh)
                    val xHigh = nextBits(bits)
                    val xLow = nextInt()
                    val x = (xHigh.toLong() shl 32) + (xLow.toLong() and 0xFFFFFFFFL)
                    return from + x
                } else {
                    val l = nextInt().toLong() and 0xFFFFFFFFL
                    return from + l
                }
            }

            // Rejection sampling
            while (true) {
                val bits = nextLong().ushr(1)
                val r = bits % n
                // Rejects draws in the top partial block of n values, where adding n - 1 wraps
                // negative. This keeps every remainder equally likely.
                if (bits - r + (n - 1) >= 0) {
                    return from + r
                }
            }
        } else {
            // A span wider than Long.MAX_VALUE wraps n negative, so whole longs are drawn until
            // one lands in the range.
            while (true) {
                val r = nextLong()
                if (from <= r && r < until) {
                    return r
                }
            }
        }
    }

    companion object Default : AbstractRandom(), Serializable {
        private val defaultImpl = platformImplementations.defaultRandom()

        override fun nextBits(bitCount: Int) = defaultImpl.nextBits(bitCount)
        override fun nextInt() = defaultImpl.nextInt()
        override fun nextInt(until: Int) = defaultImpl.nextInt(until)
        override fun nextLong() = defaultImpl.nextLong()
        override fun nextLong(from: Long, until: Long) = defaultImpl.nextLong(from, until)

    }
}
