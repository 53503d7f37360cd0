package app.funds.manage

import username.CdnaUsernameManager
import viewmodel.BankAccountViewModel
import cards.CdnaCardRepository
import app.predictions.cdna.CdnaAuthManager
import app.predictions4.PredictionsPortfolioInteractors
import infobar.InfoBarManager
import jg.j0
import jg.x_2

class ManageFundsViewModel(
    interactors: PredictionsPortfolioInteractors,
    infoBarManager: InfoBarManager,
    navigator: ManageFundsNavigator,
    cdnaAuthManager: CdnaAuthManager,
    cdnaUsernameManager: CdnaUsernameManager,
    cdnaCardRepository: CdnaCardRepository,
): BankAccountViewModel() {
    /**
     * Starts with nothing loading, no portfolio and empty lists. Until data arrives, the UI shows
     * "0.00" balances and withdraw stays disabled.
     */
    val stateFlow = x_2.c(
        ManageFundsViewModelState(
            isLoading = false,
            isRefreshing = false,
            isCardsLoading = false,
            isBankAccountsLoading = false,
            portfolio = null,
            cards = emptyList(),
            bankAccounts = emptyList(),
            activities = emptyList(),
            memberLoginName = null,
            needsLogin = false,
            cardToDelete = null,
            bankAccountToDelete = null,
            isDeleting = false
        )
    )

    /**
     * Returns the flow created at construction, so every caller observes the same instance.
     */
    override fun getState(): j0<ManageFundsViewModelState> {
        return stateFlow
    }
}
