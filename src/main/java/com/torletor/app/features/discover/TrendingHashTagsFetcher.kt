/*
 * Requests trending hashtags from the view model's search API service with limit 4, returning the
 * response unchanged.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import network.ApiResponse
import com.torletor.core.data.models.HashtagResponse

class TrendingHashTagsFetcher(private val viewModel: DiscoverViewModel) {

    suspend operator fun invoke(): ApiResponse<TopicPage<List<HashtagResponse>>> =
        viewModel.searchApiService.fetchTrending(limit = 4)

}
