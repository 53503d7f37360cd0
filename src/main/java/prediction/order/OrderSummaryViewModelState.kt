/*
 * Carries every value the order summary screen needs and turns them into one of two display
 * states, chosen by the selected amount unit. DOLLARS yields a DollarsOrderState built from cost,
 * returnedToYou and odds, while SHARES yields a SharesOrderState built from shares, averagePrice
 * and youAreBuying. Both share payout, balance, the funds flag and the sheet flags. Fields used
 * only by the other mode are left out, so each estimate method matters only for the unit whose
 * state reads its results.
 */
package prediction.order

import base.UiState
import base.ViewModelState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide
import navigation.ModifierUtils
import app.dispatch.ac.BaseKeyedModel
import app.predictions2.PredictionAmountUnit

/**
 * pendingOrder and amount are held for the view model's own use and are not passed into either
 * built state.
 */
data class OrderSummaryViewModelState(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val pendingOrder: BaseKeyedModel?,
    val contractId: String,
    val side: String,
    val orderSide: OrderSide,
    val amount: Double,
    val shares: String,
    val averagePrice: String,
    val youAreBuying: String,
    val cost: String,
    val returnedToYou: String,
    val odds: String,
    val balance: String,
    val payout: String,
    val hasSufficientFunds: Boolean,
    val showInsufficientFundsSheet: Boolean,
    val error: String?,
    val navigationEvent: ModifierUtils?,
    val selectedOrderType: PredictionAmountUnit,
    val showOrderTypeBottomSheet: Boolean
) : ViewModelState {
    /**
     * navigationEvent is set to null in both branches whatever this state holds, so a stored
     * navigation event never reaches the built state.
     */
    override fun buildNavigationEvent(): UiState {
        return when (selectedOrderType) {
            // The display strings here are the ones written by updateBuyEstimate; the share fields
            // are ignored in this mode.
            PredictionAmountUnit.DOLLARS -> DollarsOrderState(
                isLoading = isLoading,
                event = event,
                contractId = contractId,
                side = side,
                orderSide = orderSide,
                costDisplay = cost,
                returnedDisplay = returnedToYou,
                oddsDisplay = odds,
                payoutDisplay = payout,
                balance = balance,
                hasSufficientFunds = hasSufficientFunds,
                showInsufficientFundsSheet = showInsufficientFundsSheet,
                error = error,
                navigationEvent = null,
                selectedOrderType = selectedOrderType,
                showOrderTypeBottomSheet = showOrderTypeBottomSheet
            )
            // The share figures here are the ones written by updateSellEstimate, which truncates
            // the amount to whole shares before calculating them.
            PredictionAmountUnit.SHARES -> SharesOrderState(
                isLoading = isLoading,
                event = event,
                contractId = contractId,
                side = side,
                orderSide = orderSide,
                shares = shares,
                averagePrice = averagePrice,
                youAreBuying = youAreBuying,
                payoutDisplay = payout,
                balance = balance,
                hasSufficientFunds = hasSufficientFunds,
                showInsufficientFundsSheet = showInsufficientFundsSheet,
                error = error,
                navigationEvent = null,
                selectedOrderType = selectedOrderType,
                showOrderTypeBottomSheet = showOrderTypeBottomSheet
            )
        }
    }
}
