/*
 * Fetches the channel avatar list from the view model's TV API service and returns the response
 * unchanged.
 */
package com.torletor.app.features.tv

import api.ApiResponse
import com.torletor.core.data.models.TVCarouselAvatar

internal class ChannelAvatarsRequest(
    private val model: LiveTVViewModel,
) {
    suspend fun invoke(): ApiResponse<List<TVCarouselAvatar>> {
        return model.tvApiService.getChannelAvatars()
    }
}
