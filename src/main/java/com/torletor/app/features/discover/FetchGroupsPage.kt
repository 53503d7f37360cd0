/*
 * Makes one group search call. The query goes unchanged to searchGroups, and the raw ApiResponse
 * comes back with no error handling here.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import network.ApiResponse
import com.torletor.core.data.models.groups.TruthGroup

internal class FetchGroupsPage(
    private val model: DiscoverViewModel,
    private val query: String,
) {
    // Fetch the next page of group search results
    suspend fun fetch(): ApiResponse<TopicPage<List<TruthGroup>>> {
        return model.trendingHashTagsRequested().searchGroups(query)
    }
}
