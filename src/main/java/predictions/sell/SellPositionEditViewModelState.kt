/*
 * Holds the sell-edit screen's values as text and converts them into the UI state. Along the way
 * it decides whether submit is allowed by comparing the typed shares with the shares held.
 */
package predictions.sell

import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide
import app.common.base.UiState
import app.common.base.ViewModelState

data class SellPositionEditViewModelState(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val positionId: String,
    val contractId: String,
    val side: String,
    val orderSide: OrderSide,
    val shares: String,
    val maxShares: String,
    val currentPrice: String,
    val estimatedPayout: String?,
    val error: String?,
    val navigationEvent: Any?,
) : ViewModelState {
    override fun toUiState(): UiState {
        // If text does not parse as an Int (empty, or too large for an Int), it counts as 0. For
        // example, shares "12" with max "10" is disabled, and shares "" is disabled. A digit
        // string longer than Int range also becomes 0 and disables submit.
        val sharesInt = shares.toIntOrNull() ?: 0
        val maxSharesInt = maxShares.toIntOrNull() ?: 0
        val isSubmitEnabled = sharesInt > 0 && sharesInt <= maxSharesInt
        return SellPositionEditUiState(
            isLoading = isLoading,
            event = event,
            contractId = contractId,
            orderSide = orderSide,
            shares = shares,
            maxShares = maxShares,
            currentPrice = currentPrice,
            estimatedPayout = estimatedPayout ?: "0",
            isSubmitEnabled = isSubmitEnabled,
            error = error,
            navigationEvent = navigationEvent,
        )
    }
}
