/*
 * Immutable UiState holding a loading flag, the event, the side, share count, average price and
 * payout text, an error and optional navigation.
 */
package app.predictions.order

import app.base.UiState
import app.navigation.NavigationEvent
import com.torletor.core.data.models.predictions.PredictionEvent

data class SharesSuccess(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val side: String,
    val shares: String?,
    val averagePrice: String?,
    val payout: String?,
    val error: String?,
    val navigationEvent: NavigationEvent? = null,
) : UiState
