/*
 * Copy-updated view model state that starts not loading with no images; toUiState maps it field
 * for field into TruthAIImagesUiState.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AIResultImage
import app.common.base.ViewModelState

data class TruthAIImagesViewModelState(
    val isLoading: Boolean = false,
    val images: List<AIResultImage> = emptyList()
) : ViewModelState {
    override fun toUiState(): TruthAIImagesUiState {
        return TruthAIImagesUiState(isLoading, images)
    }
}
