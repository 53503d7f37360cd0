/*
 * Fetches the pending groups page by delegating to the view model's groups API service and returns
 * its response unchanged.
 */
package com.torletor.app.features.groups.main

import com.torletor.core.data.models.groups.TruthGroup
import network.ApiResponse2
import paging.TopicPage

class PendingGroupsFetcher(private val viewModel: GroupsViewModel) {

    internal suspend fun fetch(): ApiResponse2<TopicPage<List<TruthGroup>>> {
        return viewModel.groupsApiService().fetchPendingGroups()
    }
}
