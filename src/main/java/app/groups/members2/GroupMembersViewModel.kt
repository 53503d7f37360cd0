/*
 * Drives a group's member list screen: it loads the group with its first page of members, appends
 * further pages through the returned link header, and reloads when the search text changes or when
 * events for this group arrive. All results land in one MutableStateFlow of
 * GroupMembersViewModelState, which also merges relationship values streamed from the group
 * relationship store. Full loads share one in-progress flag, so a full load requested while
 * another runs returns without loading. Failures from every request go through reportApiFailure,
 * which turns them into an info bar message.
 */
package app.groups.members2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import app.common.base.BaseViewModel
import app.common.collections.replaceMemberships
import app.core.R as CoreR
import app.data.GroupEvent
import app.data.GroupsUpdateService
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.group.interactors.GroupMembersInteractors
import app.groups.GroupRelationshipStore
import app.groups.actions.GroupModerationAction
import app.groups.components.GroupMemberArgs
import app.infobar.InfoBarManager
import app.paging2.LinkHeader
import app.query.GroupMember
import app.query.SearchQuery
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import relationships.UserRelationshipsCache
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Paging and search inputs live in private fields, while everything the screen reads is published
 * through stateFlow.update.
 */
class GroupMembersViewModel(
    private var userRelationshipsCache: UserRelationshipsCache,
    override var groupRelationshipsCache: GroupRelationshipStore,
    private val interactors: GroupMembersInteractors,
    savedStateHandle: SavedStateHandle,
    private val groupsUpdateService: GroupsUpdateService,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<GroupMembersEvent, GroupMembersViewModelState>() {

    /**
     * Link header of the last page received; it is null before the first load, and
     * loadNextGroupMembers does nothing while it or its next link is null.
     */
    private var nextPage: LinkHeader? = null
    /**
     * Cleared and refilled on every successful full load, and extended by each next page.
     */
    private val loadedMembers: MutableList<GroupMember> = mutableListOf()

    /**
     * Starts with no query and no debounce; updateSearch replaces it, and the collector in init
     * reloads from it.
     */
    private val searchState = MutableStateFlow(SearchQuery(null, false))
    /**
     * Null queries read as an empty string here, and this is the text handed to the load request;
     * updateSearch("  ", ...) stores null, so this yields "".
     */
    private val searchQuery = searchState.map { it.query.orEmpty() }.toStateFlow("")

    /**
     * Guard for loadGroupWithMembers: it is set before the request and cleared on success, on
     * failure and in finally.
     */
    private var loadInProgress: Boolean = false

    /**
     * Supplies the groupId used for every full load and for filtering group events.
     */
    private val savedState = GroupMemberArgs(savedStateHandle)

    /**
     * Seeded with the store's current relationships so they are present before the collector in
     * subscribeGroupRelationships delivers anything.
     */
    override val stateFlow: MutableStateFlow<GroupMembersViewModelState> = MutableStateFlow(
        GroupMembersViewModelState(
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
        )
    )

    init {
        subscribeGroupRelationships()

        launch {
            Gc.e_2(searchState, 3)
                // A non-blank query typed with debounce waits 500 ms, everything else reloads at once
                .debounce {
                    val query = it.query
                    val shouldUseDebounce = !query.isNullOrBlank() && it.withDebounce
                    if (shouldUseDebounce) 500L else 0L
                }
                .distinctUntilChanged()
                .collectLatest {
                    // collectLatest cancels a still-running load when a newer query arrives;
                    // isSearching keeps this load from switching loadingState to LOADING.
                    loadGroupWithMembers(isSearching = true)
                }
        }

        launch {
            // subscribeGroupUpdates starts its own collector and returns at once, so the initial
            // load begins right after.
            subscribeGroupUpdates()
            loadGroupWithMembers()
        }
    }

    private fun subscribeGroupRelationships() {
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { relationship ->
                stateFlow.update { state ->
                    val newRelationships = state.groupRelationships + relationship
                    state.copy(groupRelationships = newRelationships)
                }
            }
        }
    }

    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.eventFlow.collect { event ->
                when (event) {
                    is GroupEvent.JoinedGroup -> {
                        // Only events for this screen's group matter: the five membership-changing
                        // events trigger a refreshing reload, and the other three are ignored.
                        if (event.groupId == savedState.groupId) loadGroupWithMembers(isRefreshing = true)
                    }

                    is GroupEvent.LeftGroup -> {
                        if (event.groupId == savedState.groupId) loadGroupWithMembers(isRefreshing = true)
                    }

                    is GroupEvent.BannedUser -> {
                        if (event.groupId == savedState.groupId) loadGroupWithMembers(isRefreshing = true)
                    }

                    is GroupEvent.PromoteUser -> {
                        if (event.groupId == savedState.groupId) loadGroupWithMembers(isRefreshing = true)
                    }

                    is GroupEvent.DemoteUser -> {
                        if (event.groupId == savedState.groupId) loadGroupWithMembers(isRefreshing = true)
                    }

                    is GroupEvent.RequestedGroupAccess -> Unit

                    is GroupEvent.UnBannedUser -> Unit

                    is GroupEvent.CancelledGroupRequest -> Unit
                }
            }
        }
    }

    /**
     * Acts only when the member currently holds the Admin role; it asks the interactors to set
     * that one account to GroupRole.User, passing an empty id if the account is missing.
     */
    fun handleToggleGroupAdminIntent(intent: GroupModerationAction.ToggleAdminRole) {
        if (intent.groupMembership.role == GroupRole.Admin) {
            launch {
                interactors.removeModeratorRole(
                    intent.groupId,
                    GroupRole.User,
                    listOf(intent.groupMembership.account?.userId.orEmpty())
                )
                    .onFailure { error ->
                        reportApiFailure(error)
                    }
                    .onSuccess { memberships ->
                        val members = stateFlow.value.groupMembers.toMutableList().replaceMemberships(memberships)
                        // The returned memberships were applied to a mutable copy of the displayed
                        // list, and that copy now replaces groupMembers.
                        stateFlow.update { state ->
                            state.copy(groupMembers = members)
                        }
                        // An empty membership list from the server names no one.
                        val firstMembership = memberships.firstOrNull()
                        // Confirms the change in an info bar, with a rich tag derived from the
                        // first returned membership's acct.
                        infoBarManager.enqueueInfoBar(
                            textRes = R.string.admin_role_removed,
                            richTag = firstMembership?.account?.acct?.let { android.support.v4.media.session.a_2.q(it) }
                        )
                    }
            }
        }
    }

    /**
     * Reloads the group and its first member page using the current search text. isRefreshing
     * selects REFRESHING over LOADING, while isSearching leaves loadingState as it was until the
     * result arrives.
     */
    suspend fun loadGroupWithMembers(isRefreshing: Boolean = false, isSearching: Boolean = false) {
        if (loadInProgress) return
        loadInProgress = true
        if (!isSearching) {
            stateFlow.update {
                it.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
            }
        }
        try {
        interactors.loadGroupWithMembers(
            savedState.groupId,
            androidx.work.impl.t_2.z(searchQuery.value),
        )
            .onSuccess { response ->
                loadInProgress = false
                // A null response on success changes nothing in state, so loadingState keeps
                // whatever value was set above.
                if (response != null) {
                    val members = response.members
                    val group = response.group
                    val pendingCount = response.pendingCount
                    // The new link header restarts paging from this result, and loadedMembers is
                    // reset to match it.
                    nextPage = response.linkHeader
                    loadedMembers.clear()
                    loadedMembers.addAll(members)
                    stateFlow.update { state ->
                        state.copy(
                            loadingState = LoadingState.SUCCEEDED,
                            groupMembers = members,
                            groupToDisplay = group,
                            pendingMembersCount = pendingCount,
                        )
                    }
                }
            }
            .onFailure { error ->
                loadInProgress = false
                // Marks the load failed before reporting, so the state reflects the failure even
                // when the message is empty.
                stateFlow.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                reportApiFailure(error)
            }
        } finally {
            // Also runs when the call throws or the coroutine is cancelled, for example by
            // collectLatest, so later loads are not blocked.
            loadInProgress = false
        }
    }

    /**
     * Appends the page behind the last link header's next link, returning without work when there
     * is none.
     */
    fun loadNextGroupMembers() {
        val link = nextPage?.next ?: return
        launch {
            interactors.groupMembersNext(link)
                .onFailure { error ->
                    stateFlow.update { state ->
                        state.copy(loadingState = LoadingState.FAILED)
                    }
                    reportApiFailure(error)
                }
                .onSuccess { next ->
                    if (next != null) {
                        // Each page replaces nextPage, so paging stops once a page arrives without
                        // a next link; its members are appended after those already shown.
                        nextPage = next.linkHeader
                        loadedMembers.addAll(next.data)
                        stateFlow.update { state ->
                            state.copy(
                                loadingState = LoadingState.SUCCEEDED,
                                groupMembers = state.groupMembers + next.data,
                            )
                        }
                    }
                }
        }
    }

    fun updateSearch(searchValue: String, withDebounce: Boolean) {
        // Blank text becomes a null query for loading, while the raw text, spaces included, is
        // stored unchanged in membersSearchQuery.
        searchState.update { SearchQuery(query = searchValue.takeIf { it.isNotBlank() }, withDebounce = withDebounce) }
        stateFlow.update { state ->
            state.copy(membersSearchQuery = searchValue)
        }
    }

    /**
     * Maps each failure kind to an info bar message; a null text, from the else branch, an
     * exception without a message or an empty error list, is passed through to showMessageDefault.
     */
    private fun reportApiFailure(failure: ApiFailure) {
        // The file-size case divides size by 1024 twice before formatting, so 5242880 shows as 5,
        // and the rate-limit case formats its value as the message argument.
        when (failure) {
            is ExceptionError -> infoBarManager.showMessageDefault(
                resString = failure.exception.message?.let { Str(it) }
            )

            is GenericError -> infoBarManager.showMessageDefault(
                resString = Str(value = failure.message)
            )

            is FileTooLargeError -> infoBarManager.showMessageDefault(
                resString = ResId(
                    resId = CoreR.string.media_too_large,
                    (failure.size / 1024 / 1024).toString()
                )
            )

            is RateLimitError -> infoBarManager.showMessageDefault(
                resString = ResId(
                    resId = CoreR.string.error_rate_limit,
                    failure.value.toString()
                )
            )

            is ApiError.TruthErrors -> {
                // Only the first error is shown; an empty list gives a null message.
                infoBarManager.showMessageDefault(
                    resString = failure.errors.firstOrNull()?.let { ErrorMapper.toMessage(it) }
                )
            }

            else -> {
                // Any other failure shows the default message with no text.
                infoBarManager.showMessageDefault(resString = null)
            }
        }
    }

}
