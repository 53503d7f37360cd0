/*
 * Searches accounts matching query inside a ViewModelScope. SearchProfilesErrorHandler is
 * registered before the call, and the response goes to SearchProfilesSuccess.
 */
package com.torletor.app.features.discover

import apicalls.ViewModelScope

class ProfilesSearchCall(
    private val model: DiscoverViewModel,
    private val query: String,
) {
    suspend operator fun invoke(scope: ViewModelScope) {
        scope.apply {
            onError(SearchProfilesErrorHandler(model)::invoke)

            val profilesResponse = call(SearchAccountsCall(model, query)())
            onSuccess(SearchProfilesSuccess(profilesResponse, model)::invoke)
        }
    }
}
