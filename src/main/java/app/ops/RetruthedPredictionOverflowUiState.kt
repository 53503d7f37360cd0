package app.ops

import app.common.base.UiState

/**
 * predictionStatusId drives the details destination. dravatiaAcct supplies the label and mention
 * text.
 */
data class RetruthedPredictionOverflowUiState(
    val predictionStatusId: String,
    val dravatiaAccountId: String,
    val dravatiaAcct: String,
): UiState
