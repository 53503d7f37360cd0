package app.manageaccounts

import android.accounts.Account
import app.common.base.BaseViewModel
import app.components.EventDispatcher
import app.chat.model.TruthAccount
import com.torletor.app.features.startup.TruthAppAuthStateManager
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.collections.emptyList

class ManageAccountsViewModel(
    private val truthAppAuthStateManager: TruthAppAuthStateManager,
    @ApplicationScope private val externalScope: CoroutineScope
) : BaseViewModel<ManageAccountsUiState, ManageAccountsViewModelState>() {

    /**
     * The list stays empty until accountsFlow first emits; the session manager is read once here.
     */
    private val state: MutableStateFlow<ManageAccountsViewModelState> =
        MutableStateFlow(
            ManageAccountsViewModelState(
                truthAccounts = emptyList(),
                sessionManager = truthAppAuthStateManager.sessionManager
            )
        )

    init {
        // Keeps the account list in the state in sync with the auth state manager.
        launch {
            truthAppAuthStateManager.sessionAccounts.map { accounts -> accounts.map { TruthAccount(it.account, it.user) } }
                .collect(AccountsUpdater())
        }
    }

    override val stateFlow: MutableStateFlow<ManageAccountsViewModelState>
        get() = state

    /** The screen's UI events (LocalUiEvents): the accounts screen sends none that is acted on. */
    val events: EventDispatcher = EventDispatcher { }

    fun switchAccount(isCurrentAccount: Boolean, account: Account) {
        // A false flag leaves the current account untouched.
        if (isCurrentAccount) truthAppAuthStateManager.switchAccount(account)
    }

    /** The screen's name for [switchAccount]: a row not marked current switches to its account. */
    fun onAccountClicked(isInactiveAccount: Boolean, account: Account) = switchAccount(isInactiveAccount, account)

    /** Sign in to another account already on the service. */
    fun onAddExistingAccount() = truthAppAuthStateManager.startLogin(null)

    fun refreshSession() {
        truthAppAuthStateManager.refreshAuthState()
    }

    fun onCreateNewAccount() {
        // Launched in the application scope rather than the view model's, so this screen's
        // lifetime does not bound it.
        externalScope.launch {
            truthAppAuthStateManager.navigateToCreateNewAccount()
        }
    }

    /**
     * Each emission replaces the whole list rather than merging.
     */
    private fun updateAccounts(truthAccounts: List<TruthAccount>) = state.update {
        it.copy(truthAccounts = truthAccounts)
    }

    /**
     * Inner so it can call updateAccounts on this instance.
     */
    private inner class AccountsUpdater : FlowCollector<List<TruthAccount>> {

        override suspend fun emit(value: List<TruthAccount>) = updateAccounts(value)
    }
}
