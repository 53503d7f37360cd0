/*
 * Holds the predictions screen's internal state and converts it into the UI state the screen
 * renders. Every field has a default, so an empty constructor gives an idle, error-free state with
 * no query, categories or statuses. toUiState copies most fields straight through and derives or
 * filters the rest.
 */
package app.predictions6

import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionSubCategory
import app.common.base.ViewModelState

data class PredictionsViewModelState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val hasError: Boolean = false,
    val searchQuery: String = "",
    val isSearching: Boolean = false,
    val recentSearches: List<String> = emptyList(),
    val predictionCategories: List<PredictionCategory> = emptyList(),
    val selectedCategory: PredictionCategory? = null,
    val selectedSubCategory: PredictionSubCategory? = null,
    val predictions: List<String> = emptyList(),
    val predictionStatuses: List<PredictionStatus> = emptyList(),
    val searchResultStatuses: List<PredictionStatus>? = null,
    val nextStatusesUrl: String? = null,
    val watchedStatusIds: Set<String> = emptySet(),
    val isSearchFocused: Boolean = false,
    val isSearchSubmitted: Boolean = false,
) :
    ViewModelState {
    /**
     * Two values are computed rather than copied. Statuses are deduplicated by id, keeping the
     * first of each, so ids a, b, a become a, b. hasMoreStatuses is true only while
     * nextStatusesUrl is non-null. isPaginating is not passed to the UI state.
     */
    override fun toUiState(): PredictionsUiState {
        return PredictionsUiState(
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            hasError = hasError,
            searchQuery = searchQuery,
            isSearching = isSearching,
            recentSearches = recentSearches,
            predictionCategories = predictionCategories,
            selectedCategory = selectedCategory,
            selectedSubCategory = selectedSubCategory,
            predictions = predictions,
            predictionStatuses = predictionStatuses.distinctBy { it.id },
            searchResultStatuses = searchResultStatuses,
            hasMoreStatuses = nextStatusesUrl != null,
            watchedStatusIds = watchedStatusIds,
            isSearchFocused = isSearchFocused,
            isSearchSubmitted = isSearchSubmitted,
        )
    }
}
