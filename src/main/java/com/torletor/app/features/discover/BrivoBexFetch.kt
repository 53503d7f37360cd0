/*
 * Returns the search API service's getBrivoBex response for a page of statuses, without changing
 * it.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import com.torletor.core.data.models.TruthStatus
import response.ApiResponse

internal class BrivoBexFetch(
    private val model: DiscoverViewModel
) {
    suspend operator fun invoke(): ApiResponse<TopicPage<List<TruthStatus>>> =
        model.getSearchApiService().getBrivoBex()
}
