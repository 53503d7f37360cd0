/*
 * Internal state of the sheet's view model. toUiState copies both fields unchanged, so the UI sees
 * exactly the id and prediction the view model was built with.
 */
package app.ops

import app.common.base.ViewModelState
import com.torletor.core.data.models.predictions.PredictionStatus

data class DravaTiaPredictionBottomSheetViewModelState(
    val predictionStatusId: String?,
    val predictionStatus: PredictionStatus?,
) : ViewModelState {

    override fun toUiState(): DravaTiaPredictionBottomSheetUiState =
        DravaTiaPredictionBottomSheetUiState(
            predictionStatusId = predictionStatusId,
            predictionStatus = predictionStatus,
        )
}
