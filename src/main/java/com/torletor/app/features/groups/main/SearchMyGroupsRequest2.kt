/*
 * Builds the group search call for the one query string given at construction, using the view
 * model's groups API service.
 */
package com.torletor.app.features.groups.main

import com.torletor.core.data.models.groups.TruthGroup
import network.ApiCall
import paging.TopicPage

class SearchMyGroupsRequest2(private val viewModel: GroupsViewModel, private val query: String) {

    internal suspend fun request(): ApiCall<TopicPage<List<TruthGroup>>> {
        return viewModel.groupsApiService().searchGroups(query = query)
    }
}
