/*
 * Display-ready snapshot of the manage-funds screen, built only by
 * ManageFundsViewModelState.toUiState. There the amounts are formatted into strings, and
 * hasUnverifiedCards and isWithdrawEnabled are computed from the card and bank account lists.
 */
package app.funds.manage

import app.common.base.UiState
import com.torletor.core.data.models.predictions.CDNABankAccount
import com.torletor.core.data.models.predictions.CDNACard

data class ManageFundsUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isCardsLoading: Boolean,
    val isBankAccountsLoading: Boolean,
    val portfolioBalance: String,
    val cashAvailable: String,
    val cards: List<CDNACard>,
    val bankAccounts: List<CDNABankAccount>,
    val activities: List<Any>,
    val memberLoginName: String?,
    val needsLogin: Boolean,
    val hasUnverifiedCards: Boolean,
    val cardToDelete: CDNACard?,
    val bankAccountToDelete: CDNABankAccount?,
    val isDeleting: Boolean,
    val isWithdrawEnabled: Boolean,
) : UiState
