/*
 * Keeps the order screen's state in a StateFlow. Creation registers the pending order for tracking
 * and launches LoadEventCoroutine, which fills the state and then calls pollOrderStatus; that loop
 * sets an error only when it never sees a known status.
 */
package app.predictions.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BankAccountViewModel
import app.predictions4.OrderResultInteractors
import com.torletor.core.data.models.predictions.PredictionOrderStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PredictionOrderViewModel(
    savedStateHandle: SavedStateHandle,
    internal val interactors: OrderResultInteractors,
) : BankAccountViewModel() {

    private val orderId: String = savedStateHandle["orderId"] ?: ""
    /**
     * Internal so LoadEventCoroutine can write it; state exposes it read-only, starting from an
     * empty FeedState2.
     */
    internal val _state = MutableStateFlow<FollowersViewModel>(FeedState2())
    override val state: StateFlow<FollowersViewModel> = _state

    init {
        // A missing key falls back to an empty string, which is still passed to track.
        val eventIdentifier: String = savedStateHandle["pendingOrderId"] ?: ""
        interactors.pendingOrders.track(eventIdentifier)

        viewModelScope.launch(block = LoadEventCoroutine(this))
    }

    // Polls the order with a growing delay until it reaches a known status or the attempts run out.
    internal suspend fun pollOrderStatus() {
        val maxRetries = 50
        // The delay grows by 1.5 per attempt, truncated and capped at 5000 ms: 200, 300, 450, 675,
        // 1012, 1518, 2277, 3415, then 5000 for each later wait.
        var currentDelay = 200L

        repeat(maxRetries) {
            val instance = interactors.orders.getOrder()
            val response = instance.getOrNull()
            if (response != null) {
                val scope = response.status
                // The status text is matched to an entry's value ignoring case; any match ends
                // polling with the state unchanged.
                val predictionOrderStatus = PredictionOrderStatus.entries
                    .firstOrNull { it.value.equals(scope, ignoreCase = true) }
                if (predictionOrderStatus != null) {
                    _state.value.event
                    return
                }
            }
            // A failed fetch stops early only on the final attempt; earlier failures just wait and
            // retry.
            if (instance.exceptionOrNull() != null && it + 1 >= maxRetries) {
                _state.update { current ->
                    (current as? FeedState2)?.copy(isLoading = false, error = "Something went wrong") ?: current
                }
                return
            }

            delay(currentDelay.toLong())
            currentDelay = (currentDelay * 1.5).toLong().coerceAtMost(5000L)
        }
        // Reached when all 50 attempts return no known status; the error is set only if the state
        // is still a FeedState2.
        _state.update { current ->
            (current as? FeedState2)?.copy(isLoading = false, error = "Something went wrong") ?: current
        }
    }
}
