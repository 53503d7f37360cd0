/*
 * Backs the review step that confirms a sale. The share count and price are fixed by the route
 * arguments. Construction seeds state, computes the payout and loads the event in the background.
 * onConfirmSell submits the sale through the interactors, records the order id, then navigates to
 * the success route. Its guard fields let only one sale start per screen.
 */
package predictions.sell

import androidx.lifecycle.SavedStateHandle
import com.torletor.features.predictions.OrderSide
import app.predictions4.SellPositionInteractors
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.torletor.features.predictions.OrderSide.Companion as OrderSideParser
import app.common.base.BaseViewModel
import app.support2.onFailure
import app.support2.onSuccess
import app.navigation.routes.PredictionsGraph

class SellPositionReviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: SellPositionInteractors,
) : BaseViewModel<SellPositionReviewUiState, SellPositionReviewViewModelState>() {

    private val state = MutableStateFlow(
        SellPositionReviewViewModelState(
            isLoading = false,
            event = null,
            positionId = "",
            contractId = "",
            side = "",
            orderSide = OrderSide.YES,
            shares = "0",
            currentPrice = "0",
            estimatedPayout = "0",
            error = null,
            navigationEvent = null,
        )
    )

    override val stateFlow: StateFlow<SellPositionReviewViewModelState>
        get() = state

    val positionId: String = checkNotNull(savedStateHandle.get<String>("positionId"))
    val eventId: String = checkNotNull(savedStateHandle.get<String>("eventId"))
    val contractId: String = checkNotNull(savedStateHandle.get<String>("contractId"))
    val side: String = savedStateHandle.get<String>("side") ?: "yes"
    /**
     * The shares arrive from the edit step and cannot be changed here.
     */
    val shares: String = savedStateHandle.get<String>("shares") ?: "0"
    val currentPrice: String = savedStateHandle.get<String>("currentPrice") ?: "0"

    init {
        val orderSide = OrderSideParser.parse(side)
        state.update {
            it.copy(
                positionId = this@SellPositionReviewViewModel.positionId,
                contractId = this@SellPositionReviewViewModel.contractId,
                side = this@SellPositionReviewViewModel.side,
                orderSide = orderSide,
                shares = this@SellPositionReviewViewModel.shares,
                currentPrice = this@SellPositionReviewViewModel.currentPrice,
            )
        }

        updateEstimatedPayout()

        launch {
            state.update { it.copy(isLoading = true) }
            interactors.getEventById.getPredictionById(eventId)
                .onSuccess { event -> state.update { it.copy(isLoading = false, event = event) } }
                .onFailure { error -> state.update { it.copy(isLoading = false, error = error.toString()) } }
        }
    }

    private fun updateEstimatedPayout() {
        // This reads the constructor-time properties, not state, so the payout does not depend on
        // state contents. For example, "3" shares at "67" give 0.67 × 3 = "2.01".
        val shares = this.shares.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val price = currentPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val payout = (shares * price.divide(BigDecimal("100"), 10, RoundingMode.HALF_UP))
            .setScale(2, RoundingMode.HALF_UP)
        state.update { it.copy(estimatedPayout = payout.toPlainString()) }
    }

    /**
     * Sells the shares under review at the current price. A second tap while the sale is under
     * way does nothing; a refusal (say, the position is gone) shows as the error.
     */
    fun onConfirmSell() {
        // A set soldOrderId blocks further sells after a success, not just while a request is in
        // flight.
        if (state.value.isSelling || state.value.soldOrderId != null) return
        // Any earlier error is cleared so a retry starts clean. On failure isSelling returns to
        // false, so the user can tap again.
        state.update { it.copy(isSelling = true, error = null) }
        launch {
            interactors.sellPosition(contractId, side, shares, currentPrice)
                .onSuccess { order ->
                    state.update { it.copy(isSelling = false, soldOrderId = order.id) }
                    // State is marked sold before navigating, so a tap that lands during
                    // navigation is ignored.
                    navHandler.navigate(PredictionsGraph.PositionSoldSuccess.PositionSoldSuccessRoute(order.id, positionId, eventId, contractId, side, shares), null)
                }
                .onFailure { error -> state.update { it.copy(isSelling = false, error = error.toString()) } }
        }
    }
}
