/*
 * Requests the channel list from the TV API service and returns its paged response unchanged.
 */
package com.torletor.app.features.tv

import network.ApiResponse
import com.torletor.core.data.models.TruthStatus
import paging.TopicPage

internal suspend fun LiveTVViewModel.fetchChannels(): ApiResponse<TopicPage<List<TruthStatus>>> {
  return tvApiService.getChannels()
}
