/*
 * Asks the TV API service for one channel's guide between start and end and returns its response
 * unchanged.
 */
package com.torletor.app.features.tv

import network.ApiResponse
import com.torletor.core.data.models.ChannelGuideItem

internal suspend fun LiveTVViewModel.fetchChannelGuide(channelId: Int, start: Long, end: Long): ApiResponse<List<ChannelGuideItem>> {
  return tvApiService.getChannelGuide(
    channelId = channelId,
    start = start,
    end = end,
  )
}
