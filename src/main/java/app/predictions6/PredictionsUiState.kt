/*
 * Holds the state of a predictions screen (loading, search, category selection, loaded statuses
 * and watched ids), with getters that pick which statuses to display.
 */
package app.predictions6

import app.common.base.UiState
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionSubCategory

data class PredictionsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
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
    val hasMoreStatuses: Boolean = false,
    val watchedStatusIds: Set<String> = emptySet(),
    val isSearchFocused: Boolean = false,
    val isSearchSubmitted: Boolean = false,
) : UiState {
    /**
     * Search results win whenever searchResultStatuses is non-null, even if empty: an empty result
     * shows no statuses rather than falling back to predictionStatuses.
     */
    val displayedStatuses: List<PredictionStatus>
        get() = searchResultStatuses ?: predictionStatuses

    /**
     * Null means no search result is held; an empty list still counts as true.
     */
    val hasSearchResultStatuses: Boolean
        get() = searchResultStatuses != null

    /** The names the predictions screen reads these by. */
    val categories: List<PredictionCategory> get() = predictionCategories
    /**
     * Unlike the other aliases this one reads displayedStatuses, so it follows the search-or-feed
     * choice.
     */
    val statuses: List<PredictionStatus> get() = displayedStatuses
    val watchlistIds: Set<String> get() = watchedStatusIds
    val canLoadMore: Boolean get() = hasMoreStatuses
}
