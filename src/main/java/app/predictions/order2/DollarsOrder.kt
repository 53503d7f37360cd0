/*
 * Holds an immutable snapshot of an order screen where the amount is entered in dollars, with
 * every amount kept as text.
 */
package app.predictions.order2

import app.common.base.UiState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide
import app.predictions2.PredictionAmountUnit

/**
 * shares starts at "0" and orderStatus at null when not given, and copy changes single fields
 * while keeping the rest.
 */
data class DollarsOrder(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val statusId: String,
    val contractId: String,
    val side: String,
    val orderSide: OrderSide,
    val amount: String,
    val balance: String,
    val payout: String,
    val error: String?,
    val selectedOrderType: PredictionAmountUnit,
    val showOrderTypeBottomSheet: Boolean,
    val navigationEvent: Any?,
    val shares: String = "0",
    val orderStatus: String? = null,
) : UiState
