/*
 * Drives the order screen for one contract of a prediction event. Navigation arguments pick the
 * event, contract and side; init then loads the event and the balance, and each typed amount is
 * turned into shares, cost and payout through OrderCalculator. All state lives in one
 * MutableStateFlow and is changed only by copy inside update, so readers see whole snapshots.
 * Placing an order needs a positive share count and a cost within the balance. The order is then
 * sent and polled until it leaves the pending or new status, and the balance is read again at the
 * end.
 */
package app.predictions.order2

import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.common.base.UiState
import app.support2.doOnFailure
import app.support2.doOnSuccess
import app.support2.getOrNull
import app.support2.onFailure
import app.support2.onSuccess
import app.errors.toErrorMessage
import com.torletor.core.data.models.predictions.PredictionOrderStatus
import kotlinx.coroutines.delay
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

@HiltViewModel
class OrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val interactors: OrderReviewInteractors,
) : BaseViewModel<UiState, OrderReviewViewModelState>() {

    /**
     * Fields not named here, such as shares, isPlacingOrder, placedOrderId and orderStatus, start
     * from the state class's defaults. Amounts and figures are stored as strings and parsed to
     * BigDecimal only where they are compared.
     */
    val _state = MutableStateFlow(
        OrderReviewViewModelState(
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
    override val stateFlow: StateFlow<OrderReviewViewModelState>
        get() = _state

    /**
     * A missing eventId or contractId becomes an empty string, which init treats as a navigation
     * error. A missing side falls back to "yes".
     */
    private val mEventId: String = savedStateHandle["eventId"] ?: ""
    private val mContractId: String = savedStateHandle["contractId"] ?: ""
    private val mSide: String = savedStateHandle["side"] ?: "yes"

    init {
        // With either id missing, only the error is set and neither the event nor the balance is
        // fetched, so amounts typed later are priced with "0" for both sides.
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
            // The event is fetched first and the balance after it in the same coroutine, so the
            // balance request runs whether or not the event request succeeded.
            launch {
                // Fetch event details and balance.
                _state.update { it.copy(isLoading = true) }
                // Amounts can be typed before the event arrives, and onAmountChanged then prices
                // them with "0". Once the event is in, the figures are recomputed here for
                // whatever amount is already held in the selected unit.
                interactors.getEventById.getPredictionById(mEventId)
                    .doOnSuccess { freshEvent ->
                        _state.update {
                            it.copy(
                                isLoading = false,
                                event = freshEvent,
                            )
                        }

                        when (_state.value.selectedOrderType) {
                            PredictionAmountUnit.DOLLARS -> {
                                val amount = _state.value.dollarsAmount
                                val currentContract = _state.value.event?.contracts?.find { it.id == mContractId }
                                // Blank or non-numeric text counts as zero. For example, an empty
                                // dollarsAmount gives 0, so only payout is reset to "0.00" while
                                // shares and totalCost keep their values.
                                val amountBd = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO

                                if (currentContract != null && amountBd > BigDecimal.ZERO) {
                                    // A contract without a yes or no price is priced at "0" for
                                    // that side.
                                    val breakdown = OrderCalculator.calculateDollarOrder(
                                        amount,
                                        currentContract.yes ?: "0",
                                        currentContract.no ?: "0",
                                        mSide
                                    )

                                    _state.update {
                                        it.copy(
                                            shares = breakdown.shares,
                                            totalCost = breakdown.cost,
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

                            // Shares mode reads sharesAmount and writes averagePrice, totalCost,
                            // payout and gainPerShare, leaving the shares field as it was.
                            PredictionAmountUnit.SHARES -> {
                                val currentContract = _state.value.event?.contracts?.find { it.id == mContractId }
                                val amountBd = _state.value.sharesAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO

                                if (currentContract != null && amountBd > BigDecimal.ZERO) {
                                    val breakdown = OrderCalculator.calculateSharesOrder(
                                        _state.value.sharesAmount, // shares are read from sharesAmount
                                        currentContract.yes ?: "0",
                                        currentContract.no ?: "0",
                                        mSide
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
                                    // When there is no contract or no positive share count, the
                                    // shares-mode figures reset to zero text and the gain to an
                                    // empty string.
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
                        // A numeric balance is shown through OrderCalculator.formatAmount, and
                        // text that is not a number is kept as the server sent it. A balance
                        // failure also writes error, replacing any error left by the event
                        // request.
                        _state.update { it.copy(balance = balanceBd?.let { OrderCalculator.formatAmount(it) } ?: portfolio.balance) }
                    }
                    .doOnFailure { error ->
                        // Balance errors are shown as the screen error.
                        _state.update { it.copy(error = error.toString()) }
                    }
            }
        }
    }

    /**
     * The amount typed, in the selected unit (dollars, or whole shares); the figures follow it.
     * A dollar amount buys whole shares at the side's price, the rest is returned.
     */
    fun onAmountChanged(amount: String) {
        // Before the event loads, or if the contract is not in it, both prices are "0".
        val contract = _state.value.event?.contracts?.find { it.id == mContractId }
        val yes = contract?.yes ?: "0"
        val no = contract?.no ?: "0"
        when (_state.value.selectedOrderType) {
            PredictionAmountUnit.DOLLARS -> {
                // The raw text, even when empty, goes to the calculator. The typed amount and its
                // figures are written in one update, and any earlier error is cleared.
                val breakdown = OrderCalculator.calculateDollarOrder(amount, yes, no, mSide)
                _state.update { it.copy(dollarsAmount = amount, shares = breakdown.shares, totalCost = breakdown.cost, payout = breakdown.payout, error = null) }
            }
            PredictionAmountUnit.SHARES -> {
                val breakdown = OrderCalculator.calculateSharesOrder(amount, yes, no, mSide)
                _state.update {
                    it.copy(sharesAmount = amount, shares = breakdown.shares, averagePrice = breakdown.averagePriceCents, totalCost = breakdown.totalCost,
                        payout = breakdown.payout, gainPerShare = breakdown.gainPerShare, error = null)
                }
            }
        }
    }

    fun onOrderTypeSelected(type: PredictionAmountUnit) {
        // Switching unit closes the bottom sheet, clears both amounts and resets shares, totalCost
        // and payout to "0". averagePrice and gainPerShare keep their last values.
        _state.update { it.copy(selectedOrderType = type, showOrderTypeBottomSheet = false, dollarsAmount = "", sharesAmount = "", shares = "0", totalCost = "0", payout = "0") }
    }

    /**
     * Places the order for the shares the amount buys, then follows it until the server fills or
     * rejects it. Nothing to buy, or a cost above the balance, says so instead of ordering.
     */
    fun onPlaceOrder() {
        // One snapshot serves all checks and the request, so the shares sent are the ones the
        // guards below checked.
        val current = _state.value
        // Taps are ignored while a request or poll is running, and permanently once an order id is
        // stored, since nothing here clears placedOrderId.
        if (current.isPlacingOrder || current.placedOrderId != null) return
        val shares = current.shares.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Blank or non-numeric shares count as zero and are refused.
        if (shares <= BigDecimal.ZERO) {
            _state.update { it.copy(error = "Enter an amount that buys at least one share") }
            return
        }
        val cost = current.totalCost.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val balance = current.balance.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Cost and balance are compared as numbers: a cost of 12.50 against a balance of 10.00 is
        // refused. A balance that does not parse counts as 0, so any positive cost is refused.
        if (cost > balance) {
            _state.update { it.copy(error = "Insufficient funds: add funds to place this order") }
            return
        }
        val contract = current.event?.contracts?.find { it.id == mContractId }
        // The price sent is the contract's price for the chosen side, no for NO and yes otherwise,
        // or "0" if it is missing.
        val price = (if (current.orderSide == OrderSide.NO) contract?.no else contract?.yes) ?: "0"
        // isPlacingOrder is set before the coroutine starts, so a second tap that arrives during
        // the request stops at the guard above.
        _state.update { it.copy(isPlacingOrder = true, error = null) }
        launch {
            interactors.predictionsRepository.createOrder(current.shares, price, current.orderSide.apiValue, mContractId)
                .onSuccess { order ->
                    _state.update { it.copy(placedOrderId = order.id, orderStatus = order.status) }
                    // Polling runs in the same coroutine, so isPlacingOrder stays true until
                    // pollOrder settles it.
                    pollOrder(order.id)
                }
                .onFailure { error ->
                    _state.update { it.copy(isPlacingOrder = false, error = error.toErrorMessage()?.toString() ?: error.toString()) }
                }
        }
    }

    /**
     * Reads the order with a growing delay (200 ms, then 1.5 times longer, at most 5 s) until it
     * has a final status; the balance is read again once it has.
     */
    private suspend fun pollOrder(orderId: String) {
        // Delays run 200, 300, 450, 675, 1012, 1518, 2277 and 3415 ms, then 5000 ms for each later
        // read. With no final status in 50 reads, that adds up to about 220 s of waiting.
        var wait = 200L
        repeat(50) {
            // A failed read gives null and is treated like a pending order, so polling goes on.
            val order = interactors.predictionsRepository.getOrderById(orderId).getOrNull()
            val status = order?.status
            // Any non-null status other than pending or new ends polling, including statuses this
            // code does not name.
            if (status != null && status != PredictionOrderStatus.PENDING.value && status != PredictionOrderStatus.NEW.value) {
                // Only a rejection sets an error; every other final status clears it.
                val rejected = status == PredictionOrderStatus.REJECTED.value
                _state.update {
                    it.copy(isPlacingOrder = false, orderStatus = status,
                        error = if (rejected) "Order rejected: " + (order.rejectReason ?: "unknown reason") else null)
                }
                // A failed balance refresh is ignored and the old balance stays.
                interactors.fetchPortfolio.checkTradingEnabled().doOnSuccess { portfolio ->
                    _state.update { it.copy(balance = portfolio.balance.toBigDecimalOrNull()?.let { b -> OrderCalculator.formatAmount(b) } ?: portfolio.balance) }
                }
                return
            }
            delay(wait)
            // toLong truncates, so 1012.5 becomes 1012.
            wait = (wait * 1.5).toLong().coerceAtMost(5000L)
        }
        // After 50 reads without a final status, isPlacingOrder is cleared but placedOrderId stays
        // set, so onPlaceOrder still returns early.
        _state.update { it.copy(isPlacingOrder = false, error = "Something went wrong") }
    }
}
