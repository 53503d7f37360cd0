/*
 * Loads the images of one AI search result into the state flow that it hands to BaseViewModel.
 * loadImages starts a coroutine that sets isLoading, fetches the result by id, then clears
 * isLoading and stores the images.
 */
package app.features.ai

import androidx.lifecycle.viewModelScope
import app.search.ai.AIImagesViewModelInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.base.BaseViewModel

class TruthAIImagesViewModel(private val aiInteractors: AIImagesViewModelInteractors) :
    BaseViewModel<TruthAIImagesUiState, TruthAIImagesViewModelState>() {
    private val _uiState = MutableStateFlow(TruthAIImagesViewModelState())

    override val stateFlow: MutableStateFlow<TruthAIImagesViewModelState>
        get() = _uiState

    fun loadImages(resultId: String) {
        viewModelScope.launch {
            stateFlow.update { it.copy(isLoading = true) }
            val result = aiInteractors.getSearchResultById.getResult(resultId)
            // A missing result or null images ends loading with an empty list, so images from an
            // earlier call are not kept.
            val images = result?.images ?: emptyList()
            stateFlow.update { it.copy(isLoading = false, images = images) }
        }
    }
}
