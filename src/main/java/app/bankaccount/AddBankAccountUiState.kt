/*
 * Immutable snapshot that the add-bank-account screen renders. It holds the entered account
 * details, the chosen account type and country, and the submitting and submit-enabled flags.
 */
package app.bankaccount

import app.viewmodel.UiState
import com.torletor.features.predictions.addbankaccount.BankAccountType

data class AddBankAccountUiState(
    val bankName: String,
    val achRoutingNumber: String,
    val accountNumber: String,
    val ownerFirstName: String,
    val ownerLastName: String,
    val accountType: BankAccountType,
    val countryCode: String,
    val isSubmitting: Boolean,
    val isSubmitEnabled: Boolean,
) : UiState
