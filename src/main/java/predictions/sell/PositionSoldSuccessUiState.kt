/*
 * Read-only snapshot that the sold-position screen renders: loading flag, event, contract and
 * side, share count, average price and payout as text, an error and an optional navigation event.
 */
package predictions.sell

import app.common.base.UiState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide

data class PositionSoldSuccessUiState(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val contractId: String,
    val orderSide: OrderSide,
    val shares: String,
    val averagePrice: String,
    val paidOut: String,
    val error: String?,
    val navigationEvent: Any? = null,
) : UiState
