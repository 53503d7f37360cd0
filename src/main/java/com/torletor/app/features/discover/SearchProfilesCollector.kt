/*
 * Loads profile suggestions from the view model's suggestions source inside a ViewModelScope and
 * writes the outcome into the mutable search state.
 */
package com.torletor.app.features.discover

import apicall.ViewModelScope
import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update

class SearchProfilesCollector(
    private val model: DiscoverViewModel
) {
    suspend fun collect(scope: ViewModelScope): Unit = with(scope) {
        // On failure the state is set to FAILED before the error is shown, the same steps
        // SearchProfilesErrorHandler takes.
        onError { apiResult ->
            model.mutableSearchState.update {
                it.copy(loadingState = LoadingState.FAILED)
            }
            model.showApiError(apiResult.error)
        }

        val nextPage = apiCall {
            model.suggestions.loadSuggestions()
        }

        onSuccess {
            model.setProfilesNextPage(nextPage.nextPage)

            // toSet removes duplicate ids, so two pages with id 7 put a single 7 in the set passed
            // to truthsRequests.
            nextPage.pages
                .map { it.id }
                .toSet()
                .also(model::truthsRequests)

            model.mutableSearchState.update {
                it.copy(
                    loadingState = LoadingState.SUCCEEDED,
                    isDataLoaded = true,
                    suggestions = nextPage.pages
                )
            }
        }
    }
}
