package app.uuid

import java.io.Serializable

/**
 * A UUID value held as two 64-bit halves, compared as unsigned numbers
 * and formatted in the standard 36-character hyphenated form.
 */
@Suppress("MemberVisibilityCanBePrivate")
class Uuid
    /**
     * Equality, hashing and ordering use only the two halves.
     */
    private constructor(
        private val mostSignificantBits: Long,
        private val leastSignificantBits: Long,
    ) : Comparable<Uuid>,
        Serializable {
        // Orders by the high half first, falling back to the low half only when the high halves
        // match.
        fun compareWith(other: Uuid): Int {
            if (mostSignificantBits != other.mostSignificantBits) {
                // Unsigned, so a half with its top bit set, such as 0x8000000000000000, sorts
                // after 0x7FFFFFFFFFFFFFFF.
                return mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
            }
            return leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
        }

        override operator fun compareTo(other: Uuid): Int {
            return compareWith(other)
        }

        fun format(): String {
            // 36 = 32 hex digits plus 4 hyphens, in groups of 8-4-4-4-12; every slot is written
            // below.
            val buffer = ByteArray(36)

            // 1. Write the first group: the leftmost 32 bits of Most Significant
            UuidByteWriter.writeBytes(
                mostSignificantBits,
                buffer,
                from = 0,
                index = 0,
                to = 4,
            )

            buffer[8] = DASH // Hyphen 1
            // 2. Write the second group: the next 16 bits of Most Significant
            UuidByteWriter.writeBytes(
                mostSignificantBits,
                buffer,
                index = 9,
                from = 4,
                to = 6,
            )

            buffer[13] = DASH // Hyphen 2
            // 3. Write the third group: the rightmost 16 bits of Most Significant
            UuidByteWriter.writeBytes(
                mostSignificantBits,
                buffer,
                index = 14,
                from = 6,
                to = 8,
            )

            buffer[18] = DASH // Hyphen 3
            // 4. Write the fourth group: the leftmost 16 bits of Least Significant
            UuidByteWriter.writeBytes(
                leastSignificantBits,
                buffer,
                index = 19,
                from = 0,
                to = 2,
            )

            buffer[23] = DASH // Hyphen 4
            // 5. Write the fifth group: the rightmost 48 bits of Least Significant
            UuidByteWriter.writeBytes(
                leastSignificantBits,
                buffer,
                index = 24,
                from = 2,
                to = 8,
            )
            // All bytes are ASCII, so decoding yields exactly 36 characters.
            return buffer.decodeToString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Uuid) return false
            return mostSignificantBits == other.mostSignificantBits &&
                leastSignificantBits == other.leastSignificantBits
        }

        override fun hashCode(): Int {
            // Equal UUIDs hash alike; values whose high and low halves are swapped also collide.
            return (mostSignificantBits xor leastSignificantBits).hashCode()
        }

        override fun toString(): String = format()

        companion object {
            private val NIL = Uuid(0L, 0L)
        }
    }
