/*
 * Read-only sources screen state, built by TruthAISourcesViewModelState.toUiState.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AISource
import app.common.base.UiState

data class TruthAISourcesUiState(
    val sources: List<AISource>,
    val isLoading: Boolean = false
) : UiState
