/*
 * Builds the order screen's OrderViewModel directly on a PredictionsRig, feeding it saved-state
 * arguments and interactors that share the rig's repository. Each test seeds the account, sets up
 * a market with Yes at 40¢, waits on the looper until the event and balance load, then changes the
 * amount and places orders. It checks the ViewModel's state and the server store after each step.
 */
package app.predictions.order2

import app.predictions.PredictionsRig
import app.predictions4.GetPredictionByIdUseCase
import app.predictions4.OrderReviewInteractors
import app.predictions4.TradingStatusChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.cashOf
import stubs.server.fundPredictions
import stubs.server.market
import stubs.server.predictions

/**
 * Place an order. The order screen's ViewModel loads the event and the trading balance,
 * turns a dollar amount into whole shares, places the order and follows it until it is filled.
 * Without funds (the payment provider never confirms a deposit here) it says so and orders nothing;
 * an amount that buys nothing is the harmless mistake it checks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaceOrderJobTest {
    /**
     * JUnit creates a new instance for every test, so each test gets its own server.
     */
    private val server = StubServer.create()
    /**
     * The rig is built on first use, in `orderScreen`, after `seedAccount` has run, so the rig's
     * token is fetched for an account that exists.
     */
    private val rigLazy = lazy { PredictionsRig(server, "alice") }
    private val rig by rigLazy

    /**
     * The rig is closed only if it was built, so teardown never creates one; the server stops
     * either way.
     */
    @After
    fun stop() { if (rigLazy.isInitialized()) rig.close(); server.stop() }

    /**
     * The saved-state keys carry the event, contract and side; all three interactors read from the
     * same repository.
     */
    private fun orderScreen(eventId: String, contractId: String, side: String) = rig.inject(OrderViewModel(
        rig.savedState("eventId" to eventId, "contractId" to contractId, "side" to side),
        OrderReviewInteractors(GetPredictionByIdUseCase(rig.repository), TradingStatusChecker(rig.repository), rig.repository),
    ))

    @Test
    fun buysWholeSharesForADollarAmountAndFollowsTheOrderToItsFill() {
        server.seedAccount("alice", "pw-alice-123")
        server.fundPredictions("alice", "50")
        val m = server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        val vm = orderScreen(m.eventId, m.contracts.first().id, "yes")
        // The balance is compared as a string formatted to two decimals.
        rig.awaitUntil("event and balance", describe = { vm.stateFlow.value }) { vm.stateFlow.value.event != null && vm.stateFlow.value.balance == "50.00" }

        // The amount is converted to shares synchronously: $10 at 40¢ gives 25 shares and a $10.00
        // cost, and 25 shares pay out $25.00.
        vm.onAmountChanged("10")
        assertEquals("25", vm.stateFlow.value.shares)
        assertEquals("10.00", vm.stateFlow.value.totalCost)
        assertEquals("25.00", (vm.uiState.value as DollarsOrder).payout)

        vm.onPlaceOrder()
        // A fill of $10 takes the $50 balance to $40.00.
        rig.awaitUntil("filled", describe = { vm.stateFlow.value }) { vm.stateFlow.value.orderStatus == "FILLED" && vm.stateFlow.value.balance == "40.00" }
        assertNull(vm.stateFlow.value.error)
        // `compareTo` ignores scale, whereas BigDecimal `equals` would treat 40 and 40.00 as
        // different.
        assertEquals(0, server.store.cashOf(server.account("alice")).compareTo(java.math.BigDecimal("40")))
    }

    @Test
    fun anEmptyAmountOrMissingFundsSayWhyAndOrderNothing() {
        server.seedAccount("alice", "pw-alice-123")
        val m = server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        val vm = orderScreen(m.eventId, m.contracts.first().id, "no")
        // Nothing was funded, so the loaded balance is 0.00.
        rig.awaitUntil("event and balance") { vm.stateFlow.value.event != null && vm.stateFlow.value.balance == "0.00" }

        // With an empty amount the error is set at once, with no order attempted.
        vm.onAmountChanged("")
        vm.onPlaceOrder()
        assertEquals("Enter an amount that buys at least one share", (vm.uiState.value as DollarsOrder).error)

        // $6 gives 10 shares, which matches 60¢ for No against Yes at 40¢.
        vm.onAmountChanged("6")
        assertEquals("10", vm.stateFlow.value.shares)
        vm.onPlaceOrder()
        assertEquals("Insufficient funds: add funds to place this order", (vm.uiState.value as DollarsOrder).error)
        assertNull(vm.stateFlow.value.placedOrderId)
        // The store holds no order, so the funds check refused the order before anything was sent.
        assertEquals(0, server.store.predictions.orders.size)
    }
}
