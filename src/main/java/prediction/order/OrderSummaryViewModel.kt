/*
 * Holds the order summary screen's state in one MutableStateFlow and exposes it read-only as
 * uiState. Construction reads the pending order id from the SavedStateHandle and either loads that
 * order from the repository or records an error. The two estimate methods take a snapshot of the
 * amount, side, balance and event contracts, run OrderCalculator, and copy its text results back
 * into state. The buy path fills the dollar-mode fields and the sell path fills the share-mode
 * fields; both refresh payout and hasSufficientFunds.
 */
package prediction.order

import androidx.lifecycle.SavedStateHandle
import base.BankAccountViewModel
import com.torletor.features.predictions.OrderSide
import app.predictions5.OrderCalculator
import gg.u0_2
import app.predictions4.OrderSummaryInteractors
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import numbers.toDecimalOrNull
import app.predictions2.PredictionAmountUnit

class OrderSummaryViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: OrderSummaryInteractors,
) : BankAccountViewModel() {
    /**
     * Every numeric display field starts as the string "0" and the amount as 0.0, so the estimate
     * methods have parseable inputs before real data arrives; with balance "0", any positive buy
     * amount reads as insufficient until a real balance is set.
     */
    private val state = MutableStateFlow(
        OrderSummaryViewModelState(
            isLoading = false,
            event = null,
            pendingOrder = null,
            contractId = "",
            side = "",
            orderSide = OrderSide.YES,
            amount = 0.0,
            shares = "0",
            averagePrice = "0",
            youAreBuying = "0",
            cost = "0",
            returnedToYou = "0",
            odds = "0",
            balance = "0",
            payout = "0",
            hasSufficientFunds = true,
            showInsufficientFundsSheet = false,
            error = null,
            navigationEvent = null,
            selectedOrderType = PredictionAmountUnit.DOLLARS,
            showOrderTypeBottomSheet = false
        )
    )

    override val uiState: StateFlow<OrderSummaryViewModelState>
        get() = state

    private var collectionJob: u0_2? = null

    init {
        // Get order ID from navigation arguments
        val pendingOrderId = savedStateHandle.get<String>("pendingOrderId") ?: ""

        // Get the saved pending order from repository
        val pendingOrder = interactors.predictionsRepository.getPendingOrder(pendingOrderId)

        // The looked-up order is stored; a missing order is reported as not found
        state.update {
            if (pendingOrder != null) {
                it.copy(pendingOrder = pendingOrder)
            } else {
                it.copy(
                    error = "Pending order not found"
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        collectionJob?.c(null)
        collectionJob = null
    }

    fun updateBuyEstimate(
        eventId: String,
        contractId: String
    ) {
        val currentState = state.value
        val amount = currentState.amount.toBigDecimal()
        // A balance that does not parse counts as zero, so any positive amount is flagged
        // insufficient; an amount equal to the balance, such as 25.0 against "25", passes.
        val balance = currentState.balance.toDecimalOrNull() ?: BigDecimal.ZERO
        val hasSufficientFunds = amount <= balance
        // When no event is loaded or no contract matches contractId, both chances fall back to "0"
        // for the calculator.
        val contract = currentState.event?.contracts?.find { it.id == contractId }
        val orderResult = OrderCalculator.calculateDollarsOrder(
            currentState.amount.toString(),
            contract?.yes ?: "0",
            contract?.no ?: "0",
            currentState.side
        )

        // Only the dollar-mode fields, payout and the funds flag are replaced; shares,
        // averagePrice and youAreBuying keep their earlier values.
        state.update {
            it.copy(
                cost = orderResult.cost,
                returnedToYou = orderResult.returnedToYou,
                odds = orderResult.odds,
                payout = orderResult.payout,
                hasSufficientFunds = hasSufficientFunds
            )
        }
    }

    fun updateSellEstimate(
        eventId: String,
        contractId: String
    ) {
        val currentState = state.value
        val contract = currentState.event?.contracts?.find { it.id == contractId }
        // The amount is truncated to whole shares before calculating, so 2.9 becomes "2" and 0.5
        // becomes "0".
        val orderResult = OrderCalculator.calculateSharesOrder(
            sharesString = currentState.amount.toInt().toString(),
            yesChanceString = contract?.yes ?: "0",
            noChanceString = contract?.no ?: "0",
            side = currentState.side
        )

        // Funds are checked against the calculator's total cost rather than the raw amount; an
        // unparseable cost counts as zero and then passes against any non-negative balance,
        // including an unparseable one.
        val totalCost = orderResult.totalCost.toDecimalOrNull() ?: BigDecimal.ZERO
        val balance = currentState.balance.toDecimalOrNull() ?: BigDecimal.ZERO
        val hasSufficientFunds = totalCost <= balance

        // The total cost is stored as youAreBuying, which the SHARES display state reads; cost,
        // returnedToYou and odds are left unchanged.
        state.update {
            it.copy(
                shares = orderResult.shares,
                averagePrice = orderResult.averagePriceCents,
                youAreBuying = orderResult.totalCost,
                payout = orderResult.payout,
                hasSufficientFunds = hasSufficientFunds
            )
        }
    }
}
