/*
 * Read-only snapshot for the sell-edit screen: share count and maximum, current price and
 * estimated payout as text, whether submit is enabled, an error and an optional navigation event.
 */
package predictions.sell

import app.common.base.UiState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.features.predictions.OrderSide

data class SellPositionEditUiState(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val contractId: String,
    val orderSide: OrderSide,
    val shares: String,
    val maxShares: String,
    val currentPrice: String,
    val estimatedPayout: String,
    val isSubmitEnabled: Boolean,
    val error: String?,
    val navigationEvent: Any? = null,
) : UiState
