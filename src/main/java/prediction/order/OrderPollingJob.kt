/*
 * Wakes every 500 ms while the given scope is active and reads the view model's current state.
 */
package prediction.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun OrderSummaryViewModel.`orderPollingJob`(flow: CoroutineScope) {
    while (flow.isActive) {
        delay(500L)
        val currentState = state.value
    }
}
