/*
 * Holds the read-only screen state for the withdraw flow, built from WithdrawViewModelState.
 */
package app.groups.sync

/**
 * isWithdrawEnabled is computed during conversion and not stored in the view model state.
 */
data class WithdrawUiState(
    val isLoading: Boolean,
    val isCardsLoading: Boolean,
    val isBankAccountsLoading: Boolean,
    val cards: List<SupportedCard>,
    val bankAccounts: List<BankAccountInfo>,
    val selectedDestination: WithdrawDestination?,
    val isContinueEnabled: Boolean,
    val currentStep: ProfileLambdaContent,
    val amountText: String,
    val rawDigits: String,
    val availableCash: String,
    val isSubmitting: Boolean,
    val showSuccessDialog: Boolean,
    val isAmountExceeded: Boolean,
    val isWithdrawEnabled: Boolean
) : UiState
