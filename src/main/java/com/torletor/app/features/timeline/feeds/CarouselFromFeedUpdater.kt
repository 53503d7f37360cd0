package com.torletor.app.features.timeline.feeds

import summary.SeenSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Each summary emitted replaces the unseen ids, count and flag for the feed currently in state.
 */
internal class CarouselFromFeedUpdater(
    private val viewModel: FeedViewModel,
) : FlowCollector<SeenSummary.Response> {

    override suspend fun emit(value: SeenSummary.Response) {
        updateCarouselFromFeed(value)
    }

    suspend fun updateCarouselFromFeed(response: SeenSummary.Response) {
        // Update the unseen ids and unseen count of the current feed from the summary.
        // Uses local state (feed, selectedAvatar) to pick the matching summary entry.

        val feed = viewModel.state.value.feed
        val selectedAvatarId = viewModel.state.value.selectedAvatar?.id
        // When no summary entry matches the current feed, the count falls to 0 and the ids to an
        // empty list below.
        val feedSummary = response.feeds[feed?.id]

        val pageAvatars: List<String>
        val totalUnseenCount: Int
        // With an avatar selected, all of its ids are kept. Without one, only the first 3 feed ids
        // are kept, so 5 ids become 3.
        if (selectedAvatarId != null) {
            // An avatar is selected: use that avatar's summary.
            val avatarSummary = feedSummary?.avatars?.get(selectedAvatarId)
            totalUnseenCount = avatarSummary?.count ?: 0
            // Use the "ids" field if available, otherwise an empty list
            pageAvatars = if (avatarSummary?.ids != null) {
                k5.b_2.m(avatarSummary.ids)
            } else {
                emptyList()
            }
        } else {
            // No avatar selected: use the summary of the whole feed.
            totalUnseenCount = feedSummary?.unseenCount ?: 0
            // Only the first 3 ids are kept.
            pageAvatars = (feedSummary?.ids ?: emptyList()).take(3)
        }

        // A positive count resets scrollFraction to 0 and sets hasUnseen. At 0, the scroll
        // position is kept and hasUnseen is false.
        viewModel.state.update {
            it.copy(
                unseenIds = pageAvatars,
                scrollFraction = if (totalUnseenCount > 0) 0f else it.scrollFraction,
                unseenCount = totalUnseenCount,
                hasUnseen = totalUnseenCount > 0,
            )
        }
    }
}
