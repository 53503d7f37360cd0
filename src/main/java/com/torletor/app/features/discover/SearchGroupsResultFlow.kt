/*
 * Loads trending groups in the given ViewModelScope, sending failures to SearchGroupsFailure and
 * the loaded page to SearchGroupsSuccess.
 */
package com.torletor.app.features.discover

import apicall.ViewModelScope

internal class SearchGroupsResultFlow(
    private val model: DiscoverViewModel
) {
    suspend fun collectResults(scope: ViewModelScope) {
        // Within with(scope), onFailure, call and onSuccess resolve to members of the scope that
        // was passed in.
        with(scope) {
            onFailure { value ->
                SearchGroupsFailure(model).invoke(value)
            }
            val trendingGroupsPage = call {
                model.getTrendingGroups()
            }
            onSuccess {
                SearchGroupsSuccess(model, trendingGroupsPage).invoke()
            }
        }
    }
}
