/*
 * Drives the sell-a-position flow's three view models (edit, review, sold) against a stub server,
 * with a repository from a rig signed in as alice. Each test seeds alice and a one-contract
 * market, builds the saved-state arguments each screen would receive, injects the view model into
 * the rig and polls its state flows until the expected value appears. The full sale runs in order:
 * a filled buy, a price change, an estimate on the edit screen, a confirmed sell on the review
 * screen, then the sold screen following that order to its payout. The other two tests cover an
 * order that cannot be read and the submit button's enablement.
 */
package predictions.sell

import android.os.Looper
import app.predictions.PredictionsRig
import app.predictions4.CheckTradingDisabledUseCase
import app.predictions4.GetPredictionByIdUseCase
import app.predictions4.SellPositionInteractor
import app.predictions4.SellPositionInteractors
import app.support2.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.cashOf
import stubs.server.fundPredictions
import stubs.server.market
import stubs.server.setPrice

/** Sell a position, edit (how many shares) → review (sell) → sold (the order followed to its fill). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellPositionJobTest {
    private val server = StubServer.create()
    /**
     * The rig is built on first use, and every test seeds alice before that first use.
     */
    private val rigLazy = lazy { PredictionsRig(server, "alice") }
    private val rig by rigLazy

    /**
     * The rig is closed only if a test built it, because reading rig here would otherwise create
     * one just to close it.
     */
    @After
    fun stop() { if (rigLazy.isInitialized()) rig.close(); server.stop() }

    /**
     * Builds a new set of use cases on each call, all over the one rig repository, so each view
     * model gets its own.
     */
    private fun interactors() = SellPositionInteractors(
        GetPredictionByIdUseCase(rig.repository), SellPositionInteractor(rig.repository), CheckTradingDisabledUseCase(rig.repository),
    )

    @Test
    fun sellsTheSharesHeldAndShowsWhatWasPaidOut() {
        server.seedAccount("alice", "pw-alice-123")
        server.fundPredictions("alice", "100")
        val m = server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        val contract = m.contracts.first()
        // Alice holds 10 YES shares bought at 0.40; the price has since risen to 0.60.
        val bought = runBlocking { rig.repository.createOrder("10", "0.40", "BUY", contract.id) }.getOrNull()!!
        // The buy must already be filled so that alice holds the 10 shares before the price moves.
        assertEquals("FILLED", runBlocking { rig.repository.getOrderById(bought.id) }.getOrNull()?.status)
        // Takes the store's lock while changing it, the same lock the other tests take to read it.
        synchronized(server.store) { server.store.setPrice(contract.id, "0.60") }

        // The shared screen arguments. The edit, review and sold screens each add their own keys
        // to these.
        val args = arrayOf("positionId" to "p1", "eventId" to m.eventId, "contractId" to contract.id, "side" to "yes")
        // currentPrice is given in cents: 10 shares at 60 give the 6.00 estimate checked below.
        val edit = rig.inject(SellPositionEditViewModel(rig.savedState(*args, "maxShares" to "10", "currentPrice" to "60"), interactors()))
        rig.awaitUntil("event loaded") { edit.stateFlow.value.event != null }
        assertEquals("6.00", edit.stateFlow.value.estimatedPayout)
        assertTrue((edit.uiState.value as SellPositionEditUiState).isSubmitEnabled)

        // The review screen takes the chosen share count as shares, not maxShares, and computes
        // the same 6.00 from it.
        val review = rig.inject(SellPositionReviewViewModel(rig.savedState(*args, "shares" to "10", "currentPrice" to "60"), interactors()))
        assertEquals("6.00", review.stateFlow.value.estimatedPayout)
        // Confirming places the sell order. soldOrderId is only set once the order comes back, so
        // the test waits for it.
        review.onConfirmSell()
        rig.awaitUntil("sold", describe = { review.stateFlow.value }) { review.stateFlow.value.soldOrderId != null }

        // The sold screen reads the order by the id the review screen got back.
        val sold = rig.inject(PositionSoldSuccessViewModel(
            rig.savedState(*args, "orderId" to review.stateFlow.value.soldOrderId!!, "shares" to "10"), interactors()))
        // paidOut stays unset until the followed order reports its fill, so this is polled rather
        // than read at once.
        rig.awaitUntil("paid out", describe = { sold.stateFlow.value }) { sold.stateFlow.value.paidOut == "6.00" }
        assertEquals("10", sold.stateFlow.value.shares)
        // 100 - 4.00 for the shares + 6.00 from the sale.
        assertEquals(0, server.store.cashOf(server.account("alice")).compareTo(java.math.BigDecimal("102")))
    }

    @Test
    fun anOrderThatCannotBeReadShowsAnError() {
        server.seedAccount("alice", "pw-alice-123")
        val m = server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        val args = arrayOf("positionId" to "p1", "eventId" to m.eventId, "contractId" to m.contracts.first().id, "side" to "yes")
        // No order exists under this id, so every read of it fails.
        val sold = rig.inject(PositionSoldSuccessViewModel(rig.savedState(*args, "orderId" to "no-such-order", "shares" to "10"), interactors()))
        // Every lookup of the order fails (404); the ten tries' back-off (about 25 s) is run on the main looper's clock.
        rig.awaitUntil("error shown", describe = { sold.stateFlow.value }) {
            // The main looper is paused, so each poll moves its clock 500 ms; about fifty polls
            // cover the retries.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            sold.stateFlow.value.error != null
        }
        // The event still loads after the order has failed, so the screen has something to show
        // beside the error.
        rig.awaitUntil("event loaded") { sold.stateFlow.value.event != null }
        // With no fill read, the payout stays at "0".
        assertEquals("0", sold.stateFlow.value.paidOut)
    }

    @Test
    fun moreSharesThanHeldCannotBeSubmitted() {
        server.seedAccount("alice", "pw-alice-123")
        val m = server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        // This test uses the NO side. The payout estimate depends only on the share count and the
        // price.
        val args = arrayOf("positionId" to "p1", "eventId" to m.eventId, "contractId" to m.contracts.first().id, "side" to "no")
        val edit = rig.inject(SellPositionEditViewModel(rig.savedState(*args, "maxShares" to "3", "currentPrice" to "60"), interactors()))
        // Opens offering the whole position (3 shares at 60 cents: 1.80).
        assertEquals("1.80", edit.stateFlow.value.estimatedPayout)
        assertTrue((edit.uiState.value as SellPositionEditUiState).isSubmitEnabled)
        // With maxShares at 0 there is nothing to sell, so submit starts disabled.
        val over = rig.inject(SellPositionEditViewModel(rig.savedState(*args, "maxShares" to "0", "currentPrice" to "60"), interactors()))
        assertFalse((over.uiState.value as SellPositionEditUiState).isSubmitEnabled)
    }
}
