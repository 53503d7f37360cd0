package app.feed

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each emitted pair of ints to [action]. */
private class IntPairEmitter(
    private val action: (Int, Int) -> Unit,
) : FlowCollector<Pair<Int, Int>> {
    /**
     * Splits each pair and passes the first and second values in that order.
     */
    override suspend fun emit(value: Pair<Int, Int>) {
        val (a, b) = value
        action(a, b)
    }
}
