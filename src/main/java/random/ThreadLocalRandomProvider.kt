/*
 * Supplies random values from the calling thread's own ThreadLocalRandom, which is fetched fresh
 * on each call and never stored.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import randombase.BaseRandom

class ThreadLocalRandomProvider : BaseRandom() {

    override fun random(): Random = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
