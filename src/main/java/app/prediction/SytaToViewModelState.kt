/*
 * Holds the view model's state, with defaults for the time before anything loads, and converts it
 * into the UI state the screen reads.
 */
package app.prediction

import app.chat.model.Identified as IdentifiedItem
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionStatus

/**
 * By default all three loading states are LOADING, the group is null, the id is empty and both
 * status lists are empty.
 */
data class SytaToViewModelState(
    val groupId: String = "",
    val truthGroup: TruthGroup? = null,
    val predictionCategory: String? = null,
    val predictionSubcategory: String? = null,
    val groupLoadingState: LoadingState = LoadingState.LOADING,
    val conversationsLoadingState: LoadingState = LoadingState.LOADING,
    val eventsLoadingState: LoadingState = LoadingState.LOADING,
    val predictionStatuses: List<PredictionStatus> = emptyList(),
    val predictionConversationStatuses: List<IdentifiedItem> = emptyList(),
) : ViewModelState {
    /**
     * Copies each field one to one, so a field added here must also be passed on or the UI will
     * not see it.
     */
    override fun toUiState(): SytaToViewModelUiState {
        return SytaToViewModelUiState(
            groupId = groupId,
            truthGroup = truthGroup,
            predictionCategory = predictionCategory,
            predictionSubcategory = predictionSubcategory,
            groupLoadingState = groupLoadingState,
            conversationsLoadingState = conversationsLoadingState,
            eventsLoadingState = eventsLoadingState,
            predictionStatuses = predictionStatuses,
            predictionConversationStatuses = predictionConversationStatuses,
        )
    }
}
