/*
 * Keeps a shared map in step with which rows of items are visible, by collecting a snapshot flow
 * of index-relative positions into VisibleIndexMapCollector.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal class VisibleIndexCollectJob(
    private val listState: LazyListState,
    private val items: List<FeedPresentation>,
    private val index: Int,
    private val map: HashMap<Int, Boolean>
) {
    suspend fun invokeSuspend() {
        val it = jg.x_2.n(snapshotFlow { visibleIndices(listState, items, index) })
        val collector = VisibleIndexMapCollector<Any>(map)
        it.collect(collector)
    }

    companion object {
        /**
         * With index 3 and ten items, list indices 2 to 6 become 0 to 3; list index 2 is dropped.
         */
        fun visibleIndices(listState: LazyListState, items: List<FeedPresentation>, index: Int): List<Int> {
            val raw = visibleItemIndices(listState, 75f)
            val filtered = raw.filter { info -> info.index - index in 0 until items.size }
            return filtered.map { info -> info.index - index }
        }
    }

}
