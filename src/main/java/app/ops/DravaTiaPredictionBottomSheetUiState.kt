/*
 * Read-only snapshot handed to the sheet's UI; either field may be null.
 */
package app.ops

import app.common.base.UiState
import com.torletor.core.data.models.predictions.PredictionStatus

data class DravaTiaPredictionBottomSheetUiState(
    val predictionStatusId: String?,
    val predictionStatus: PredictionStatus?,
) : UiState
