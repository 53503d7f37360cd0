/*
 * Reports which feed rows are on screen and steers video playback from that. run turns snapshots
 * of listState into lists of (feed index, item) pairs, debounces them by 50 ms, drops repeats and
 * passes each list to TimelineImpressionCollector. The collector sends a FeedUpdateEvent of
 * VisibleFeedItems and then sets the player's center index. index is an offset between list
 * positions and feed positions, such as rows placed before the feed. run suspends until its
 * coroutine is cancelled.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.chat.model.Identified
import app.chat.model.VisibleFeedItem
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.feed.presentation.FeedPresentation
import uievent.FeedUpdateEvent
import app.video.player.VideoPlayerManager
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.FeedItemType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class TimelineImpressionEmitter(
    private val listState: LazyListState,
    private val items: List<FeedPresentation>,
    private val index: Int,
    private val onUpdate: (FeedUpdateEvent) -> Unit,
    private val videoPlayerManager: VideoPlayerManager?,
    private val source: AdImpressionSource,
) {
    suspend fun run() {
        // debounce waits until the visible set has been stable for 50 ms during scrolling.
        // distinctUntilChanged then skips a list equal to the previous one, so the same rows are
        // not reported twice.
        snapshotFlow { loadItems(listState, items, index) }
            .debounce(50L)
            .distinctUntilChanged()
            .collect(collector = TimelineImpressionCollector(onUpdate, videoPlayerManager, source))
    }

    internal class TimelineImpressionCollector(
        private val onUpdate: (FeedUpdateEvent) -> Unit,
        private val videoPlayerManager: VideoPlayerManager?,
        private val source: AdImpressionSource
    ) : FlowCollector<Any?> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any?) {
            // In run, every emitted value comes from loadItems, so the cast matches the flow's
            // contents.
            collectImpressions(value as List<Pair<Int, FeedPresentation>>)
        }

        suspend fun collectImpressions(list: List<Pair<Int, FeedPresentation>>) {
            // associateBy keeps the last index for a repeated Identified. Rows (2, A) and (5, A)
            // give A→5, so both VisibleFeedItems for A carry 5.
            val map: Map<Identified, Int> = list.associateBy(
                { item -> item.second.identified },
                { item -> item.first }
            )
            val identities = list.map { item -> item.second.identified }
            val visibleFeedItem = identities.map { item ->
                VisibleFeedItem(item, map.get(item) ?: -1, source)
            }
            // The event is sent even when no row is visible, with an empty list.
            onUpdate.invoke(FeedUpdateEvent(visibleFeedItem))
            // Centers playback on the first visible non-TV status with video, or clears it with -1.
            videoPlayerManager?.setCenterIndex(list.firstOrNull { item ->
                val item2 = item.second
                // The is check guards the cast. For [(3, ad), (4, TV status with video), (6,
                // status with video)] the center index is 6.
                item2.identified is TruthStatusState && item2.type != FeedItemType.TV && (item2.identified as TruthStatusState).hasVideo()
            }?.first ?: -1)
        }
    }

    companion object {
        /**
         * Called inside the snapshotFlow block, so the state read during this call decides when
         * the flow recomputes.
         */
        fun loadItems(
            listState: LazyListState,
            list: List<FeedPresentation>,
            i: Int
        ): List<Pair<Int, FeedPresentation>> = buildImpressionItems(listState, list, i)

        private fun buildImpressionItems(
            listState: LazyListState,
            list: List<FeedPresentation>,
            i: Int
        ): List<Pair<Int, FeedPresentation>> {
            // Subtracting i maps list positions to feed positions, and the filter drops rows
            // outside the feed. With i = 1 and visible positions 0, 1, 2, position 0 becomes -1
            // and is dropped, leaving feed indices 0 and 1.
            return getVisibleItems(
                state = listState,
                threshold = 45.0f
            ).filter { visibilityInfo ->
                val index = visibilityInfo.index - i
                index >= 0 && index < list.size
            }.map { visibilityInfo ->
                Pair(
                    visibilityInfo.index - i,
                    list.get(visibilityInfo.index - i)
                )
            }
        }
    }
}
