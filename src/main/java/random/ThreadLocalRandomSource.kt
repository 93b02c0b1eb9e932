/*
 * Serves random values from the calling thread's own ThreadLocalRandom instance.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    override fun nextInt(from: Int, until: Int): Int {
        // The lower bound is inclusive and the upper bound exclusive, and ThreadLocalRandom throws
        // IllegalArgumentException unless from is below until.
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun getRandom(): Random {
        // The returned generator belongs to the calling thread, so it should not be handed to
        // other threads.
        return ThreadLocalRandom.current()
    }
}
