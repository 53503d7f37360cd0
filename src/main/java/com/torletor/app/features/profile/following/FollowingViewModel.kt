/*
 * Loads a paged list of the accounts one account follows, with that account's data and an optional
 * title as header data. The account comes from the saved "acct" value, else the signed-in user.
 * Loading starts in init through the base class's loadUsers. The first page request resolves the
 * account id and caches it in currentUserId, so later pages call getFollowing directly.
 */
package com.torletor.app.features.profile.following

import accounts.AccountsApiService
import androidx.lifecycle.SavedStateHandle
import com.torletor.core.data.models.TorleTorUser
import extradata.FollowingExtraData
import infobar.InfoBarManager
import network.ApiResponse
import paging.TopicPage
import savedstate.SavedStateDelegate
import savedstate.getValue
import scopes.ViewModelScope
import app.session.SessionManager
import userlist.UserListViewModel

class FollowingViewModel(
    savedStateHandle: SavedStateHandle,
    override val accountsApiService: AccountsApiService,
    infoBarManager: InfoBarManager,
    override val sessionManager: SessionManager,
) : UserListViewModel<FollowingExtraData>(infoBarManager) {
    /**
     * Read from savedStateHandle through the imported getValue delegate and passed unchanged into
     * FollowingExtraData as its second value.
     */
    private val overrideTitle: String? by savedStateHandle

    // Read from the saved state, else the signed-in user's account
    private val acct: String? by SavedStateDelegate.withDefault(savedStateHandle) {
        sessionManager.currentUser().value?.acct
    }
    /**
     * Null until the first page request resolves the account, then reused for every later page.
     */
    private var currentUserId: String? = null

    init {
        // The delegated properties above are declared before init, so acct and overrideTitle can
        // be read once loading begins.
        loadUsers()
    }

    override suspend fun ViewModelScope.getExtraData(): FollowingExtraData {
        // acct!! throws if no saved value and no signed-in user gave an account.
        val user by fetchDeferred { accountsApiService.lookupAccount(acct!!) }
        awaitAll()
        return FollowingExtraData(user, overrideTitle)
    }

    /**
     * The returned lambda captures scope; the first call does the lookup and sets currentUserId,
     * and each later call uses the stored id.
     */
    override suspend fun getUsersApiCall(scope: ViewModelScope): suspend () -> ApiResponse<TopicPage<List<TorleTorUser>>> =
        {
            // The account id is looked up once and reused on later calls
            val userId = currentUserId ?: scope.fetch { accountsApiService.lookupAccount(acct!!) }.id
            currentUserId = userId
            accountsApiService.getFollowing(userId)
        }
}
