/*
 * Drives the screen shown after a position is sold. It reads the order, position, event and
 * contract ids, plus side, shares and payout, from the saved-state arguments, then runs two
 * coroutines side by side. One loads the prediction event and seeds the average price from the
 * matching contract's chance. The other polls the order with growing delays until it reports a
 * payout or a terminal status, then overwrites shares, average price and paid-out amount. Both
 * write the same state flow, and a flag stops a later event result from replacing the polled
 * price.
 */
package predictions.sell

import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.support2.onFailure
import app.support2.onSuccess
import com.torletor.features.predictions.OrderSide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.predictions4.SellPositionInteractors

class PositionSoldSuccessViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: SellPositionInteractors,
) : BaseViewModel<PositionSoldSuccessUiState, PositionSoldSuccessViewModelState>() {

    /**
     * Every change goes through update with a copy of the previous value, and stateFlow exposes
     * this flow read-only.
     */
    private val mutableState = MutableStateFlow(PositionSoldSuccessViewModelState())
    override val stateFlow: StateFlow<PositionSoldSuccessViewModelState> = mutableState

    /**
     * The event loader checks this flag and keeps the existing averagePrice instead of using the
     * contract chance.
     */
    private var orderPriceApplied = false

    /**
     * These four ids are required: checkNotNull throws IllegalStateException during construction
     * if any argument is missing.
     */
    private val orderId = checkNotNull(savedStateHandle.get<String>("orderId"))
    private val positionId = checkNotNull(savedStateHandle.get<String>("positionId"))
    private val eventId = checkNotNull(savedStateHandle.get<String>("eventId"))
    private val contractId = checkNotNull(savedStateHandle.get<String>("contractId"))
    /**
     * Side, shares and paidOut fall back to "yes", "0" and "0" when absent, so the screen has
     * values before the order is polled.
     */
    private val side = savedStateHandle.get<String>("side") ?: "yes"
    private val shares = savedStateHandle.get<String>("shares") ?: "0"
    private val paidOut = savedStateHandle.get<String>("paidOut") ?: "0"

    init {
        // Initialize with order data
        mutableState.update {
            it.copy(
                orderId = orderId,
                positionId = positionId,
                eventId = eventId,
                contractId = contractId,
                side = side,
                orderSide = OrderSide.fromString(side),
                shares = shares,
                paidOut = paidOut,
            )
        }

        // Load event
        launch {
            // isLoading tracks only the event request; polling never touches it.
            mutableState.update { it.copy(isLoading = true) }
            
            interactors.getEventById.getPredictionById(eventId)
                .onSuccess { event ->
                    val contract = event.contracts?.find { it.id == contractId }
                    // Uses the chance of the contract matching contractId, or "0" when none match;
                    // a price already set by pollOrder is kept.
                    val price = contract?.chance ?: "0"
                    
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            event = event,
                            averagePrice = if (orderPriceApplied) it.averagePrice else price,
                        )
                    }
                }
                .onFailure { error ->
                    mutableState.update {
                        // The throwable's toString becomes the error text, and event stays null.
                        it.copy(isLoading = false, error = error.toString())
                    }
                }
        }

        // Poll for order updates
        launch {
            pollOrder()
        }
    }

    private suspend fun pollOrder() {
        val maxRetries = 10
        // Waits run 500, 750, 1125, 1687, 2530 and 3795 ms, then are capped at 5000 three times.
        // That is about 25.4 s before the tenth and last request, and no wait follows it.
        var delay = 500L
        var attempt = 0

        while (attempt < maxRetries) {
            // Incremented before the request, so the failure branch sees 10 on the final try.
            attempt++
            var isDone = false

            interactors.getOrderById(orderId)
                .onSuccess { order ->
                    // Update state with order results
                    val isComplete = order.status in listOf("FILLED", "REJECTED", "CANCELLED")
                    val payout = order.payout ?: 0.0
                    val quantity = order.quantity ?: 0.0
                    val price = order.price ?: 0.0

                    // Missing fields count as zero; a positive payout or a terminal status ends
                    // polling.
                    if (payout > 0.0 || isComplete) {
                        // Set before the state update, so an event result that arrives later will
                        // not overwrite averagePrice.
                        orderPriceApplied = true
                        // Example: quantity 12.7 and price 55.9 become "12" and "55" by
                        // truncation, and payout 1234.0 becomes paidOut "12.34".
                        mutableState.update {
                            it.copy(
                                shares = quantity.toInt().toString(),
                                averagePrice = price.toInt().toString(),
                                paidOut = String.format("%.2f", payout / 100.0),
                            )
                        }
                        isDone = true
                    }
                }
                .onFailure { error ->
                    // Continue polling on failure; report the error after the last attempt
                    if (attempt >= maxRetries) {
                        mutableState.update { it.copy(error = error.toString()) }
                    }
                }

            // Stop polling
            if (isDone || attempt >= maxRetries) {
                // After the tenth attempt the last state stays as it is; if that request failed,
                // its error has already been stored.
                return
            }

            delay(delay)
            // The delay grows by 1.5, truncated to whole milliseconds: for example, 1125 becomes
            // 1687.
            delay = (delay * 1.5).toLong().coerceAtMost(5000L)
        }
    }
}
