/*
 * Runs a groups search for the query in a ViewModelScope, passing failures to
 * SearchGroupsFailureHandler and the returned groups to SearchGroupsSuccessHandler.
 */
package com.torletor.app.features.discover

import apicall.ViewModelScope

internal class SearchGroupsFlow(
    private val model: DiscoverViewModel,
    private val query: String
) {
    suspend fun ViewModelScope.collectFlow() {
        onFailure { result ->
            SearchGroupsFailureHandler(model, result)
                .run { handleGroupsFailure() }
        }
        val groups = call { model.getGroupsSearch(query) }
        // This block reads the value that call returned, so it has to come after call.
        onSuccess {
            SearchGroupsSuccessHandler(model, groups)
                .run { handleGroupsSuccess() }
        }
    }
}
