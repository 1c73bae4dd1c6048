/*
 * Exposes as `random` whatever the holder returns, fetched again on every read.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource() {

    val randomHolder = RandomHolder()

    override val random: Random
        get() = randomHolder.get()
}
