/*
 * Read-only state for the AI search results screen.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AISearchResult
import app.common.base.UiState

data class TruthAIUiState(
    val searchResults: List<AISearchResult>,
    val isLoading: Boolean,
    val query: String,
    val suggestions: List<String>,
    val errorMessage: String? = null
) : UiState {
    /**
     * True only when the result list is empty and isLoading is false, so an empty list during a
     * search yields false.
     */
    val isEmptyAndNotLoading: Boolean get() = searchResults.isEmpty() && !isLoading
}
