/*
 * Runs a group search for the query through the object returned by the view model's
 * trendingHashTagsRequested().
 */
package com.torletor.app.features.discover

import apiresponse.ApiRequestResult
import com.torletor.core.data.models.groups.TruthGroup
import paging.TopicPage

internal class SearchGroupsQuery(
    private val model: DiscoverViewModel,
    private val query: String,
) : suspend () -> ApiRequestResult<TopicPage<List<TruthGroup>>> {
    override suspend fun invoke() = model.trendingHashTagsRequested().search(query)
}
