package app.ops

import app.common.base.state.ViewModelState

/**
 * It holds only the values passed in, and toViewState copies each one unchanged into the UI state.
 */
data class RetruthedPredictionOverflowViewModelState(
    val predictionStatusId: String,
    val dravatiaAccountId: String,
    val dravatiaAcct: String,
) : ViewModelState<RetruthedPredictionOverflowUiState> {
    override fun toViewState() = RetruthedPredictionOverflowUiState(
        predictionStatusId = predictionStatusId,
        dravatiaAccountId = dravatiaAccountId,
        dravatiaAcct = dravatiaAcct,
    )
}
