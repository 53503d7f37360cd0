/*
 * Holds the view model's full withdraw state and converts it to the screen state. The conversion
 * copies most fields unchanged, drops memberLoginName and always sets isContinueEnabled to false.
 * It also decides whether withdrawing is allowed.
 */
package app.groups.sync

data class WithdrawViewModelState(
    val isLoading: Boolean,
    val isCardsLoading: Boolean,
    val isBankAccountsLoading: Boolean,
    val cards: List<SupportedCard>,
    val bankAccounts: List<BankAccountInfo>,
    val selectedDestination: WithdrawDestination?,
    val memberLoginName: String?,
    val currentStep: ProfileLambdaContent,
    val amountText: String,
    val rawDigits: String,
    val availableCash: String,
    val isSubmitting: Boolean,
    val showSuccessDialog: Boolean,
    val isAmountExceeded: Boolean
) : ViewModelState {

    override fun toUiState(): UiState {
        // Text that cannot be parsed, such as an empty string, counts as 0.0.
        val amountValue = amountText.toDoubleOrNull() ?: 0.0
        val availableValue = availableCash.toDoubleOrNull() ?: 0.0
        // For example, amount "50" with available "0.00" gives 50 > 0.0, so withdraw stays
        // disabled. It is also disabled while a submit is running.
        val isWithdrawEnabled = amountValue > 0.0 &&
                amountValue <= availableValue &&
                !isSubmitting

        return WithdrawUiState(
            isLoading = isLoading,
            isCardsLoading = isCardsLoading,
            isBankAccountsLoading = isBankAccountsLoading,
            cards = cards,
            bankAccounts = bankAccounts,
            selectedDestination = selectedDestination,
            isContinueEnabled = false,
            currentStep = currentStep,
            amountText = amountText,
            rawDigits = rawDigits,
            availableCash = availableCash,
            isSubmitting = isSubmitting,
            showSuccessDialog = showSuccessDialog,
            isAmountExceeded = isAmountExceeded,
            isWithdrawEnabled = isWithdrawEnabled
        )
    }
}
