package app.dispatch.aa

import accounts.AccountsApiService
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.common.base.StateDelegate
import app.common.base.getValue
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.session.SessionManager
import app.simplelist.SimpleUserListViewModel
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController

class FollowingViewModel(
    savedStateHandle: SavedStateHandle,
    accountsApiService: AccountsApiService,
    infoBarManager: InfoBarController,
    sessionManager: SessionManager,
) : SimpleUserListViewModel<FollowingUiStateExtraData>(infoBarManager) {

    private val accountsApiService: AccountsApiService = accountsApiService
    private val savedStateHandle: SavedStateHandle = savedStateHandle

    // Falls back to the signed-in user's handle when none is stored in the saved state.
    private val acctDelegate: StateDelegate<String?> = StateDelegate.create(savedStateHandle,
        { getCurrentAcct() })

    /**
     * Stays null until the first following page resolves it from acct.
     */
    private var userId: String? = null

    private val sessionManager = sessionManager
    private val overrideTitle: String? by savedStateHandle
    private val acct: String? by acctDelegate

    /**
     * Runs after all property initializers above, so refresh() sees the injected services and
     * delegates; moving property declarations below this block would leave them null during the
     * first load.
     */
    init {
        refresh()
    }

    private fun getCurrentAcct() = getSessionManager().state.user.value?.acct

    override suspend fun ApiCalls.getExtraData(): FollowingUiStateExtraData {
        // Throws if neither the saved state nor the signed-in session supplies a handle.
        val user by callAsync { getAccountsApiService().getAccount(acct!!) }
        // Waits for the async lookup before the delegated user value is read.
        joinJobs()
        return FollowingUiStateExtraData(initialUser = user, overrideTitle = overrideTitle)
    }

    override fun getSessionManager(): SessionManager {
        return sessionManager
    }

    override fun getAccountsApiService(): AccountsApiService {
        return accountsApiService
    }

    override suspend fun getUsersApiCall(apiCalls: ApiCalls): suspend() -> ApiFlow<PagedResponse<MutableList<TorleTorUser>>> {
        return {
            // The user id is resolved once from the handle and reused for later pages.
            val userId = this@FollowingViewModel.userId ?: apiCalls.callSync({
                getAccountsApiService().getAccount(acct!!)
            }).userId
            this@FollowingViewModel.userId = userId
            getAccountsApiService().getFollowing(userId)
        }
    }

}
