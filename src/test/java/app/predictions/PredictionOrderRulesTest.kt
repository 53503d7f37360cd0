/*
 * Checks order rules at three levels: OrderCalculator's arithmetic, orders placed through
 * PredictionsViewModelFactory on a PredictionsRig's repository, and a raw payment API call. All of
 * them run against one StubServer per test. The rig is lazy, so tests that use only the calculator
 * never build it, and stop closes the rig only if it was built, then stops the server. Tests that
 * use the rig seed alice first, because the rig is made for that username.
 */
package app.predictions

import app.predictions4.PredictionsViewModelFactory
import app.predictions4.TradingStatusChecker
import app.predictions5.OrderCalculator
import app.support2.getOrNull
import app.support2.getFailure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.fundPredictions
import stubs.server.market

/**
 * The rules orders rest on: the amounts (whole shares for a dollar amount, the rest returned), the
 * funds check (an unfunded account's order is rejected, as the payment provider never confirms a
 * deposit here), a malformed amount refused with its message, and payment calls answering unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PredictionOrderRulesTest {
    private val server = StubServer.create()
    /**
     * rigLazy is kept beside the delegate so that stop can ask isInitialized.
     */
    private val rigLazy = lazy { PredictionsRig(server, "alice") }
    private val rig by rigLazy

    @After
    fun stop() { if (rigLazy.isInitialized()) rig.close(); server.stop() }

    @Test
    fun aDollarAmountBuysWholeSharesAndReturnsTheRest() {
        // $10 at the Yes price 0.35: 10 / 0.35 is about 28.57, so 28 whole shares cost 28 × 0.35 =
        // 9.80. That leaves 0.20, and 28 shares paying 1.00 each give 28.00.
        val r = OrderCalculator.calculateDollarOrder("10", "0.35", "0.65", "yes")
        assertEquals("28", r.shares)
        assertEquals("9.80", r.cost)
        assertEquals("0.20", r.returnedToYou)
        assertEquals("28.00", r.payout)
        // The side "NO" in capitals still takes the No price 0.65: 10 / 0.65 is about 15.38, so
        // the order buys 15 shares.
        val no = OrderCalculator.calculateDollarOrder("10", "0.35", "0.65", "NO")
        assertEquals("15", no.shares)
        // An empty amount costs 0.00 instead of failing.
        assertEquals("0.00", OrderCalculator.calculateDollarOrder("", "0.35", "0.65", "yes").cost)
    }

    @Test
    fun aSharesOrderCostsAndPaysTheWholeSharesItShows() {
        // "2.5" shares is cut to 2 whole shares: the cost is 2 × 0.40 = 0.80 and the payout is 2 ×
        // 1.00 = 2.00.
        val r = OrderCalculator.calculateSharesOrder("2.5", "0.40", "0.60", "yes")
        assertEquals("2", r.shares)
        assertEquals("0.80", r.totalCost)
        assertEquals("2.00", r.payout)
    }

    @Test
    fun anUnfundedAccountsOrderIsRejectedAndAFundedOneFills() {
        server.seedAccount("alice", "pw-alice-123")
        val contract = server.market("Rain on Sunday?", "weather", "seasonal", "Yes" to "0.50").contracts.first()
        val place = PredictionsViewModelFactory(rig.repository)

        // Placing the order answers PENDING; the rejection shows only when the order is fetched
        // again by its id.
        val unfunded = runBlocking { place("4", "0.50", "BUY", contract.id) }.getOrNull()!!
        assertEquals("PENDING", unfunded.status)
        val settled = runBlocking { rig.repository.getOrderById(unfunded.id) }.getOrNull()!!
        assertEquals("REJECTED", settled.status)
        assertEquals("insufficient_funds", settled.rejectReason)
        assertEquals("0.00", runBlocking { TradingStatusChecker(rig.repository).checkTradingEnabled() }.getOrNull()?.balance)

        // After 10 is funded, 4 shares at 0.50 cost 2.00, so the balance is 10 − 2 = 8.00, the
        // positions are worth 2.00, and there is one position of quantity 4.
        server.fundPredictions("alice", "10")
        val funded = runBlocking { place("4", "0.50", "BUY", contract.id) }.getOrNull()!!
        assertEquals("FILLED", runBlocking { rig.repository.getOrderById(funded.id) }.getOrNull()?.status)
        val portfolio = runBlocking { TradingStatusChecker(rig.repository).checkTradingEnabled() }.getOrNull()!!
        assertEquals("8.00", portfolio.balance)
        assertEquals("2.00", portfolio.positionsBalance)
        val positions = runBlocking { rig.repository.getPositions(null) }.getOrNull()!!
        assertEquals(4.0, positions.single().positions!!.single().quantity!!, 0.0)
    }

    @Test
    fun aMalformedQuantityIsRefusedWithItsMessage() {
        server.seedAccount("alice", "pw-alice-123")
        val contract = server.market("Rain on Sunday?", "weather", "seasonal", "Yes" to "0.50").contracts.first()
        // On the order path, "2.5" is refused outright, unlike calculateSharesOrder above, which
        // rounds it down.
        val result = runBlocking { PredictionsViewModelFactory(rig.repository)("2.5", "0.50", "BUY", contract.id) }
        assertNull(result.getOrNull())
        val failure = result.getFailure().toString()
        assert(failure.contains("whole number of shares")) { failure }
    }

    @Test
    fun paymentCallsAnswerUnpaid() {
        server.seedAccount("alice", "pw-alice-123")
        // The test expects an ApiResponse.Error carrying an error, and the server's last logged
        // request ending in status 402.
        val cards = runBlocking { rig.api.getPaymentCards("alice", "token-from-provider") }
        assertNotNull((cards as? app.paging2.ApiResponse.Error)?.error)
        assert(server.recentRequests.last().contains("-> 402")) { server.recentRequests.last() }
    }
}
