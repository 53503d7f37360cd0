/*
 * Immutable UI state for a prediction order counted in shares, with shares, average price, amount
 * being bought, payout and balance held as display strings. Flags for loading, funds and the two
 * bottom sheets sit alongside them, and updates are made with copy().
 */
package prediction.order

import app.predictions2.PredictionAmountUnit
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide
import navigation.NavigationEvent
import ui.UiState

data class SharesOrder(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val contractId: String,
    val side: String,
    val orderSide: OrderSide,
    val shares: String,
    val averagePrice: String,
    val youAreBuying: String,
    val payout: String,
    val balance: String,
    val hasSufficientFunds: Boolean,
    val showInsufficientFundsSheet: Boolean,
    val error: String?,
    val navigationEvent: NavigationEvent?,
    val selectedOrderType: PredictionAmountUnit,
    val showOrderTypeBottomSheet: Boolean,
) : UiState
