package com.torletor.features.predictions.portfolio.bottomsheet

import app.common.base.UiState
import app.common.base.ViewModelState

/** A held position as its sheet shows it; shares and price (in cents) as the portfolio gave them. */
data class PredictionPositionBottomSheetViewModelState(
    val side: String,
    val shares: String,
    val currentPrice: String,
) : ViewModelState {
    override fun toUiState(): UiState = PredictionPositionBottomSheetUiState(side, shares, currentPrice, (shares.toIntOrNull() ?: 0) > 0)
}

data class PredictionPositionBottomSheetUiState(
    val side: String,
    val shares: String,
    val currentPrice: String,
    val canSell: Boolean,
) : UiState
