/*
 * Keeps the figures for both amount units in one state and turns them into the UI state for the
 * selected unit only. The figures are dollars, shares, average price, cost, payout and gain per
 * share. toUiState branches on selectedOrderType, so switching the unit swaps the whole view state
 * rather than hiding fields. Both branches report loading while either the data is loading or an
 * order is being placed.
 */
package app.predictions.order2

import app.common.base.UiState
import app.common.base.ViewModelState
import app.predictions2.PredictionAmountUnit
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide

/**
 * The order screen's state for both units; each unit's view gets only its own figures. placedOrderId
 * and orderStatus follow the order once it is placed (PENDING until the server fills or rejects it).
 */
data class OrderReviewViewModelState(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val statusId: String,
    val contractId: String,
    val side: String,
    val orderSide: OrderSide,
    val dollarsAmount: String,
    val sharesAmount: String,
    val averagePrice: String,
    val totalCost: String,
    val balance: String,
    val payout: String,
    val gainPerShare: String,
    val error: String?,
    val selectedOrderType: PredictionAmountUnit,
    val showOrderTypeBottomSheet: Boolean,
    val navigationEvent: Any?,
    val shares: String = "0",
    val isPlacingOrder: Boolean = false,
    val placedOrderId: String? = null,
    val orderStatus: String? = null,
) : ViewModelState {
    /**
     * Folding isPlacingOrder into isLoading is what disables Place order on the order screen while
     * a placement is in flight.
     */
    override fun toUiState(): UiState = when (selectedOrderType) {
        // The dollars view gets dollarsAmount as its amount and the separate shares field (default
        // "0") as its share count. It gets no average price, cost or gain per share.
        PredictionAmountUnit.DOLLARS -> DollarsOrder(
            isLoading = isLoading || isPlacingOrder,
            event = event,
            statusId = statusId,
            contractId = contractId,
            side = side,
            orderSide = orderSide,
            amount = dollarsAmount,
            balance = balance,
            payout = payout,
            error = error,
            selectedOrderType = selectedOrderType,
            showOrderTypeBottomSheet = showOrderTypeBottomSheet,
            navigationEvent = navigationEvent,
            shares = shares,
            orderStatus = orderStatus,
        )
        // The shares view takes sharesAmount as its share count and totalCost as youAreBuying.
        // Neither branch passes placedOrderId on.
        PredictionAmountUnit.SHARES -> SharesOrder(
            isLoading = isLoading || isPlacingOrder,
            event = event,
            statusId = statusId,
            contractId = contractId,
            side = side,
            orderSide = orderSide,
            shares = sharesAmount,
            averagePrice = averagePrice,
            youAreBuying = totalCost,
            payout = payout,
            gainPerShare = gainPerShare,
            balance = balance,
            error = error,
            selectedOrderType = selectedOrderType,
            showOrderTypeBottomSheet = showOrderTypeBottomSheet,
            navigationEvent = navigationEvent,
            orderStatus = orderStatus,
        )
    }
}
