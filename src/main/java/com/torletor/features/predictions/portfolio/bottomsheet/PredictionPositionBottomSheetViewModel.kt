package com.torletor.features.predictions.portfolio.bottomsheet

import androidx.lifecycle.SavedStateHandle
import app.cdna.CheckCdnaAuthRequired
import app.common.base.BaseViewModel
import app.navhost.NavHandler
import app.navigation.routes.PredictionsGraph
import app.predictions4.PredictionsPortfolioInteractors
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The sheet of one portfolio position (its row opens it, route predictions/portfolio/position/…):
 * the contract, side, shares held and their current price, and Sell, which opens the sell flow
 * offering the whole position.
 */
class PredictionPositionBottomSheetViewModel(
    navigator: NavHandler,
    val infoBarManager: InfoBarController,
    val interactors: PredictionsPortfolioInteractors,
    val checkCdnaAuthRequired: CheckCdnaAuthRequired,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<PredictionPositionBottomSheetUiState, PredictionPositionBottomSheetViewModelState>() {
    override val navHandler: NavHandler = navigator

    private val positionId: String = checkNotNull(savedStateHandle.get<String>("positionId"))
    private val eventId: String = checkNotNull(savedStateHandle.get<String>("eventId"))
    private val contractId: String = checkNotNull(savedStateHandle.get<String>("contractId"))

    override val stateFlow: StateFlow<PredictionPositionBottomSheetViewModelState> = MutableStateFlow(
        PredictionPositionBottomSheetViewModelState(
            side = savedStateHandle.get<String>("side") ?: "yes",
            shares = savedStateHandle.get<String>("shares") ?: "0",
            currentPrice = savedStateHandle.get<String>("currentPrice") ?: "0",
        )
    )

    /** Sell: the sheet gives way to the sell flow's first step for this position. */
    fun onSellClicked() {
        val s = stateFlow.value
        // The sheet leaves the stack as the sell flow opens (one navigation, so neither can overtake the other).
        navHandler.navigate(PredictionsGraph.SellPositionEdit.SellPositionEditRoute(positionId, eventId, contractId, s.side, s.shares, s.currentPrice)) {
            popUpTo(PredictionsGraph.PositionSheet.route) { inclusive = true }
        }
    }
}
