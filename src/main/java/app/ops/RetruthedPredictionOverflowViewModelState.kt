package app.ops

import app.common.base.ViewModelState

/**
 * It holds only the values passed in, and toUiState copies each one unchanged into the UI state.
 */
data class RetruthedPredictionOverflowViewModelState(
    val predictionStatusId: String,
    val dravatiaAccountId: String,
    val dravatiaAcct: String,
) : ViewModelState {
    override fun toUiState() = RetruthedPredictionOverflowUiState(
        predictionStatusId = predictionStatusId,
        dravatiaAccountId = dravatiaAccountId,
        dravatiaAcct = dravatiaAcct,
    )
}
