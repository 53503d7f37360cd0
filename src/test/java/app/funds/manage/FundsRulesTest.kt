/*
 * Checks two funding rules. CheckHasInsufficientFunds runs through a PredictionsRig's repository
 * against a server funded with a set cash amount. ManageFundsViewModelState.toUiState is called
 * directly, with no server. The rig is lazy, so the state-only test never builds it, and @After
 * closes it only when it was built before stopping the server.
 */
package app.funds.manage

import app.cdna.CheckHasInsufficientFunds
import app.predictions.PredictionsRig
import com.torletor.core.data.models.predictions.CDNABankAccount
import com.torletor.core.data.models.predictions.CDNACard
import com.torletor.core.data.models.predictions.PredictionPortfolio
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.fundPredictions

/**
 * The rules funding the trading account rests on: whether the trading cash covers an amount (what opens the
 * insufficient-funds sheet), and what manage funds shows from its state (balances, withdraw, the
 * unverified-card flag).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FundsRulesTest {
    private val server = StubServer.create()
    /**
     * rigLazy is kept separately so that teardown can ask isInitialized() without creating the
     * rig.
     */
    private val rigLazy = lazy { PredictionsRig(server, "alice") }
    private val rig by rigLazy

    /**
     * Reading rig here without the check would build a rig just to close it.
     */
    @After
    fun stop() { if (rigLazy.isInitialized()) rig.close(); server.stop() }

    @Test
    fun theCashCoversAnAmountUpToItAndATypoCountsAsNotCovered() {
        server.seedAccount("alice", "pw-alice-123")
        server.fundPredictions("alice", "4")
        val check = CheckHasInsufficientFunds(rig.repository)
        // check returns true when funds are short; $4 against $4 cash is false, so the cash covers
        // amounts up to and including itself.
        assertFalse("$4 covers $4", runBlocking { check("4") })
        assertFalse("$4 covers 40¢", runBlocking { check("0.40") })
        // 4.01 exceeds 4 by one cent, which is enough to count as short.
        assertTrue("$4 does not cover $4.01", runBlocking { check("4.01") })
        // An amount that is not a number fails closed: the sheet opens rather than an order.
        assertTrue(runBlocking { check("four") })
    }

    @Test
    fun manageFundsShowsTwoDecimalsAndWithdrawWaitsOnASavedDestination() {
        // A null portfolio still shows balances, as "0.00".
        val empty = state(portfolio = null)
        val shown = empty.toUiState() as ManageFundsUiState
        assertEquals("0.00", shown.portfolioBalance)
        assertEquals("0.00", shown.cashAvailable)
        assertFalse("nothing to withdraw to", shown.isWithdrawEnabled)

        // balance "12.5" and cash "7" come back padded to two decimals: "12.50" and "7.00".
        val funded = state(portfolio = PredictionPortfolio(balance = "12.5", cash = "7"), bankAccounts = listOf(CDNABankAccount(bankName = "First Bank")))
            .toUiState() as ManageFundsUiState
        assertEquals("12.50", funded.portfolioBalance)
        assertEquals("7.00", funded.cashAvailable)
        // No cards are given, so the bank account alone enables withdraw.
        assertTrue("a bank account is enough", funded.isWithdrawEnabled)
        assertFalse(funded.hasUnverifiedCards)

        // verified = false is what the unverified-card flag is expected to catch.
        val card = CDNACard(cardReference = "c1", cardType = "VISA", presentationNumber = "**** 4242", verified = false)
        val withCard = state(portfolio = null, cards = listOf(card)).toUiState() as ManageFundsUiState
        // With no bank accounts and a null portfolio, one card is enough to enable withdraw.
        assertTrue(withCard.isWithdrawEnabled)
        assertTrue("an unverified card is flagged", withCard.hasUnverifiedCards)
    }

    /**
     * Loading flags are false and the lists default to empty, so each case varies only the
     * portfolio, cards and bank accounts.
     */
    private fun state(portfolio: PredictionPortfolio?, cards: List<CDNACard> = emptyList(), bankAccounts: List<CDNABankAccount> = emptyList()) =
        ManageFundsViewModelState(
            isLoading = false, isRefreshing = false, isCardsLoading = false, isBankAccountsLoading = false,
            portfolio = portfolio, cards = cards, bankAccounts = bankAccounts, activities = emptyList(),
            memberLoginName = "alice", needsLogin = true, cardToDelete = null, bankAccountToDelete = null, isDeleting = false,
        )
}
