/*
 * Immutable UiState holding a loading flag, the event, share count, cost and updated payout text,
 * an error and optional navigation.
 */
package app.predictions.order

import app.base.UiState
import app.navigation.NavigationEvent
import com.torletor.core.data.models.predictions.PredictionEvent

data class SharesRejection(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val shares: String?,
    val cost: String?,
    val updatedPayout: String?,
    val error: String?,
    val navigationEvent: NavigationEvent? = null,
) : UiState
