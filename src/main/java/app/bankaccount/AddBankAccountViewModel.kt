/*
 * Holds the add-bank-account form state in a state flow. The flow starts with empty text fields, a
 * checking account, country "US" and no submit in progress.
 */
package app.bankaccount

import app.cdna.CheckCdnaAuthRequired
import com.torletor.features.predictions.cdna.common.CdnaUsernameManager
import app.predictions4.CdnaAccountsInteractor
import app.viewmodel.BankAccountViewModel
import com.torletor.features.predictions.addbankaccount.BankAccountType
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class AddBankAccountViewModel(
    addBankAccount: CdnaAccountsInteractor,
    checkCdnaAuthRequired: CheckCdnaAuthRequired,
    cdnaUsernameManager: CdnaUsernameManager,
    infoBarManager: InfoBarController,
) : BankAccountViewModel() {

    /**
     * toUiState finds the blank bank name and other empty fields in this seed state, so the UI
     * state starts with submit disabled.
     */
    override val viewModelState: MutableStateFlow<AddBankAccountViewModelState> =
        MutableStateFlow(AddBankAccountViewModelState("", "", "", "", "", BankAccountType.CHECKING, "US", false))

    init {
        MutableSharedFlow<Unit>().asSharedFlow()
    }
}
