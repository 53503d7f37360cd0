/*
 * Handles a failed search call by setting the search state's loadingState to FAILED and then
 * passing the failure's error to the view model's showApiError.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import kotlinx.coroutines.flow.update
import network.ApiCallResult

class SearchProfilesErrorHandler(
    private val model: DiscoverViewModel
) {
    suspend fun handleError(apiResult: ApiCallResult.Failure) {
        model.mutableSearchState.update {
            it.copy(loadingState = LoadingState.FAILED)
        }

        model.showApiError(apiResult.error)
    }
}
