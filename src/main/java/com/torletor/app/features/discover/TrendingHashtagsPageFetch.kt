/*
 * Wraps the request for a hashtag page matching query in a suspend lambda, so the service call
 * runs only when it is invoked.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.HashtagResponse
import network.ApiResponse
import paging.TopicPage

class TrendingHashtagsPageFetch(
    private val model: DiscoverViewModel,
    private val query: String,
) {
    operator fun invoke(): suspend () -> ApiResponse<TopicPage<List<HashtagResponse>>> =
        { model.getSearchApiService.getHashtagsPage(query) }
}
