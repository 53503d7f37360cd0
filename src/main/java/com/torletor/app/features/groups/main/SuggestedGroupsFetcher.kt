/*
 * Fetches one page of suggested groups from the view model's viewState and returns the response
 * unchanged.
 */
package com.torletor.app.features.groups.main

import apiresponse.ApiResponse
import com.torletor.core.data.models.groups.TruthGroup
import paging.TopicPage

class SuggestedGroupsFetcher(private val model: GroupsViewModel) {

    suspend operator fun invoke(): ApiResponse<TopicPage<List<TruthGroup>>> {
        return model.viewState.fetch()
    }
}
