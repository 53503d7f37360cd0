/*
 * Wraps the same fields as DollarsRejection in a FollowersViewModel subtype and turns them into
 * that UiState on request.
 */
package app.predictions.order

import app.base.UiState
import app.navigation.NavigationEvent
import com.torletor.core.data.models.predictions.PredictionEvent

internal data class DollarsRejectionState(
    val isLoading: Boolean,
    override val event: PredictionEvent?,
    val cost: String?,
    val returnedToYou: String?,
    val odds: String,
    val updatedPayout: String?,
    val error: String?,
    val navigationEvent: NavigationEvent? = null,
) : FollowersViewModel() {
    /**
     * Copies each field across by the same name, so a field added here must also be added to
     * DollarsRejection and passed on in this call.
     */
    override fun toDollarsRejection(): UiState = DollarsRejection(
        isLoading = isLoading,
        event = event,
        cost = cost,
        returnedToYou = returnedToYou,
        odds = odds,
        updatedPayout = updatedPayout,
        error = error,
        navigationEvent = navigationEvent,
    )
}
