/*
 * Runs a my-groups search inside the given ViewModelScope in the same order as
 * SearchMyGroupsApiCall: register an error handler, issue the request via call, then pass the
 * returned page to a success handler. It uses SearchMyGroupsResultHandler, SearchMyGroupsRequest2
 * and SearchMyGroupsSuccessHandler in place of that class's handlers.
 */
package com.torletor.app.features.groups.main

import apiscope.ViewModelScope
import com.torletor.core.data.models.groups.TruthGroup
import paging.TopicPage

class SearchMyGroupsRetryCall(
    private val model: GroupsViewModel,
    private val query: String
) : suspend (ViewModelScope) -> Unit {
    override suspend operator fun invoke(executor: ViewModelScope) {
        with(executor) {
            onError(SearchMyGroupsResultHandler(model))

            val response: TopicPage<List<TruthGroup>> = call(
                request = SearchMyGroupsRequest2(
                    viewModel = model,
                    query = query
                )
            )

            onSuccess(
                SearchMyGroupsSuccessHandler(
                    viewModel = model,
                    page = response,
                )
            )
        }
    }
}
