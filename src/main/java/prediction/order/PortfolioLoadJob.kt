/*
 * Loads the prediction event and then the portfolio for the order summary, writing the results
 * into the view model's state. Each write is a compareAndSet retry loop, so an update that lands
 * between the read and the write makes the loop read and copy again rather than overwrite it. An
 * event failure records its text and clears loading, but the portfolio step still runs.
 */
package prediction.order

import app.predictions2.PredictionAmountUnit
import app.support2.Failure
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionPortfolio
import formatting.formatAmount

internal suspend fun OrderSummaryViewModel.`portfolioLoadJob`(isFallback: Boolean) {
    // With isFallback true, the loading flag is left as it was.
    if (!isFallback) {
        while (true) {
            val currentState = state.value
            val newState = currentState.copy(isLoading = true)
            if (state.compareAndSet(currentState, newState)) break
        }
    }
    val eventResult = interactors.fetchEvent.loadEvent()
    val eventError = TruthResult.failureOf(eventResult)
    if (eventError != null) {
        while (true) {
            val currentState = state.value
            val newState = currentState.copy(isLoading = false, error = eventError.toString())
            if (state.compareAndSet(currentState, newState)) break
        }
    }
    val result = interactors.fetchPortfolio.checkTradingEnabled()
    if (result !is Failure) {
        val rawBalance = (result as PredictionPortfolio).balance
        val balanceDouble = rawBalance.toDoubleOrNull() ?: 0.0
        val displayBalance: String
        val hasSufficient: Boolean
        when (state.value.selectedOrderType) {
            PredictionAmountUnit.DOLLARS, PredictionAmountUnit.SHARES -> {
                // Example: an order cost (cost in dollars, youAreBuying in shares) of "12.50"
                // against a portfolio balance of "20" gives sufficient funds. Unparseable text
                // compares as 0.0.
                val orderCost = if (state.value.selectedOrderType == PredictionAmountUnit.SHARES) state.value.youAreBuying else state.value.cost
                val maxSpend = orderCost.toDoubleOrNull() ?: 0.0
                hasSufficient = maxSpend <= balanceDouble
                // The balance is formatted with formatAmount when it parses as a BigDecimal;
                // otherwise the raw text is shown.
                val balDecimal = rawBalance.toBigDecimalOrNull()
                displayBalance = if (balDecimal != null) formatAmount(balDecimal) else rawBalance
            }
        }
        while (true) {
            val currentState = state.value
            val newState = currentState.copy(balance = displayBalance, hasSufficientFunds = hasSufficient)
            if (state.compareAndSet(currentState, newState)) break
        }
    }
    // After a failed portfolio load, hasSufficientFunds is set to true, so the load does not leave
    // it false.
    val failureException = TruthResult.failureOf(result)
    if (failureException != null) {
        while (true) {
            val currentState = state.value
            val newState = currentState.copy(hasSufficientFunds = true)
            if (state.compareAndSet(currentState, newState)) break
        }
    }
}
