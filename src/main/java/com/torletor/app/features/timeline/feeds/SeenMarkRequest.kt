/*
 * Sends a mark-seen call for the avatar's id and returns the raw response.
 */
package com.torletor.app.features.timeline.feeds

import carousel.CarouselAvatar
import responses.ApiResponse

internal suspend fun FeedViewModel.requestSeen(avatar: CarouselAvatar): ApiResponse<Unit> {
    return feedInteractors.markSeen(avatar.id)
}
