/*
 * Mutable screen state for the sold-position view model, with defaults in place until the
 * saved-state arguments are applied. toUiState copies the displayed fields in order; the ids and
 * the raw side string stay internal.
 */
package predictions.sell

import app.common.base.ViewModelState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide

data class PositionSoldSuccessViewModelState(
    val isLoading: Boolean = false,
    val event: PredictionEvent? = null,
    val orderId: String = "",
    val positionId: String = "",
    val eventId: String = "",
    val contractId: String = "",
    val side: String = "",
    val orderSide: OrderSide = OrderSide.YES,
    val shares: String = "0",
    val averagePrice: String = "0",
    val paidOut: String = "0",
    val error: String? = null,
    val navigationEvent: Any? = null,
) : ViewModelState {
    /**
     * navigationEvent is always passed as null, whatever this state holds.
     */
    override fun toUiState(): PositionSoldSuccessUiState = PositionSoldSuccessUiState(
        isLoading,
        event,
        contractId,
        orderSide,
        shares,
        averagePrice,
        paidOut,
        error,
        null,
    )
}
