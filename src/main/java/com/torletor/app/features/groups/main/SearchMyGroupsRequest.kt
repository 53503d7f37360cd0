/*
 * Wraps the my-groups search for one query as a call returning the paged response from
 * model.viewState.searchMyGroups.
 */
package com.torletor.app.features.groups.main

import apiresponse.ApiResponse
import com.torletor.core.data.models.groups.TruthGroup
import paging.TopicPage

internal class SearchMyGroupsRequest(
    private val model: GroupsViewModel,
    private val query: String
) : suspend () -> ApiResponse<TopicPage<List<TruthGroup>>> {
    override suspend operator fun invoke() = model.viewState.searchMyGroups(query = query)
}
