package app.layout

import java.util.concurrent.atomic.AtomicInteger

/**
 * Numbers the pictures sent to detection.
 */
object IdCounter {
    private val counter = AtomicInteger(0)

    fun counter(): AtomicInteger = counter
}
