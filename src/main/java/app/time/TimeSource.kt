/*
 * Exposes MonotonicClock.instance readings as raw Longs and wraps them in ValueTimeMark, an inline
 * class that implements TimeMark. Each operation delegates to the clock. elapsedNow calls the
 * clock's elapsedSince, and minus calls its diff after checking that the other mark is also a
 * ValueTimeMark. The companion functions take raw readings, and the instance methods pass their
 * own reading to them.
 */
package app.time

object TimeSource {
    override fun toString(): String {
        return MonotonicClock.instance.toString()
    }

    
    fun reading(): Long {
        return MonotonicClock.instance.reading()
    }

    
    @JvmInline
    value class ValueTimeMark
    /**
     * The internal constructor means marks are created only inside this module.
     */
    internal constructor(val reading: Long) : TimeMark {
        companion object {
            /**
             * Returns how much time passed since the time mark moment.
             */
            
            fun elapsedSince(reading: Long): Long {
                return MonotonicClock.instance.elapsedSince(reading)
            }

            
            fun diff(
                reading: Long,
                other: Long,
            ): Long {
                return MonotonicClock.instance.diff(reading, other)
            }

            
            fun minusMark(
                reading: Long,
                other: TimeMark,
            ): Long {
                // A mark from any other TimeMark implementation fails here with
                // IllegalArgumentException, naming both marks.
                require(other is ValueTimeMark) {
                    "Subtracting or comparing time marks from different time sources is not possible: ${
                        describe(reading)
                    } and $other"
                }
                // The argument order is this reading and then the other, and it is passed to the
                // clock's diff unchanged.
                return diff(reading, other.reading)
            }

            
            fun describe(reading: Long): String {
                return "ValueTimeMark(reading=$reading)"
            }
        }

        /**
         * Returns how much time passed since this time mark moment.
         */
        
        override fun elapsedNow(): Long {
            return elapsedSince(this.reading)
        }

        
        override operator fun minus(other: TimeMark): Long {
            return minusMark(this.reading, other)
        }

        
        override fun toString(): String {
            return describe(this.reading)
        }
    }
}
