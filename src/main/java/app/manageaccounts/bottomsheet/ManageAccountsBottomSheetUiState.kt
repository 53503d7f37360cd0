/*
 * Immutable snapshot the sheet renders: accounts, the current account id, and whether logout
 * confirmation is showing.
 */
package app.manageaccounts.bottomsheet

import app.chat.model.TruthAccount
import app.common.base.UiState

data class ManageAccountsBottomSheetUiState(
    val accounts: List<TruthAccount>,
    val currentAccountId: String,
    val showLogoutConfirmation: Boolean
): UiState
