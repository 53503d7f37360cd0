/*
 * Wraps the trending-hashtags request in a suspend lambda, so the service call runs only when the
 * lambda is invoked.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.HashtagResponse
import network.ApiResponse
import paging.TopicPage

class TrendingHashtagsFetch(
    private val model: DiscoverViewModel,
) {
    operator fun invoke(): suspend () -> ApiResponse<TopicPage<List<HashtagResponse>>> =
        { model.getSearchApiService.getTrendingHashtags() }
}
