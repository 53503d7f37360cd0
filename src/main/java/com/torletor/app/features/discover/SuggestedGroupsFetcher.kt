/*
 * Fetches suggested groups through the view model's groups repository and returns its paged
 * response as is.
 */
package com.torletor.app.features.discover

import network.ApiResponse
import paging.TopicPage
import com.torletor.core.data.models.groups.TruthGroup

class SuggestedGroupsFetcher(private val viewModel: DiscoverViewModel) {

    suspend operator fun invoke(): ApiResponse<TopicPage<List<TruthGroup>>> =
        viewModel.groupsRepository().fetch()

}
