/*
 * Drives a screen that lists an account's followers, following, mutual followers and verified
 * followers, taking the account details and starting tab from the SavedStateHandle. On creation it
 * picks the selected filter and mirrors the relationships cache into state. It then fetches the
 * first page of each list in parallel, followed by one relationships fetch over every loaded user.
 * Each list keeps its own next-page cursor, and loadMore follows the cursor of the selected filter
 * and appends the results without duplicates. When the mutual or verified list comes back empty,
 * its filter chip is dropped and the selection can fall back to followers; follow and unfollow
 * report failures through the info bar.
 */
package app.cyvevio

import androidx.lifecycle.SavedStateHandle
import app.chat.model.FollowersFilter
import app.chat.model.FollowingFilter
import app.chat.model.MutualsFilter
import app.chat.model.VerifiedFilter
import app.R
import app.common.base.BaseViewModel
import app.errors.ResId
import app.support2.onFailure
import app.support2.onSuccess
import app.profile.followers.FollowUseCases
import app.session.SessionManager
import app.support2.Logger
import attribution.AdjustAttributionTracker
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.ui.common.components.basic.PreferenceKey
import infobar.InfoBarController
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import relationships.UserRelationshipsCache
import filters.FilterOption as FilterItem

/**
 * All list fetches write through _uiState.update, while the selected filter is changed in place on
 * the holder inside the current state.
 */
class CyveVioViewModel(
    savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val firebaseLogger: Logger,
    private val infoBarManager: InfoBarController,
    private val interactors: FollowUseCases,
    private val adjustAttributionTracker: AdjustAttributionTracker
) : BaseViewModel<CyveVioUiState, CyveVioViewModelState>() {
    private val displayName: String? = savedStateHandle.get("displayName")
    private val accountHandle = savedStateHandle.get<String>("acct")
    private val isVerified = savedStateHandle.get<Boolean>("isVerified")
    private val isPremium = savedStateHandle.get<Boolean>("isPremium")
    private val accountId = savedStateHandle.get<String>("accountId")
    private val filter = savedStateHandle.get<String>("filter")
    /**
     * Each cursor holds the next-page link from the last response for its list; null means no
     * further page, so the matching loadMore call does nothing.
     */
    private var followersCursor: String? = null
    private var followingCursor: String? = null
    private var mutualFollowersCursor: String? = null
    private var verifiedCursor: String? = null

    /**
     * A missing string argument becomes empty and a missing boolean becomes false. Relationships
     * are seeded from the cache's current value so the first state does not wait for the collector
     * below.
     */
    private val _uiState = MutableStateFlow(
        CyveVioViewModelState(
            userDisplayName = displayName.orEmpty(),
            acct = accountHandle.orEmpty(),
            accountId = accountId.orEmpty(),
            isVerified = isVerified == true,
            isPremium = isPremium == true,
            userRelationships = userRelationshipsCache.flow.value
        )
    )

    init {
        // A missing id shows an error and leaves the screen; the fetch below runs only when the id
        // is non-empty.
        if (accountId.isNullOrEmpty()) {
            // navigateBack does not stop init, so the filter is still chosen and the cache
            // collector still starts.
            infoBarManager.showMessage(ResId(R.string.load_user_error, null))
            navHandler.navigateBack()
        }

        // Any value not listed, including null, selects mutuals; for example "mutuals" or a
        // missing argument both give MutualsFilter.MUTUALS.
        val filter = when(filter) {
            "verified_followers" -> PreferenceKey(VerifiedFilter.VERIFIED)
            "followers" -> PreferenceKey(FollowersFilter.FOLLOWERS)
            "following" -> PreferenceKey(FollowingFilter.FOLLOWING)
            else -> PreferenceKey(MutualsFilter.MUTUALS)
        }

        stateFlow.value.selectedFilter.value = filter

        launch {
            // collectLatest runs each emission in turn. Entries are merged with plus instead of
            // replaced, so relationships already held in state are kept.
            userRelationshipsCache.flow.collectLatest { relationships ->
                _uiState.update {
                    it.copy(
                        userRelationships = it.userRelationships.plus(relationships)
                    )
                }
            }
        }

        // The fetch starts only for a non-null, non-empty id, the same case in which the error
        // branch above does not run.
        accountId?.takeIf { it.isNotEmpty() }?.let(::fetchCyveVio)

    }

    /**
     * Exposes the same MutableStateFlow that every update in this class writes to.
     */
    override val stateFlow: MutableStateFlow<CyveVioViewModelState> get() = _uiState

    /**
     * Replaces the followers list with the first page rather than appending to it. A failure sets
     * FAILED, which fetchUserRelationships later keeps instead of overwriting with SUCCEEDED.
     */
    private suspend fun fetchFollowers(accountId: String) {
        interactors.fetchFollowers(accountId = accountId)
            .onSuccess { response ->
                followersCursor = response.link?.next

                _uiState.update {
                    it.copy(followers = response.payload)
                }
            }
            .onFailure {
                _uiState.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }

                infoBarManager.showMessageDefault()
            }
    }

    private suspend fun fetchFollowing(accountId: String) {
        interactors.fetchFollowing(accountId = accountId)
            .onSuccess { response ->
                followingCursor = response.link?.next

                _uiState.update {
                    it.copy(following = response.payload)
                }
            }
            .onFailure {
                _uiState.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }

                infoBarManager.showMessageDefault()
            }
    }

    private suspend fun fetchMutualFollowers(accountId: String) {
        interactors.fetchFollowers(accountId = accountId, verified = false, mutual = true)
            .onSuccess { response ->
                mutualFollowersCursor = response.link?.next

                // Filters are read from the current state before the update, and the mutuals chip
                // is removed only when the first page is empty.
                var filters = stateFlow.value.filters

                if(response.payload.isEmpty()) {
                    filters= filters.filter { it.key != MutualsFilter.MUTUALS }
                }

                _uiState.update {
                    it.copy(
                        filters = filters,
                        mutualFollowers = response.payload
                    )
                }
            }
            .onFailure {
                _uiState.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }

                infoBarManager.showMessageDefault()
            }
    }

    /**
     * With no argument, the lists are combined and de-duplicated by id, so a user who is both a
     * follower and a mutual is sent once. Only the loading state changes here; the relationship
     * data itself is not written to state.
     */
    private suspend fun fetchUserRelationships(users: List<TruthBasicUser>? = null) {
        val users = users ?: (stateFlow.value.run { followers + following + mutualFollowers + verifiedFollowers }).distinctBy { it.id }

        interactors.fetchUserRelationships(ids = users.map { it.id })
            .onSuccess {
                _uiState.update {
                    it.copy(
                        loadingState = if (it.loadingState == LoadingState.FAILED) it.loadingState else LoadingState.SUCCEEDED
                    )
                }

                // Runs only after a successful fetch, so by then the empty mutual or verified
                // lists are known.
                resetFilterIfEmpty()
            }
            .onFailure {
                _uiState.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }

                infoBarManager.showMessageDefault()
            }
    }

    private suspend fun fetchVerifiedFollowers(accountId: String) {
        interactors.fetchFollowers(accountId = accountId, verified = true, mutual = false)
            .onSuccess { response ->
                verifiedCursor = response.link?.next

                var filters = stateFlow.value.filters

                if(response.payload.isEmpty()) {
                    filters = filters.filter { it.key != VerifiedFilter.VERIFIED }
                }
                
                _uiState.update {
                    it.copy(
                        filters = filters,
                        verifiedFollowers = response.payload
                    )
                }
            }
            .onFailure {
                _uiState.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }

                infoBarManager.showMessageDefault()
            }
    }

    /**
     * Appends the next page, and distinctBy keeps the first copy of any user repeated across
     * pages. A failure only shows a message and leaves the loading state unchanged.
     */
    private suspend fun loadMoreFollowers() {
        followersCursor?.let {
            interactors.fetchFollowersNext(url = it)
                .onSuccess { response ->
                    followersCursor = response.link?.next

                    _uiState.update {
                        it.copy(followers = (it.followers + response.payload).distinctBy { it.id })
                    }

                    // Relationships are fetched only for the new page. Because that call ends in
                    // resetFilterIfEmpty, it can also move the selection.
                    fetchUserRelationships(response.payload)
                }
                .onFailure { infoBarManager.showMessageDefault() }
        }
    }

    private suspend fun loadMoreFollowing() {
        followingCursor?.let {
            interactors.fetchFollowingNext(url = it)
                .onSuccess { response ->
                    followingCursor = response.link?.next

                    _uiState.update {
                        it.copy(following = (it.following + response.payload).distinctBy { it.id })
                    }

                    fetchUserRelationships(response.payload)
                }
                .onFailure { infoBarManager.showMessageDefault() }
        }
    }

    private suspend fun loadMoreMutualFollowers() {
        mutualFollowersCursor?.let {
            interactors.fetchMutualFollowersNext(url = it)
                .onSuccess { response ->
                    mutualFollowersCursor = response.link?.next

                    _uiState.update {
                        it.copy(mutualFollowers = (it.mutualFollowers + response.payload).distinctBy { it.id })
                    }

                    fetchUserRelationships(response.payload)
                }
                .onFailure { infoBarManager.showMessageDefault() }
        }
    }

    private suspend fun loadMoreVerifiedFollowers() {
        verifiedCursor?.let {
            interactors.fetchVerifiedFollowersNext(url = it)
                .onSuccess { response ->
                    verifiedCursor = response.link?.next

                    _uiState.update {
                        it.copy(verifiedFollowers = (it.verifiedFollowers + response.payload).distinctBy { it.id })
                    }

                    fetchUserRelationships(response.payload)
                }
                .onFailure { infoBarManager.showMessageDefault() }
        }
    }

    /**
     * Loads all follower lists in parallel; the mutuals list is skipped for the signed-in user's own profile.
     */
    private fun fetchCyveVio(accountId: String) {
        // When no user is signed in, the comparison is false and the account is treated as someone
        // else's.
        val isCurrentUser = accountId == sessionManager.user.value?.userId

        if(isCurrentUser) {
            _uiState.update {
                it.copy(filters = it.filters.filter { it.key != MutualsFilter.MUTUALS })
            }
        }

        // Failures are swallowed per request so one failing call does not cancel the others
        val functions = buildList<suspend () -> Unit> {
            if(!isCurrentUser) {
                // Mutual followers are requested only for other accounts, matching the filter
                // removal above.
                add { runCatching { fetchMutualFollowers(accountId) } }
            }

            add { runCatching { fetchVerifiedFollowers(accountId) } }
            add { runCatching { fetchFollowers(accountId) } }
            add { runCatching { fetchFollowing(accountId) } }
        }

        launch {
            // coroutineScope returns only after every async finishes. This makes sure the
            // relationships fetch below sees all four lists, whatever order they completed in.
            coroutineScope {
                functions.map {
                    async { it() }
                }.awaitAll()
            }

            fetchUserRelationships()
        }
    }

    /**
     * Only the verified and mutual selections are moved, and only to followers, even if the
     * followers list is itself empty.
     */
    private fun resetFilterIfEmpty() {
        val selectedFilter = stateFlow.value.selectedFilter.value

        if(
            selectedFilter.key == VerifiedFilter.VERIFIED &&
            stateFlow.value.verifiedFollowers.isEmpty()
        ) {
            stateFlow.value.selectedFilter.value = PreferenceKey(FollowersFilter.FOLLOWERS)
        } else if(
            selectedFilter.key == MutualsFilter.MUTUALS &&
            stateFlow.value.mutualFollowers.isEmpty()
        ) {
            stateFlow.value.selectedFilter.value = PreferenceKey(FollowersFilter.FOLLOWERS)
        }
    }

    fun follow(accountId: String) {
        launch {
            // On success the attribution tracker records the account id. No list or relationship
            // state is changed here.
            interactors.follow(accountId)
                .onSuccess {
                    adjustAttributionTracker.recordAttributionUnfollowToFollow(accountId)
                }
                .onFailure { infoBarManager.showMessageDefault() }
        }
    }

    fun loadMore() {
        // Dispatches on the selected key. A key matching none of the four branches starts no load.
        when (stateFlow.value.selectedFilter.value.key) {
            FollowersFilter.FOLLOWERS -> launch { loadMoreFollowers() }
            FollowingFilter.FOLLOWING -> launch { loadMoreFollowing() }
            MutualsFilter.MUTUALS -> launch { loadMoreMutualFollowers() }
            VerifiedFilter.VERIFIED -> launch { loadMoreVerifiedFollowers() }
        }
    }

    fun selectFilter(selectedFilter: FilterItem) {
        // Callers must pass a PreferenceKey; any other FilterItem makes the cast throw.
        stateFlow.value.selectedFilter.value = selectedFilter as PreferenceKey
    }

    fun unfollow(accountId: String) {
        launch {
            // Success is not handled and state is left as is; only a failure produces the default
            // message.
            interactors.unfollow(accountId)
                .onFailure {
                    infoBarManager.showMessageDefault()
                }
        }
    }
}
