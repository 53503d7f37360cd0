/*
 * Read-only screen state holding the loading flag and the images, built by
 * TruthAIImagesViewModelState.toUiState.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AIResultImage
import app.common.base.UiState

data class TruthAIImagesUiState(
    val isLoading: Boolean,
    val images: List<AIResultImage>
) : UiState
