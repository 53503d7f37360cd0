package com.torletor.app.features.discover

import paging.TopicPage
import network.ApiResponse
import com.torletor.core.data.models.groups.TruthGroup

internal class LoadGroupsSearchResult(private val model: DiscoverViewModel) {
    // Load the groups result for a new groups search
    suspend fun load(): ApiResponse<TopicPage<List<TruthGroup>>> {
        // Takes no query; what is loaded depends only on trendingHashTagsRequested.
        return model.trendingHashTagsRequested().groupsPage()
    }
}
