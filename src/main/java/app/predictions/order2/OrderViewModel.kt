package app.predictions.order2

import androidx.lifecycle.SavedStateHandle
import base.BankAccountViewModel
import app.predictions5.OrderCalculator
import com.torletor.features.predictions.OrderSide
import dagger.hilt.android.lifecycle.HiltViewModel
import app.predictions4.OrderReviewInteractors
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.predictions2.PredictionAmountUnit

/**
 * Builds the order screen state for one contract and side. On creation it loads the event, then
 * the trading balance.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val interactors: OrderReviewInteractors,
) : BankAccountViewModel() {

    /**
     * Amounts start empty and derived figures start at "0" with dollars selected. This lets the
     * screen render before any request completes.
     */
    val _state = MutableStateFlow(
        MessageFactory(
            isLoading = false,
            event = null,
            statusId = "",
            contractId = "",
            side = "",
            orderSide = OrderSide.YES,
            dollarsAmount = "",
            sharesAmount = "",
            averagePrice = "0",
            totalCost = "0",
            balance = "0",
            payout = "0",
            gainPerShare = "",
            error = null,
            selectedOrderType = PredictionAmountUnit.DOLLARS,
            showOrderTypeBottomSheet = false,
            navigationEvent = null
        )
    )
    override val state: StateFlow<MessageFactory>
        get() = _state

    /**
     * A missing eventId or contractId becomes "", which init treats as an error. A missing side
     * falls back to "yes".
     */
    private val mEventId: String = savedStateHandle["eventId"] ?: ""
    private val mContractId: String = savedStateHandle["contractId"] ?: ""
    private val mSide: String = savedStateHandle["side"] ?: "yes"

    init {
        // Both ids are required. Without them only the error is set and no request is started.
        if (mEventId.isEmpty() || mContractId.isEmpty()) {
            _state.update {
                it.copy(error = "Missing required navigation parameters")
            }
        } else {
            _state.update {
                it.copy(
                    statusId = mEventId,
                    contractId = mContractId,
                    side = mSide,
                    orderSide = OrderSide.fromValue(mSide)
                )
            }
            // isLoading is set at the start of this block and cleared only by the event request's
            // success or failure handler.
            launch {
                // Fetch event details and balance.
                _state.update { it.copy(isLoading = true) }
                // A failed event request sets the error, but the balance request below still runs.
                interactors.getEventById.getPredictionById(mEventId)
                    .doOnSuccess { freshEvent ->
                        _state.update {
                            // The event is stored before the unit branch runs, because both
                            // branches look up the contract through _state.value.event.
                            it.copy(
                                isLoading = false,
                                event = freshEvent,
                            )
                        }

                        // Figures are recomputed for the currently selected unit. At startup the
                        // amounts are empty, so this yields the zeroed values.
                        when (_state.value.selectedOrderType) {
                            PredictionAmountUnit.DOLLARS -> {
                                val amount = _state.value.dollarsAmount
                                val currentContract = _state.value.event?.contracts?.find { it.id == mContractId }
                                // An empty or non-numeric amount counts as zero. For example, ""
                                // gives 0 and payout becomes "0.00".
                                val amountBd = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO

                                // The calculator is called only for a known contract and a
                                // positive amount. Missing yes or no prices are passed as "0".
                                if (currentContract != null && amountBd > BigDecimal.ZERO) {
                                    val breakdown = OrderCalculator.calculateDollarOrder(
                                        dollarAmount = amount,
                                        yesPrice = currentContract.yes ?: "0",
                                        noPrice = currentContract.no ?: "0",
                                        side = mSide
                                    )

                                    _state.update {
                                        it.copy(
                                            payout = breakdown.payout,
                                        )
                                    }
                                } else {
                                    _state.update {
                                        it.copy(
                                            payout = "0.00",
                                        )
                                    }
                                }
                            }

                            PredictionAmountUnit.SHARES -> {
                                val currentContract = _state.value.event?.contracts?.find { it.id == mContractId }
                                val amountBd = _state.value.averagePrice.toBigDecimalOrNull() ?: BigDecimal.ZERO

                                if (currentContract != null && amountBd > BigDecimal.ZERO) {
                                    val breakdown = OrderCalculator.calculateSharesOrder(
                                        shares = _state.value.averagePrice, // shares are read from averagePrice
                                        yesPrice = currentContract.yes ?: "0",
                                        noPrice = currentContract.no ?: "0",
                                        side = mSide
                                    )

                                    _state.update {
                                        it.copy(
                                            averagePrice = breakdown.averagePriceCents,
                                            totalCost = breakdown.totalCost,
                                            payout = breakdown.payout,
                                            gainPerShare = breakdown.gainPerShare
                                        )
                                    }
                                } else {
                                    // With no contract or a non-positive value, every share figure
                                    // resets, and gainPerShare is cleared to empty.
                                    _state.update {
                                        it.copy(
                                            averagePrice = "0.0",
                                            totalCost = "0.00",
                                            payout = "0.00",
                                            gainPerShare = ""
                                        )
                                    }
                                }
                            }
                        }

                    }
                    .doOnFailure { error ->
                        _state.update { it.copy(isLoading = false, error = error.toString()) }
                    }

                // Fetch balance.
                interactors.fetchPortfolio.checkTradingEnabled()
                    .doOnSuccess { portfolio ->
                        val balanceBd = portfolio.balance.toBigDecimalOrNull()
                        // A numeric balance is reformatted. A balance that doesn't parse is shown
                        // exactly as returned.
                        _state.update { it.copy(balance = balanceBd?.let { OrderCalculator.formatAmount(it) } ?: portfolio.balance) }
                    }
                    .doOnFailure {
                        // Balance errors are ignored.
                    }
            }
        }
    }

}
