/*
 * Keeps the source list for one AI search result in a state flow. It fills the list once at
 * construction by looking the result up by id. It then replaces the list each time the shared
 * results flow emits a list containing that id.
 */
package app.features.ai

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.base.BaseViewModel
import app.search.ai.AISourcesViewModelInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TruthAISourcesViewModel(
    savedStateHandle: SavedStateHandle,
    private val aiInteractors: AISourcesViewModelInteractors
) : BaseViewModel<TruthAISourcesUiState, TruthAISourcesViewModelState>() {
    /**
     * Throws IllegalStateException at construction if the saved state has no resultId entry.
     */
    private val resultId: String = checkNotNull(savedStateHandle["resultId"])

    private val _uiState = MutableStateFlow(TruthAISourcesViewModelState())

    override val stateFlow: MutableStateFlow<TruthAISourcesViewModelState>
        get() = _uiState

    init {
        // Initial load
        aiInteractors.getSearchResultById.getResult(resultId)?.let { result ->
            stateFlow.update {
                it.copy(sources = result.sources)
            }
        }

        // Observe updates
        viewModelScope.launch {
            aiInteractors.getSearchResultsFlow.getResults().collect { results ->
                val result = results.find { it.id == resultId }
                // Emissions without a matching id are skipped, so the last known sources stay in
                // place.
                if (result != null) {
                    stateFlow.update { it.copy(sources = result.sources) }
                }
            }
        }
    }
}
