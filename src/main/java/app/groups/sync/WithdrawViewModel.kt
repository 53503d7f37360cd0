/*
 * Drives the withdraw screen by keeping one mutable state and exposing it read-only. On creation
 * it asks the username manager to load, then fetches the supported cards and the card's bank
 * accounts at the same time. Each loader turns its own loading flag on, calls its use case, then
 * writes the result and clears the flag. Each loader touches only its own fields, so the two can
 * finish in either order without overwriting each other's data.
 */
package app.groups.sync

import app.predictions.cdna.CdnaAuthManager
import app.predictions.username.CdnaUsernameManager
import app.predictions4.WithdrawInteractors
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WithdrawViewModel(
    private val interactors: WithdrawInteractors,
    infoBarManager: InfoBarManager,
    navigator: ProfileLambdaCallback,
    private val cdnaAuthManager: CdnaAuthManager,
    private val cdnaUsernameManager: CdnaUsernameManager
) : BankAccountViewModel() {

    /**
     * Starts with empty lists, no destination, the initial step and zero available cash until the
     * loaders fill them in.
     */
    private val _state = MutableStateFlow(
        WithdrawViewModelState(
            isLoading = false,
            isCardsLoading = false,
            isBankAccountsLoading = false,
            cards = emptyList(),
            bankAccounts = emptyList(),
            selectedDestination = null,
            memberLoginName = null,
            currentStep = ProfileLambdaContent.INITIAL,
            amountText = "",
            rawDigits = "",
            availableCash = "0.00",
            isSubmitting = false,
            showSuccessDialog = false,
            isAmountExceeded = false
        )
    )

    /**
     * Exposes the mutable flow as a read-only StateFlow so only this class can change the state.
     */
    override val state: StateFlow<WithdrawViewModelState> = _state

    init {
        cdnaUsernameManager.load()
        // Each loader runs in its own child coroutine, so neither waits for the other to finish.
        launch {
            launch { loadCards() }
            launch { loadWithdrawLimit() }
        }
    }

    private suspend fun loadWithdrawLimit() {
        // update applies the copy atomically, so this write does not clobber a concurrent write
        // from loadCards.
        _state.update {
            it.copy(isBankAccountsLoading = true)
        }

        // Takes the bank accounts from the single card info returned by the use case.
        interactors.cdnaCardUseCase.getCdnaCard()
            .onSuccess { info ->
                _state.update {
                    it.copy(
                        isBankAccountsLoading = false,
                        bankAccounts = info.bankAccounts
                    )
                }
            }
            .onFailure {
                // On failure the previous bank account list is kept and only the spinner is
                // cleared.
                _state.update {
                    it.copy(isBankAccountsLoading = false)
                }
            }
    }

    private suspend fun loadCards() {
        _state.update {
            it.copy(isCardsLoading = true)
        }

        interactors.cdnaCardsUseCase.getCdnaCards()
            .onSuccess { cards ->
                _state.update {
                    it.copy(
                        isCardsLoading = false,
                        cards = cards
                    )
                }
            }
            .onFailure {
                // On failure the previous card list stays in place and only the loading flag is
                // turned off.
                _state.update {
                    it.copy(isCardsLoading = false)
                }
            }
    }
}
