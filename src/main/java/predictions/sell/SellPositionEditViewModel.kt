/*
 * Backs the screen where the user picks how many shares of a held position to sell. The route
 * arguments seed a single MutableStateFlow. The estimated payout is recomputed from that state
 * each time the share text changes. The event is fetched in the background and the screen shows it
 * once it arrives. On review, the typed share count goes into the review route only if it passes
 * the same bounds check that enables the submit button.
 */
package predictions.sell

import androidx.lifecycle.SavedStateHandle
import com.torletor.features.predictions.OrderSide
import app.predictions4.SellPositionInteractors
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.torletor.features.predictions.OrderSide.Companion as OrderSideParser
import app.common.base.BaseViewModel
import app.support2.onFailure
import app.support2.onSuccess
import app.navigation.routes.PredictionsGraph

class SellPositionEditViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: SellPositionInteractors,
) : BaseViewModel<SellPositionEditUiState, SellPositionEditViewModelState>() {

    /**
     * The empty and zero values are placeholders. This property is initialised before the route
     * arguments below, and the init block, which runs after all of them, replaces the
     * placeholders.
     */
    private val state = MutableStateFlow(
        SellPositionEditViewModelState(
            isLoading = false,
            event = null,
            positionId = "",
            contractId = "",
            side = "",
            orderSide = OrderSide.YES,
            shares = "0",
            maxShares = "0",
            currentPrice = "0",
            estimatedPayout = "0",
            error = null,
            navigationEvent = null,
        )
    )

    override val stateFlow: StateFlow<SellPositionEditViewModelState>
        get() = state

    /**
     * If the route argument is missing, checkNotNull throws IllegalStateException, so the view
     * model fails at construction rather than running without an id.
     */
    val positionId: String = checkNotNull(savedStateHandle.get<String>("positionId"))
    val eventId: String = checkNotNull(savedStateHandle.get<String>("eventId"))
    val contractId: String = checkNotNull(savedStateHandle.get<String>("contractId"))
    /**
     * The optional arguments fall back to "yes" and "0", so a missing max share count leaves
     * submit disabled.
     */
    val side: String = savedStateHandle.get<String>("side") ?: "yes"
    val maxShares: String = savedStateHandle.get<String>("maxShares") ?: "0"
    val currentPrice: String = savedStateHandle.get<String>("currentPrice") ?: "0"

    init {
        val orderSide = OrderSideParser.parse(side)
        // Shares start equal to maxShares, so the whole position is preselected until the user
        // edits it.
        state.update {
            it.copy(
                positionId = this@SellPositionEditViewModel.positionId,
                contractId = this@SellPositionEditViewModel.contractId,
                side = this@SellPositionEditViewModel.side,
                orderSide = orderSide,
                shares = maxShares,
                maxShares = this@SellPositionEditViewModel.maxShares,
                currentPrice = this@SellPositionEditViewModel.currentPrice,
            )
        }

        // This must come after the update above, because it reads shares and currentPrice from
        // state.value.
        updateEstimatedPayout()

        // The event loads asynchronously, so the state is built first and event stays null while
        // isLoading is true.
        launch {
            state.update { it.copy(isLoading = true) }
            interactors.getEventById.getPredictionById(eventId)
                .onSuccess { event ->
                    state.update {
                        it.copy(
                            isLoading = false,
                            event = event,
                        )
                    }
                }
                .onFailure { error ->
                    state.update {
                        // On failure the error's toString text is stored as the message, and event
                        // keeps its previous value.
                        it.copy(
                            isLoading = false,
                            error = error.toString(),
                        )
                    }
                }
        }
    }

    /**
     * The payout is shares times price divided by 100, rounded half-up to two places, and
     * unparseable text counts as zero. Example: shares "10" and price "45" give 45/100 =
     * 0.4500000000, times 10 is 4.5000000000, which becomes "4.50".
     */
    private fun updateEstimatedPayout() {
        val current = state.value
        val shares = current.shares.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val price = current.currentPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val payout = (shares * price.divide(BigDecimal("100"), 10, RoundingMode.HALF_UP))
            .setScale(2, RoundingMode.HALF_UP)
        state.update { it.copy(estimatedPayout = payout.toPlainString()) }
    }

    /** The shares typed; the payout follows them. */
    fun onSharesChanged(text: String) {
        // Only digits are kept, so "1.5" becomes "15", "-3" becomes "3", and clearing the field
        // leaves "", which parses as zero shares.
        state.update { it.copy(shares = text.filter { c -> c.isDigit() }) }
        // This runs after the update, because the payout is read from the new state.
        updateEstimatedPayout()
    }

    /** Review: the sale of the shares entered goes to its review step (only between 1 and the shares held). */
    fun onReviewClicked() {
        val current = state.value
        // The check reuses the UI-state rule 0 < shares <= maxShares, so a call that bypasses a
        // disabled button still does nothing.
        if (!(current.toUiState() as SellPositionEditUiState).isSubmitEnabled) return
        navHandler.navigate(
            PredictionsGraph.SellPositionReview.SellPositionReviewRoute(positionId, eventId, contractId, side, current.shares, currentPrice),
            null,
        )
    }
}
