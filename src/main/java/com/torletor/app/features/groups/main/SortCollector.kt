/*
 * Turns each emitted search request into a runSearchFindGroups call with the same fields. It
 * differs from SearchQueryCollector only in which search it runs.
 */
package com.torletor.app.features.groups.main

import kotlinx.coroutines.flow.FlowCollector
import search.SearchRequest

class SortCollector(private val model: GroupsViewModel) : FlowCollector<SearchRequest> {

    override suspend fun emit(value: SearchRequest) {
        applySortOptions(value)
    }

    private suspend fun applySortOptions(request: SearchRequest) {
        model.runSearchFindGroups(
            query = request.query,
            includeJoined = request.includeJoined,
            includeHidden = request.includeHidden,
            resetPaging = request.resetPaging,
        )
    }
}
