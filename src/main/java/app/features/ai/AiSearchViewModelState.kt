/*
 * Holds the AI screen's mutable state and converts it into the UI state.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AISearchResult
import app.common.base.ViewModelState

data class AiSearchViewModelState(
    val searchResults: List<AISearchResult> = emptyList(),
    val isLoading: Boolean = false,
    val query: String = "",
    val suggestions: List<String> = emptyList(),
    val errorMessage: String? = null
) : ViewModelState {
    /**
     * Arguments are positional, so their order must match TruthAIUiState's constructor.
     */
    override fun toUiState(): TruthAIUiState = TruthAIUiState(searchResults, isLoading, query, suggestions, errorMessage)
}
