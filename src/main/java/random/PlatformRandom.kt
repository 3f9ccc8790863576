/*
 * A RandomSource whose random() returns the java.util.Random held by one RandomHolder per
 * instance.
 */
package random

import java.util.Random

internal class PlatformRandom : RandomSource() {
    private val randomHolder: RandomHolder = RandomHolder()

    override fun random(): Random = randomHolder.get()
}
