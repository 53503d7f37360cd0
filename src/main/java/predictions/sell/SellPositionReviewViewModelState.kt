package predictions.sell

import app.common.base.UiState
import app.common.base.ViewModelState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide

/**
 * The review step's state. soldOrderId is the order the sale placed; once it is set the success
 * screen (PositionSoldSuccessViewModel, argument orderId) follows that order.
 */
data class SellPositionReviewViewModelState(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val positionId: String,
    val contractId: String,
    val side: String,
    val orderSide: OrderSide,
    val shares: String,
    val currentPrice: String,
    val estimatedPayout: String,
    val error: String?,
    val navigationEvent: Any?,
    val isSelling: Boolean = false,
    val soldOrderId: String? = null,
) : ViewModelState {
    override fun toUiState(): UiState = SellPositionReviewUiState(
        isLoading = isLoading || isSelling,
        event = event,
        contractId = contractId,
        orderSide = orderSide,
        shares = shares,
        currentPrice = currentPrice,
        estimatedPayout = estimatedPayout,
        error = error,
        navigationEvent = navigationEvent,
    )
}
