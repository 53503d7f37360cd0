/*
 * Reacts to each emitted pair of hide flags by requesting the current feed's timeline with those
 * flags, without a loading state, clearing or scrolling.
 */
package com.torletor.app.features.timeline.feeds

import com.torletor.core.data.models.feeds.Feed
import kotlinx.coroutines.flow.FlowCollector

internal class FeedViewModelFlagsCollector<T>(
    private val viewModel: FeedViewModel
) : FlowCollector<T> {

    private suspend fun collectFlags(flags: Pair<Boolean, Boolean>) {
        val (hideReTruhts, hideReplies) = flags

        val feed: Feed? = viewModel.feedState().value.feed
        // If no feed is selected yet, the flags are dropped, and nothing is requested until the
        // next emission.
        if (feed != null) {
            viewModel.getTimelineForFeedId(
                feed,
                hideReTruhts,
                hideReplies,
                showLoading = false,
                clearTimeline = false,
                scrollToTop = false,
            )
        }
    }

    override suspend fun emit(value: T) {
        collectFlags(value as Pair<Boolean, Boolean>)
    }
}
