/*
 * Loads a paged list of the accounts that follow one account, plus that account's own data for the
 * header. The account is the saved "acct" argument, else the signed-in user's. The base class's
 * loadUsers is started in init, and the two overrides supply the header account and each page
 * request. The first page request looks up the account id and stores it in currentUserId, so later
 * pages skip the lookup.
 */
package com.torletor.app.features.profile.followers

import accounts.AccountsApiService
import androidx.lifecycle.SavedStateHandle
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarManager
import network.ApiResponse
import paging.TopicPage
import scopes.ViewModelScope
import app.session.SessionManager
import userlist.UserListViewModel

class FollowersViewModel(
    savedStateHandle: SavedStateHandle,
    override val accountsApiService: AccountsApiService,
    infoBarManager: InfoBarManager,
    sessionManager: SessionManager,
) : UserListViewModel<TorleTorUser>(infoBarManager) {
    // Falls back to the signed-in user's account when none was passed in
    private val targetAcct: String? =
        savedStateHandle.get<String>("acct") ?: sessionManager.currentUser().value?.acct
    /**
     * Null until the first page request resolves the account, then holds its id for every later
     * request.
     */
    private var currentUserId: String? = null

    init {
        // Property initializers run before init in declaration order, so targetAcct is already set
        // when loading starts.
        loadUsers()
    }

    override suspend fun ViewModelScope.getExtraData(): TorleTorUser {
        // targetAcct!! throws if neither the saved argument nor a signed-in user gave an account.
        val user by fetchDeferred { accountsApiService.lookupAccount(targetAcct!!) }
        awaitAll()
        return user
    }

    override suspend fun getUsersApiCall(scope: ViewModelScope): suspend () -> ApiResponse<TopicPage<List<TorleTorUser>>> =
        {
            // The account id is looked up once and reused on later calls
            val userId = currentUserId ?: scope.fetch {
                accountsApiService.lookupAccount(targetAcct!!)
            }.id

            currentUserId = userId
            accountsApiService.getFollowers(userId)
        }
}
