/*
 * Watches a feed's FeedState and reports changes of the selected group carousel avatar, switching
 * the ad impression source to match. The state is read through snapshotFlow, mapped to its
 * GroupCarouselAvatar or null, and repeats are dropped. Each distinct value goes to a collector
 * that calls the callback and then sets the impression source. The collection suspends until the
 * calling coroutine is cancelled.
 */
package app.timeline.feeds

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.common.DarkIconHolder
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.feeds.Feed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TimelineTabEffect(
    private val feed: Feed,
    private val source: State<FeedState>,
    private val onAvatarSelected: (GroupCarouselAvatar?) -> Unit,
    private val impressionSource: MutableState<AdImpressionSource>,
) {

    suspend fun run(scope: CoroutineScope) {
        // Feeds without a group carousel return at once and leave the impression source as it was.
        if (!DarkIconHolder.showsGroupCarousel(feed)) return
        // Repeats are dropped after mapping, so state changes that keep the same avatar do not
        // fire. Switching from one non-group avatar to another also does not fire, because both
        // map to null.
        AvatarMapFlow(snapshotFlow { source.value }).distinctUntilChanged().collect(
            CarouselAvatarCollector(
                onAvatarSelected = onAvatarSelected,
                impressionTracker = impressionSource,
            )
        )
    }

    private class AvatarMapFlow(
        private val source: Flow<FeedState>,
    ) : Flow<GroupCarouselAvatar?> {
        /**
         * The flow is cold: each collect starts a new collection of the source.
         */
        override suspend fun collect(collector: FlowCollector<GroupCarouselAvatar?>) {
            source.collect(AvatarMapCollector(collector))
        }

        // Passes on the selected avatar only when it is a group carousel avatar, else null.
        private class AvatarMapCollector(
            private val downstream: FlowCollector<GroupCarouselAvatar?>,
        ) : FlowCollector<FeedState> {
            override suspend fun emit(value: FeedState) {
                downstream.emit(value.selectedAvatar as? GroupCarouselAvatar)
            }
        }
    }

    private class CarouselAvatarCollector(
        private val onAvatarSelected: (GroupCarouselAvatar?) -> Unit,
        private val impressionTracker: MutableState<AdImpressionSource>,
    ) : FlowCollector<GroupCarouselAvatar?> {
        override suspend fun emit(value: GroupCarouselAvatar?) {
            onAvatarSelected(value)
            // A null value gives HOME_FEED and any avatar gives CAROUSEL. The callback runs before
            // the source is updated.
            val source = if (value == null) AdImpressionSource.HOME_FEED else AdImpressionSource.CAROUSEL
            setImpressionSource(impressionTracker, source)
        }
    }
}
