/*
 * Internal form state for adding a bank account. toUiState converts it into the screen's UI state
 * and derives the submit-enabled flag.
 */
package app.bankaccount

import app.viewmodel.UiState
import app.viewmodel.ViewModelState
import com.torletor.features.predictions.addbankaccount.BankAccountType

data class AddBankAccountViewModelState(
    val bankName: String,
    val achRoutingNumber: String,
    val accountNumber: String,
    val ownerFirstName: String,
    val ownerLastName: String,
    val accountType: BankAccountType,
    val countryCode: String,
    val isSubmitting: Boolean,
) : ViewModelState {

    override fun toUiState(): UiState {
        // Whitespace-only input counts as blank, so "  " fails. accountType is not checked because
        // its non-null enum type always holds a value.
        val isValid = !bankName.isBlank() &&
            !achRoutingNumber.isBlank() &&
            !accountNumber.isBlank() &&
            !ownerFirstName.isBlank() &&
            !ownerLastName.isBlank() &&
            !countryCode.isBlank()
        // Example: all six fields filled but isSubmitting true gives false, so the button stays
        // off while a submit is in progress.
        val isSubmitEnabled = isValid && !isSubmitting
        return AddBankAccountUiState(
            bankName = bankName,
            achRoutingNumber = achRoutingNumber,
            accountNumber = accountNumber,
            ownerFirstName = ownerFirstName,
            ownerLastName = ownerLastName,
            accountType = accountType,
            countryCode = countryCode,
            isSubmitting = isSubmitting,
            isSubmitEnabled = isSubmitEnabled,
        )
    }
}
