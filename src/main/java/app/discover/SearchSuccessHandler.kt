/*
 * Applies a successful profile search. It requests relationships for every returned userId, maps
 * each account to a CarouselSuggestionProfile in the same order, then publishes that list with a
 * SUCCEEDED loading state.
 */
package app.discover

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.SearchResponseModel
import app.paging2.PagedResponse

internal suspend fun DiscoverViewModel.searchSuccessHandler(response: PagedResponse<SearchResponseModel>) {
    getUserRelationshipsUseCase()
        .getUserRelationships(response.data.accounts.map { it.userId })

    // A null verified flag becomes false; premium is copied as it is.
    val data = response.data.accounts.map {
        CarouselSuggestionProfile(
            it.userId,
            it.avatarStatic,
            it.getDisplayName(),
            it.acct,
            it.getNote(),
            it.verified ?: false,
            it.premium
        )
    }

    // The new list replaces profileSearchResults outright rather than being appended to it.
    uiState.update {
        it.copy(
            searchLoadingState = LoadingState.SUCCEEDED,
            isSearchLoadAttempted = true,
            profileSearchResults = data,
        )
    }
}
