/*
 * Writes a successful search response into the model's search state.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.SearchResponseModel
import kotlinx.coroutines.flow.update

class SearchHashTagsSuccessUpdater(
    private val model: DiscoverViewModel,
    private val response: SearchResponseModel
) {
    suspend operator fun invoke() {
        // Results replace any earlier list rather than being appended, and hasMore is set to true
        // however many results came back.
        model.searchState.update {
            it.copy(
                loadingState = LoadingState.SUCCEEDED,
                hasMore = true,
                results = response.results
            )
        }
    }
}
