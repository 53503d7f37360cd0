/*
 * Holds the raw data that the manage-funds view model collects, and turns it into
 * ManageFundsUiState in toUiState. That step formats the two portfolio amounts and computes two
 * flags from the lists. Every other field passes through unchanged.
 */
package app.funds.manage

import app.common.base.UiState
import app.common.base.ViewModelState
import format.formatAmount
import com.torletor.core.data.models.predictions.CDNABankAccount
import com.torletor.core.data.models.predictions.CDNACard
import com.torletor.core.data.models.predictions.PredictionPortfolio

data class ManageFundsViewModelState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isCardsLoading: Boolean,
    val isBankAccountsLoading: Boolean,
    val portfolio: PredictionPortfolio?,
    val cards: List<CDNACard>,
    val bankAccounts: List<CDNABankAccount>,
    val activities: List<Any>,
    val memberLoginName: String?,
    val needsLogin: Boolean,
    val cardToDelete: CDNACard?,
    val bankAccountToDelete: CDNABankAccount?,
    val isDeleting: Boolean
): ViewModelState {
    override fun toUiState(): UiState {
        // Before the portfolio loads, or if it has no balance, this shows "0.00" rather than an
        // empty value. The cash amount on the next line follows the same rule.
        val portfolioBalance = portfolio?.balance?.formatAmount() ?: "0.00"
        val cashAvailable = portfolio?.cash?.formatAmount() ?: "0.00"
        // This is true as soon as one card has verified false. An empty card list gives false.
        val hasUnverifiedCards = cards.any { !it.verified }
        // Withdrawing needs at least one saved card or bank account
        val hasSavedDestinations = cards.isNotEmpty() || bankAccounts.isNotEmpty()

        // isWithdrawEnabled comes from hasSavedDestinations alone. For example, one unverified
        // card and no bank accounts still enables withdrawing, because verification is not checked
        // here.
        return ManageFundsUiState(
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            isCardsLoading = isCardsLoading,
            isBankAccountsLoading = isBankAccountsLoading,
            portfolioBalance = portfolioBalance,
            cashAvailable = cashAvailable,
            cards = cards,
            bankAccounts = bankAccounts,
            activities = activities,
            memberLoginName = memberLoginName,
            needsLogin = needsLogin,
            hasUnverifiedCards = hasUnverifiedCards,
            cardToDelete = cardToDelete,
            bankAccountToDelete = bankAccountToDelete,
            isDeleting = isDeleting,
            isWithdrawEnabled = hasSavedDestinations
        )
    }
}
