/*
 * Applies loaded suggestions. It stores the next-page value, requests relationships for each
 * accountId, and then publishes the list as the current results.
 */
package app.discover

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import app.paging2.PagedResponse
import kotlinx.coroutines.flow.update

internal suspend fun DiscoverViewModel.suggestionsSuccessHandler(response: PagedResponse<List<CarouselSuggestionProfile>>) {
suggestionsNextPage = response.nextPage

getUserRelationshipsUseCase()
.getUserRelationships(response.data.map { it.accountId })

    // Suggestions use the search fields, so they replace profileSearchResults and mark
    // searchLoadingState SUCCEEDED.
    uiState.update { state ->
        state.copy(
            searchLoadingState = LoadingState.SUCCEEDED,
            isSearchLoadAttempted = true,
            profileSearchResults = response.data,
        )
    }
}
