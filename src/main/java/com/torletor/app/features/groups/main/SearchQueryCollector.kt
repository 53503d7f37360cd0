/*
 * Turns each emitted search request into a runSearchMyGroups call, passing the query, the joined
 * and hidden filters and the paging-reset flag through unchanged.
 */
package com.torletor.app.features.groups.main

import kotlinx.coroutines.flow.FlowCollector
import search.SearchRequest

class SearchQueryCollector(private val model: GroupsViewModel) : FlowCollector<SearchRequest> {

    override suspend fun emit(value: SearchRequest) {
        applyQuery(value)
    }

    private suspend fun applyQuery(request: SearchRequest) {
        model.runSearchMyGroups(
            query = request.query,
            includeJoined = request.includeJoined,
            includeHidden = request.includeHidden,
            resetPaging = request.resetPaging,
        )
    }
}
