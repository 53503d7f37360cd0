/*
 * Carries what the sell-review screen shows: the event, the contract, the side, the fixed share
 * count, the price, the estimated payout and any error.
 */
package predictions.sell

import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide
import app.common.base.UiState

data class SellPositionReviewUiState(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val contractId: String?,
    val orderSide: OrderSide,
    val shares: String?,
    val currentPrice: String?,
    val estimatedPayout: String?,
    val error: String?,
    val navigationEvent: Any?,
) : UiState
