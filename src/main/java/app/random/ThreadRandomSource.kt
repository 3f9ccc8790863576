/*
 * Supplies random values from the calling thread's own ThreadLocalRandom, so threads never share
 * one generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

/**
 * [RandomSource] backed by [ThreadLocalRandom].
 */
class ThreadRandomSource: RandomSource() {

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }

}
