/*
 * Holds an immutable snapshot of an order screen priced by share count, with averagePrice,
 * youAreBuying, payout and gainPerShare kept as display text.
 */
package app.predictions.order2

import app.common.base.UiState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide
import app.predictions2.PredictionAmountUnit

/**
 * Only orderStatus has a default, null, so every other field must be supplied when the state is
 * built.
 */
data class SharesOrder(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val statusId: String,
    val contractId: String,
    val side: String,
    val orderSide: OrderSide,
    val shares: String,
    val averagePrice: String,
    val youAreBuying: String,
    val payout: String,
    val gainPerShare: String,
    val balance: String,
    val error: String?,
    val selectedOrderType: PredictionAmountUnit,
    val showOrderTypeBottomSheet: Boolean,
    val navigationEvent: Any?,
    val orderStatus: String? = null,
) : UiState
