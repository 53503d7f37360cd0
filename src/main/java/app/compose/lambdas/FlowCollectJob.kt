package app.compose.lambdas

import androidx.compose.runtime.snapshotFlow
import app.compose.collectors.StateCollector
import app.compose.operators.ChainedCollector
import app.compose.readers.ListStateReader
import kotlinx.coroutines.CoroutineScope

/**
 * This runs until the calling coroutine is cancelled, because collecting a snapshotFlow never
 * completes by itself.
 */
class FlowCollectJob(
    private val listState: K.E_2,
    private val flow: v0.Y_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Snapshot changes of the list state pass through the collector chain into the target state.
        val flow2 = snapshotFlow(ListStateReader(listState, 4))
        flow2.collect(ChainedCollector(ChainedCollector(ChainedCollector(StateCollector(flow, 1), 3), 1), 2))
    }
}
