/*
 * Runs one my-groups search inside a ViewModelScope: it registers SearchMyGroupsErrorHandler,
 * issues SearchMyGroupsRequest for the query through call, then hands the returned page to
 * SearchMyGroupsSuccess via onSuccess.
 */
package com.torletor.app.features.groups.main

import apiscope.ViewModelScope
import com.torletor.core.data.models.groups.TruthGroup
import paging.TopicPage

class SearchMyGroupsApiCall(
    private val model: GroupsViewModel,
    private val query: String
) : suspend (ViewModelScope) -> Unit {
    override suspend operator fun invoke(viewModelScope: ViewModelScope) {
        with(viewModelScope) {
            onError(SearchMyGroupsErrorHandler(model))

            // call yields the TopicPage itself, so the success handler is built from the unwrapped
            // page.
            val response: TopicPage<List<TruthGroup>> = call(
                request = SearchMyGroupsRequest(
                    model = model,
                    query = query
                )
            )

            onSuccess(
                SearchMyGroupsSuccess(
                    model = model,
                    page = response,
                )
            )
        }
    }
}
