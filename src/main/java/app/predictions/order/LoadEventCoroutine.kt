/*
 * Runs as a suspend lambda that launch accepts directly: it fetches the event, writes a fresh
 * FeedState2 into the view model's shared state, and then hands off to the polling loop.
 */
package app.predictions.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Loads the prediction event into the state, then starts polling the order status.
internal class LoadEventCoroutine(val viewModel: PredictionOrderViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Polling runs whether or not the fetch succeeded; on failure the state is left as it was.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.interactors.predictionEvents.getEvent()
        // contractColor stays null when the event has no contracts; only the first contract's
        // color is looked up.
        result.onSuccess { event ->
            val contractColor = event.contracts.firstOrNull()?.let { contract ->
                viewModel.interactors.predictionEvents.contractColor(contract.id)
            }
            // Replaces the whole state rather than copying it, and keeps isLoading true so the
            // screen waits for polling to settle.
            viewModel._state.update {
                FeedState2(
                    isLoading = true,
                    event = event,
                    contractColor = contractColor,
                )
            }
        }
        viewModel.pollOrderStatus()
    }
}
