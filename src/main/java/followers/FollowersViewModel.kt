package followers

import androidx.lifecycle.SavedStateHandle
import accounts.AccountsApiService
import app.api.deferred.ApiCalls
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.session.SessionManager
import app.simplelist.SimpleUserListViewModel
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController as InfoBarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the Followers screen.
 * Responsibilities:
 * - Resolve target user's id (nullable)
 * - Load and page followers for that user.
 */
@HiltViewModel
class FollowersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    accountsApiService: AccountsApiService,
    infoBarManager: InfoBarManager,
    sessionManager: SessionManager
) : SimpleUserListViewModel<TorleTorUser>(infoBarManager) {

    // Falls back to the signed-in user when no account is passed in.
    private val accountId: String? = savedStateHandle.get<String>("acct")
        ?: sessionManager.user.value?.acct

    /**
     * Stays null until the first page request resolves the account's userId.
     */
    private var currentUserId: String? = null

    override val accountsApiService: AccountsApiService = accountsApiService

    init {
        // Loading starts as soon as the ViewModel is constructed.
        loadUsers()
    }

    override suspend fun ApiCalls.loadPage(): TorleTorUser {
        val lookUpUser = callAsync { accountsApiService.lookupAccount(accountId!!) }
        joinJobs()

        // This is read only after joinJobs, once the async lookup has been joined.
        val user by lookUpUser
        return user
    }

    override suspend fun ApiCalls.getUsersApiCall(): suspend () -> ApiFlow<PagedResponse<List<TorleTorUser>>> = {
        // The user id is looked up once and reused for later pages.
        val userId = currentUserId ?: run {
            // This runs inside the returned lambda, so the lookup happens when a page is
            // requested, not when the call is built.
            val user = callSync { accountsApiService.lookupAccount(accountId!!) }
            val userId = user.userId
            currentUserId = userId
            userId
        }

        accountsApiService.getFollowers(userId)
    }
}
