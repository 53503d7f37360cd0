/*
 * Holds the AI search screen's state with neutral defaults: no results, no suggestions, an empty
 * query and no error. It converts this state field for field into TruthAIUiState through
 * toUiState.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AISearchResult
import app.common.base.ViewModelState

data class TruthAIViewModelState(
    val searchResults: List<AISearchResult> = emptyList(),
    val isLoading: Boolean = false,
    val query: String = "",
    val suggestions: List<String> = emptyList(),
    val errorMessage: String? = null
) : ViewModelState {
    override fun toUiState(): TruthAIUiState =
        TruthAIUiState(
            searchResults = searchResults,
            isLoading = isLoading,
            query = query,
            suggestions = suggestions,
            errorMessage = errorMessage
        )
}
