/*
 * Sends a mark-unseen call for the avatar's id through the timelines API service and returns its
 * status response.
 */
package com.torletor.app.features.timeline.feeds

import carousel.CarouselAvatar
import responses.ApiResponse
import com.torletor.core.data.models.BasicStatusResult

internal suspend fun FeedViewModel.requestUnseen(avatar: CarouselAvatar): ApiResponse<BasicStatusResult> {
    return timelinesApiService.markUnseen(avatar.id)
}
