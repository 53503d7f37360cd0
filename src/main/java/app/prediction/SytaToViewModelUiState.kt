/*
 * Holds one immutable snapshot of a prediction screen's state: the group id and loaded group, an
 * optional category and subcategory, one loading state for each of the group, conversations and
 * events, and the status lists shown on the timeline.
 */
package app.prediction

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionStatus
import app.chat.model.Identified

/**
 * Only groupId is non-null among the identifiers, so a state can exist before its group, category
 * or subcategory have been resolved.
 */
data class SytaToViewModelUiState(
    val groupId: String,
    val truthGroup: TruthGroup?,
    val predictionCategory: String?,
    val predictionSubcategory: String?,
    val groupLoadingState: LoadingState,
    val conversationsLoadingState: LoadingState,
    val eventsLoadingState: LoadingState,
    val predictionStatuses: List<PredictionStatus>,
    val predictionConversationStatuses: List<Identified>
): app.common.base.UiState {
    /** The group and its conversations, under the names the screen reads them by. */
    val group: TruthGroup? get() = truthGroup
    val timelineItems: List<Identified> get() = predictionConversationStatuses
}
