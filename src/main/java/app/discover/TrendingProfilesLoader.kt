/*
 * Applies a successful trending-profiles response. It publishes the payload and SUCCEEDED into
 * uiState, then asks the relationships use case about the payload's account ids, and only after
 * that call returns clears the trending loading flag.
 */
package app.discover

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import app.paging2.PagedResponse
import kotlinx.coroutines.flow.update

class TrendingProfilesLoader(
    private val viewModel: DiscoverViewModel,
    private val result: PagedResponse<List<CarouselSuggestionProfile>>
) {

    suspend operator fun invoke(
    ) {
        // State and profile list are set in one update, so the list and SUCCEEDED appear together.
        viewModel.uiState.update { currentState ->
            currentState.copy(
                trendingProfilesLoadingState = LoadingState.SUCCEEDED,
                trendingProfiles = result.payload
            )
        }

        val trendingProfiles = result.payload
        // Load relationships
        viewModel
            .accountUseCases
            .userRelationshipsUseCase
            .getUserRelationships(
                trendingProfiles
                    .map { it.accountId }
            )
        // Runs after the relationships call, so the loading flag stays set while that call is in
        // progress.
        viewModel.setTrendingProfilesLoading(false)
    }

}
