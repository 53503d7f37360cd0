/*
 * Backs a profile screen that lists followers, following, mutual followers and verified followers
 * for the account whose id comes from the saved navigation arguments. On creation it seeds the
 * state from those arguments, mirrors the shared relationship cache into the state, and starts one
 * coroutine that fetches every list concurrently. Only after all of those finish does it look up
 * relationships for the combined users. Each list keeps its own paging cursor, and loadMore
 * extends whichever list the selected filter points at. Filters whose list comes back empty are
 * removed from the state, and the selection falls back to FOLLOWERS when its list is empty.
 */
package com.torletor.app.features.profile.followerandfollowing

import B5.BaseViewModel
import F5.FilterItem
import F5.FilterOption
import I6.FirebaseLogger
import app.session.SessionManager
import androidx.lifecycle.SavedStateHandle
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import i6.InfoBarManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import u9.CyveVioEvent
import u9.CyveVioState
import v9.Interactors

class CyveVioViewModel(
    savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val firebaseLogger: FirebaseLogger,
    private val infoBarManager: InfoBarManager,
    private val interactors: Interactors,
) : BaseViewModel<CyveVioEvent, CyveVioState>() {

    /**
     * Must be present and non-empty. Otherwise the require in init runs its message lambda, which
     * shows an error, and then throws IllegalArgumentException out of construction.
     */
    private val accountId: String? = savedStateHandle.get<String>("accountId")
    private val displayName: String? = savedStateHandle.get<String>("displayName")
    private val acct: String? = savedStateHandle.get<String>("acct")
    private val isVerified: Boolean? = savedStateHandle.get<Boolean>("isVerified")
    private val isPremium: Boolean? = savedStateHandle.get<Boolean>("isPremium")
    /**
     * Matched against the FilterKind keys in init; null or any unmatched value selects MUTUAL.
     */
    private val filter: String? = savedStateHandle.get<String>("filter")

    // Paging cursors for loading further pages of each list
    private var followersCursor: String? = null
    /**
     * Each cursor is replaced by the latest page's paging maxId. A null cursor, whether never
     * loaded or from a page without paging, makes the matching loadMore function return without a
     * request.
     */
    private var followingCursor: String? = null
    private var mutualFollowersCursor: String? = null
    private var verifiedFollowersCursor: String? = null

    /**
     * Missing arguments fall back to empty strings and false. The relationships start as a
     * snapshot of the cache taken at construction time.
     */
    override val state = MutableStateFlow(
        CyveVioState(
            displayName = displayName.orEmpty(),
            acct = acct.orEmpty(),
            isVerified = isVerified == true,
            isPremium = isPremium == true,
            relationships = userRelationshipsCache.relationships.value,
        )
    )

    init {
        require(!accountId.isNullOrEmpty()) {
            infoBarManager.showError(null)
        }

        // For example, filter "x" or a missing filter selects MUTUAL. When viewing your own
        // profile, MUTUAL is never fetched and mutualFollowers stays empty, so updateLoadState
        // later moves the selection to FOLLOWERS.
        val initialFilter = when (filter) {
            FilterKind.VERIFIED.key -> FilterOption(FilterKind.VERIFIED)
            FilterKind.FOLLOWERS.key -> FilterOption(FilterKind.FOLLOWERS)
            FilterKind.FOLLOWING.key -> FilterOption(FilterKind.FOLLOWING)
            else -> FilterOption(FilterKind.MUTUAL)
        }
        // selectedFilter is a settable holder inside the state, so it is assigned in place rather
        // than through state.update and copy; the other selection changes work the same way.
        state.value.selectedFilter.value = initialFilter

        // collect suspends for as long as the scope lives, so it needs its own coroutine;
        // otherwise the fetch below would never start.
        launch {
            userRelationshipsCache.relationships.collect { relationships ->
                state.update { it.copy(relationships = it.relationships + relationships) }
            }
        }

        accountId?.let { fetchCyveVio(it) }
    }

    private fun fetchCyveVio(accountId: String) {
        // If no user is signed in, the comparison is false and the profile is treated as someone
        // else's.
        val isCurrentUser = accountId == sessionManager.currentUser.value?.id

        // If we're looking at the current user, remove the Mutual filter
        if (isCurrentUser) {
            state.update {
                it.copy(
                    filters = it.filters.filterNot { filter -> filter.kind == FilterKind.MUTUAL }
                )
            }
        }

        // Each fetch is wrapped in runCatching so that one that throws cannot cancel its siblings
        // inside coroutineScope. awaitAll holds fetchUserRelationships back until every list is in
        // state, because it builds its id list from those lists.
        launch {
            coroutineScope {
                buildList<suspend () -> Unit> {
                    if (!isCurrentUser) add { runCatching { fetchMutualFollowers(accountId) } }
                    add { runCatching { fetchVerifiedFollowers(accountId) } }
                    add { runCatching { fetchFollowers(accountId) } }
                    add { runCatching { fetchFollowing(accountId) } }
                }.map { async { it() } }.awaitAll()
            }
            fetchUserRelationships()
        }
    }

    /**
     * A failure marks the screen FAILED. That status stays, because fetchUserRelationships only
     * moves a non-FAILED state to SUCCEEDED.
     */
    private suspend fun fetchFollowers(accountId: String) {
        interactors
            .followers()
            .fetch(accountId)
            .onSuccess { topicPage ->
                followersCursor = topicPage.paging?.maxId
                state.update { it.copy(followers = topicPage.items) }
            }
            .onFailure {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                infoBarManager.showError(null)
            }
    }

    private suspend fun fetchFollowing(accountId: String) {
        interactors
            .following()
            .fetch(accountId)
            .onSuccess { topicPage ->
                followingCursor = topicPage.paging?.maxId
                state.update { it.copy(following = topicPage.items) }
            }
            .onFailure {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                infoBarManager.showError(null)
            }
    }

    /**
     * Asks for followers whom the account also follows, without the verified restriction. An empty
     * first page also removes the MUTUAL filter.
     */
    private suspend fun fetchMutualFollowers(accountId: String) {
        interactors
            .followers()
            .fetch(
                accountId = accountId,
                verified = false,
                following = true,
            )
            .onSuccess { topicPage ->
                mutualFollowersCursor = topicPage.paging?.maxId
                state.update {
                    it
                        .copy(
                            mutualFollowers = topicPage.items,
                            filters = if (topicPage.items.isEmpty()) {
                                it.filters.filter { filter -> filter.kind != FilterKind.MUTUAL }
                            } else {
                                it.filters
                            }
                        )
                }
            }
            .onFailure {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                infoBarManager.showError(null)
            }
    }

    /**
     * Asks for verified followers only. An empty first page removes the VERIFIED filter, and
     * updateLoadState later moves a VERIFIED selection to FOLLOWERS.
     */
    private suspend fun fetchVerifiedFollowers(accountId: String) {
        interactors
            .followers()
            .fetch(
                accountId = accountId,
                verified = true,
                following = false,
            )
            .onSuccess { topicPage ->
                verifiedFollowersCursor = topicPage.paging?.maxId
                state.update {
                    it
                        .copy(
                            verifiedFollowers = topicPage.items,
                            filters = if (topicPage.items.isEmpty()) {
                                it.filters.filter { filter -> filter.kind != FilterKind.VERIFIED }
                            } else {
                                it.filters
                            }
                        )
                }
            }
            .onFailure {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                infoBarManager.showError(null)
            }
    }

    /**
     * With no argument, looks up every loaded user once. For example, followers [a, b] and
     * following [b, c] yield ids a, b, c. Load-more calls pass only their new page.
     */
    private suspend fun fetchUserRelationships(users: List<TruthBasicUser>? = null) {
        val usersToFetch = users
            ?: (
                state.value.followers +
                    state.value.following +
                    state.value.mutualFollowers +
                    state.value.verifiedFollowers
                ).distinctBy { it.id }

        interactors
            .userRelationships()
            .fetch(userIds = usersToFetch.map { it.id })
            .onSuccess {
                state.update {
                    // FAILED is sticky: a list fetch that failed earlier keeps the screen failed
                    // even when this lookup succeeds.
                    if (it.loadingState == LoadingState.FAILED) it else it.copy(loadingState = LoadingState.SUCCEEDED)
                }
                updateLoadState()
            }
            .onFailure {
                // This also runs after load-more pages. A failed lookup there flips an already
                // loaded screen to FAILED, while the page fetch failures below only show an error.
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                infoBarManager.showError(null)
            }
    }

    private suspend fun loadMoreFollowers() {
        val cursor = followersCursor ?: return

        interactors
            .moreFollowers()
            .fetch(cursor)
            .onSuccess { topicPage ->
                followersCursor = topicPage.paging?.maxId
                // Appends the page and drops users whose id is already in the list; the earlier
                // copy is kept because distinctBy keeps the first occurrence.
                state.update { it.copy(followers = (it.followers + topicPage.items).distinctBy { it.id }) }
                // Only the new page's users are looked up. A success here also sets SUCCEEDED unless
                // the screen already failed, and re-runs updateLoadState.
                fetchUserRelationships(topicPage.items)
            }
            .onFailure {
                infoBarManager.showError(null)
            }
    }

    private suspend fun loadMoreFollowing() {
        val cursor = followingCursor ?: return

        interactors
            .moreFollowing()
            .fetch(cursor)
            .onSuccess { topicPage ->
                followingCursor = topicPage.paging?.maxId
                // Same merge, and the same follow-up relationship lookup for just the new page, as
                // loadMoreFollowers.
                state.update { it.copy(following = (it.following + topicPage.items).distinctBy { it.id }) }
                fetchUserRelationships(topicPage.items)
            }
            .onFailure {
                infoBarManager.showError(null)
            }
    }

    private suspend fun loadMoreMutualFollowers() {
        val cursor = mutualFollowersCursor ?: return

        interactors
            .moreMutualFollowers()
            .fetch(cursor)
            .onSuccess { topicPage ->
                mutualFollowersCursor = topicPage.paging?.maxId
                // The first page of this list is filtered by following = true, while later pages
                // come from a separate interactor that takes only the cursor.
                state.update { it.copy(mutualFollowers = (it.mutualFollowers + topicPage.items).distinctBy { it.id }) }
                fetchUserRelationships(topicPage.items)
            }
            .onFailure {
                infoBarManager.showError(null)
            }
    }

    private suspend fun loadMoreVerifiedFollowers() {
        val cursor = verifiedFollowersCursor ?: return

        interactors
            .moreVerifiedFollowers()
            .fetch(cursor)
            .onSuccess { topicPage ->
                verifiedFollowersCursor = topicPage.paging?.maxId
                state.update { it.copy(verifiedFollowers = (it.verifiedFollowers + topicPage.items).distinctBy { it.id }) }
                fetchUserRelationships(topicPage.items)
            }
            .onFailure {
                infoBarManager.showError(null)
            }
    }

    /**
     * Only VERIFIED and MUTUAL fall back, and both fall back to FOLLOWERS. An empty FOLLOWERS or
     * FOLLOWING selection is left as it is, and nothing is done when FOLLOWERS is itself empty.
     */
    private fun updateLoadState() {
        val selectedFilter = state.value.selectedFilter.value

        if (selectedFilter.kind == FilterKind.VERIFIED && state.value.verifiedFollowers.isEmpty()) {
            // Handle empty verified followers case
            state.value.selectedFilter.value = FilterOption(FilterKind.FOLLOWERS)
        } else if (selectedFilter.kind == FilterKind.MUTUAL && state.value.mutualFollowers.isEmpty()) {
            // Handle empty mutual followers case
            state.value.selectedFilter.value = FilterOption(FilterKind.FOLLOWERS)
        }
    }

    fun loadMore() {
        // The when covers the four FilterKind values used here. The cursor is read later, inside
        // the launched coroutine, not at call time.
        when (state.value.selectedFilter.value.kind) {
            FilterKind.FOLLOWERS -> launch { loadMoreFollowers() }
            FilterKind.FOLLOWING -> launch { loadMoreFollowing() }
            FilterKind.MUTUAL -> launch { loadMoreMutualFollowers() }
            FilterKind.VERIFIED -> launch { loadMoreVerifiedFollowers() }
        }
    }

    fun setFilter(selectedFilter: FilterItem) {
        // Any FilterItem that is not a FilterOption throws ClassCastException here.
        state.value.selectedFilter.value = selectedFilter as FilterOption
    }

    /**
     * Success leaves the state and the cached relationships untouched here; only a failure is
     * reported, through the info bar.
     */
    fun follow(accountId: String) {
        launch {
            interactors
                .follow()
                .follow(accountId)
                .onFailure {
                    infoBarManager.showError(null)
                }
        }
    }

    /**
     * Same as follow: only a failure produces an error message.
     */
    fun unfollow(accountId: String) {
        launch {
            interactors
                .unfollow()
                .unfollow(accountId)
                .onFailure {
                    infoBarManager.showError(null)
                }
        }
    }
}
