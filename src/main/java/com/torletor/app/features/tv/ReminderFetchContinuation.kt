/*
 * Sets a reminder for a guide item's channel and video through the TV API service and returns its
 * response.
 */
package com.torletor.app.features.tv

import network.ApiResponse
import com.torletor.core.data.models.ChannelGuideItem

internal suspend fun LiveTVViewModel.fetchReminder(guideItem: ChannelGuideItem): ApiResponse<String> {
  return tvApiService.setReminder(
    channelId = guideItem.details.channelId,
    videoId = guideItem.details.video.id,
  )
}
