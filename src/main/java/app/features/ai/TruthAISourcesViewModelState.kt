/*
 * Holds the sources screen state, starting from an empty list with loading off; toUiState copies
 * both fields one to one.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AISource
import app.common.base.ViewModelState

data class TruthAISourcesViewModelState(
    val sources:  List<AISource> = emptyList(),
    val isLoading: Boolean = false
) : ViewModelState {
    override fun toUiState(): TruthAISourcesUiState =
        TruthAISourcesUiState(
            sources =  sources,
            isLoading = isLoading,
        )
}
