/*
 * Restarts block for each new snapshot value of flowFetcher, first cancelling and joining the
 * previous run so only one runs at a time. A run that completes cancels the whole scope through
 * signalCoroutine.
 */
package app.ui.prediction

import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.flowCollectCoroutine(
    flowFetcher: () -> Any?,
    block: suspend (Any?) -> Any?
) {
    var globalHasInteractions: Job? = null
    val flows = snapshotFlow(flowFetcher)
    flows.collect { latestInputs ->
        globalHasInteractions?.let {
            it.cancel(AnchoredDragFinishedSignal())
            it.join()
        }
        globalHasInteractions = launch(start = CoroutineStart.UNDISPATCHED) {
            signalCoroutine(block, latestInputs, this@flowCollectCoroutine)
        }
    }
}
