/*
 * Builds the list of accounts that a given user follows. The handle comes from saved state, or
 * from the signed-in session when none is stored. loadPage looks that handle up for the header
 * data, together with an optional stored title, and the paging call turns it into an id for the
 * following request.
 */
package app.dispatch.aa

import accounts.AccountsApiService
import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.common.base.StateDelegate
import app.common.savedstate.getValue
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.session.SessionManager
import app.simplelist.SimpleUserListViewModel
import com.torletor.core.data.models.TorleTorUser
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarController
import javax.inject.Inject

@HiltViewModel
class FollowingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    accountsApiService: AccountsApiService,
    infoBarManager: InfoBarController,
    sessionManager: SessionManager,
) : SimpleUserListViewModel<FollowingUiStateExtraData>(infoBarManager) {

    override val accountsApiService: AccountsApiService = accountsApiService
    private val savedStateHandle: SavedStateHandle = savedStateHandle

    // Falls back to the signed-in user's handle when none is stored in the saved state.
    private val acctDelegate: StateDelegate<String?> = StateDelegate.create(savedStateHandle,
        { getCurrentAcct() })

    /**
     * Null until the first page request resolves it, then kept for the life of the view model.
     */
    private var userId: String? = null

    override val sessionManager = sessionManager
    private val overrideTitle: String? by savedStateHandle
    private val acct: String? by acctDelegate

    init {
        // Runs after the property initializers above, so the saved state and the handle delegate
        // are ready.
        refresh()
    }

    private fun getCurrentAcct() = sessionManager.user.value?.acct

    override suspend fun ApiCalls.loadPage(): FollowingUiStateExtraData {
        // Throws if acct is null, that is, when no handle is stored and no user is signed in.
        val user by callAsync { accountsApiService.lookupAccount(acct!!) }
        // Waits for the async lookup so that user is ready before it is read.
        joinJobs()
        return FollowingUiStateExtraData(user = user, overrideTitle = overrideTitle)
    }

    override suspend fun ApiCalls.getUsersApiCall(): suspend() -> ApiFlow<PagedResponse<List<TorleTorUser>>> {
        val apiCalls = this
        return {
            // The user id is resolved once from the handle and reused for later pages.
            val userId = this@FollowingViewModel.userId ?: apiCalls.callSync({
                accountsApiService.lookupAccount(acct!!)
            }).userId
            this@FollowingViewModel.userId = userId
            accountsApiService.getFollowing(userId)
        }
    }

}
