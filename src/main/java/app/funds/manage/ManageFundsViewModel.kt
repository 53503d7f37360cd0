/*
 * Drives the manage-funds screen. On construction it reads the provider token and username, then
 * loads the portfolio and, when both values are usable, the saved cards. Each load runs in its own
 * coroutine and writes its result into the one state flow that stateFlow exposes. A failure shows
 * a message in the info bar and leaves the data already held in place. The deposit and back clicks
 * only hand off to the navigator.
 */
package app.funds.manage

import com.torletor.features.predictions.cdna.common.CdnaUsernameManager
import app.common.base.BaseViewModel
import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository as CdnaCardRepository
import app.predictions.cdna.CdnaAuthManager
import app.predictions4.PredictionsPortfolioInteractors
import app.errors.toErrorMessage
import app.support2.onFailure
import app.support2.onSuccess
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageFundsViewModel(
    val interactors: PredictionsPortfolioInteractors,
    val infoBarManager: InfoBarManager,
    val navigator: ManageFundsNavigator,
    val cdnaAuthManager: CdnaAuthManager,
    val cdnaUsernameManager: CdnaUsernameManager,
    val cdnaCardRepository: CdnaCardRepository,
): BaseViewModel<ManageFundsUiState, ManageFundsViewModelState>() {
    /**
     * The starting state has nothing loaded and every flag false. load() in init sets the first
     * flags straight away.
     */
    val state = MutableStateFlow(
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

    init {
        load()
    }

    /**
     * The balance from the server's portfolio; the cards from the payment provider, which needs its
     * own sign-in (no token on this device: the screen says so and loads no cards).
     */
    private fun load() {
        val token = cdnaAuthManager.getAuthToken()
        val memberLoginName = cdnaUsernameManager.getUsername()
        // needsLogin is set before any coroutine starts, so the screen knows about the missing
        // sign-in at once. A blank token counts the same as a null one.
        state.update { it.copy(isLoading = true, memberLoginName = memberLoginName, needsLogin = token.isNullOrBlank()) }
        launch {
            interactors.fetchPortfolio.checkTradingEnabled()
                .onSuccess { portfolio -> state.update { it.copy(portfolio = portfolio) } }
                .onFailure { error -> infoBarManager.showMessageDefault(error.toErrorMessage()) }
            // This runs after the result chain whichever branch was taken, so the spinner clears
            // on failure too.
            state.update { it.copy(isLoading = false) }
        }
        // The portfolio coroutine is already launched before this return, so it still runs when
        // cards are skipped. In that case isCardsLoading stays false and cards stays empty.
        if (token.isNullOrBlank() || memberLoginName == null) return
        launch {
            state.update { it.copy(isCardsLoading = true) }
            cdnaCardRepository.getCards(memberLoginName, token)
                .onSuccess { response -> state.update { it.copy(cards = response.paymentCards) } }
                .onFailure { error -> infoBarManager.showMessageDefault(error.toErrorMessage()) }
            // This is cleared on both outcomes. The cards coroutine runs independently of the
            // portfolio one, so the two loading flags can end in either order.
            state.update { it.copy(isCardsLoading = false) }
        }
    }

    /** Deposit: the provider's card deposit for the user's login with it. */
    fun onDepositClicked() {
        // A null login name becomes an empty string, so the navigation still happens when the user
        // has not signed in with the provider.
        navigator.navigateToCardDeposit(state.value.memberLoginName.orEmpty(), false)
    }

    fun onBackClicked() {
        navigator.navigateBack()
    }

    override val stateFlow: StateFlow<ManageFundsViewModelState>
        get() = state
}
