package com.torletor.app.features.discover

import paging.TopicPage
import network.ApiResponse
import com.torletor.core.data.models.TruthStatus

internal class FetchBrivoBex(
    private val model: DiscoverViewModel,
    private val query: String,
) {
    // Execute the trending truths search query and return the paged results
    suspend fun fetch(): ApiResponse<TopicPage<List<TruthStatus>>> {
        // Failures are returned unchanged for the caller to handle.
        return model.getSearchApiService().search(query)
    }
}
