/*
 * Clears the seen flag on carousel avatars whenever a seen-summary response arrives for the feed
 * held in the view model's state. Each collected response goes from emit into
 * updateCarouselPagesFromFeed, which rewrites the avatar list inside one state update. Avatars are
 * only switched to unseen here, never back to seen.
 */
package com.torletor.app.features.timeline.feeds

import summary.SeenSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.ProfileCarouselAvatar

internal class CarouselPagesFromFeedUpdater(
    private val viewModel: FeedViewModel,
) : FlowCollector<SeenSummary.Response> {

    override suspend fun emit(value: SeenSummary.Response) {
        updateCarouselPagesFromFeed(value)
    }

    suspend fun updateCarouselPagesFromFeed(response: SeenSummary.Response) {
        // Update the seen status of the carousel avatars from the current feed's summary.

        val feed = viewModel.state.value.feed
        // Any missing link (no feed, no summary for its id, no avatar map) ends the call without
        // touching state.
        val currentFeedId = feed?.id ?: return
        val feedSummary = response.feeds[currentFeedId] ?: return
        val avatars = feedSummary.avatars  ?: return

        // Mark every avatar whose summary count is positive as unseen
        viewModel.state.update { current ->
            val updatedFeed = current.copy(avatars = current.avatars.toMutableList())
            avatars.forEach { (avatarId, avatarSummary) ->
                if (avatarSummary.count > 0) {
                    // Find avatar in the list and reset its seen status
                    val avatarIndex = updatedFeed.avatars.indexOfFirst { it.id == avatarId }
                    if (avatarIndex >= 0) {
                        val avatar = updatedFeed.avatars[avatarIndex]
                        // Only profile and group avatars get a copy with seen set to false, and
                        // other kinds stay unchanged; for example, a summary {a: 2, b: 0} with
                        // both avatars seen turns only a to unseen.
                        val updatedAvatar = when (avatar) {
                            is ProfileCarouselAvatar -> avatar.copy(seen = false)
                            is GroupCarouselAvatar -> avatar.copy(seen = false)
                            else -> avatar
                        }
                        updatedFeed.avatars[avatarIndex] = updatedAvatar
                    }
                }
            }
            updatedFeed.copy(avatars = updatedFeed.avatars)
        }
    }
}
