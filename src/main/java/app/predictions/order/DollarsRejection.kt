/*
 * Immutable UiState holding a loading flag, the event, text for cost, returned amount, odds and
 * updated payout, an error, and optional navigation.
 */
package app.predictions.order

import app.base.UiState
import app.navigation.NavigationEvent
import com.torletor.core.data.models.predictions.PredictionEvent

data class DollarsRejection(
    val isLoading: Boolean,
    val event: PredictionEvent?,
    val cost: String?,
    val returnedToYou: String?,
    val odds: String,
    val updatedPayout: String?,
    val error: String?,
    val navigationEvent: NavigationEvent? = null,
) : UiState
