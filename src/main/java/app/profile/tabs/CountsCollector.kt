/*
 * Bridges Compose scroll state to a callback: snapshotFlow samples index and offset as a Pair, and
 * the nested FlowCollector splits each Pair into the two arguments of onCounts.
 */
package app.profile.tabs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

// Forwards each change of the list's first visible item index and scroll offset
internal class CountsCollector(private val listState: LazyListState, private val onCounts: (Int, Int) -> Unit) {
    suspend fun loadCounts() {
        // Emits only when the Pair differs from the previous one, and collect suspends until the
        // caller's coroutine is cancelled.
        snapshotFlow {
            listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        }.collect(CountsEmitter(onCounts))
    }

    private class CountsEmitter(private val onCounts: (Int, Int) -> Unit) : FlowCollector<Pair<Int, Int>> {
        override suspend fun emit(value: Pair<Int, Int>) {
            emitCounts(value.first, value.second)
        }

        suspend fun emitCounts(first: Int, second: Int) {
            onCounts(first, second)
        }
    }
}
