/*
 * Drives a screen that lists a group's members for promotion to admin, keeping everything the UI
 * reads in one MutableStateFlow of view-model state. Start-up wires three inputs:
 * relationship-cache emissions are merged into state, debounced search queries re-filter a local
 * copy of the members, and group update events for this group trigger a full reload. A full load
 * replaces the local member copy and stores the paging link; loadNextGroupMembers follows that
 * link and appends. The isLoading and isLoadingNext flags stop overlapping loads, and a call made
 * while one is running is dropped rather than queued.
 */
package app.dispatch4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.base.BaseViewModel
import app.data.GroupEvent
import app.data.GroupsUpdateService
import errormapping.ErrorMapper
import app.errors.ResId as ErrorResString
import app.errors.Str as StringError
import errorkinds.ErrorKind
import app.result.ApiFailureResultException
import app.support2.fold
import app.extension.replaceMemberships
import app.group.interactors.GroupManageAdminsInteractors
import app.groups.GroupRelationshipStore
import app.groups.actions.GroupModerationAction
import app.groups.components.GroupMemberArgs
import app.navhost.NavHandler
import app.paging2.LinkHeader
import app.query.GroupMember
import app.query.SearchQuery
import relationships.UserRelationshipsCache
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.groups.manage.GroupManageStrings as StringResources
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GroupManageAdminsViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,

    navHandler: NavHandler,
    val groupManageAdminsInteractors: GroupManageAdminsInteractors,
    savedStateHandle: SavedStateHandle,
    private val groupsUpdateService: GroupsUpdateService,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<GroupManageAdminsUiState, GroupManageAdminsViewModelState>(

) {

    /**
     * Hands the base class the same private flow instance, so base-class reads and writes act on
     * this screen's state.
     */
    override val stateFlow: MutableStateFlow<GroupManageAdminsViewModelState>
        get() = state

    /**
     * Seeds relationships from the cache's current value, so the UI has them before the first
     * collected emission arrives.
     */
    private val state = MutableStateFlow(
        GroupManageAdminsViewModelState(
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
        ),
    )

    /**
     * Supplies the groupId that every load uses and that incoming group events are matched
     * against.
     */
    private val savedState = GroupMemberArgs(savedStateHandle)

    /**
     * Unfiltered backing list of every member loaded so far. Search filters from it, a full load
     * replaces it and next pages append to it.
     */
    private val members: MutableList<GroupMember> = mutableListOf()

    /**
     * Starts with a null query and no debounce, so the first emission is applied without delay.
     */
    private val filterState = MutableStateFlow(SearchQuery(query = null, withDebounce = false))

    /**
     * A null query reads as an empty string here; loadGroupWithMembers turns a blank value back
     * into null before sending it.
     */
    val searchQuery = filterState.map { it.query ?: "" }.toStateFlow("")
    /**
     * Set for the whole of a full load and cleared in both fold branches, so a reload that an
     * event requests mid-load is skipped.
     */
    private var isLoading = false

    /**
     * Paging link from the last page received. While it is null or has no next link,
     * loadNextGroupMembers does nothing.
     */
    private var membersPage: LinkHeader? = null

    private var isLoadingNext = false

    init {
        subscribeGroupRelationships()
        // A typed query such as "ann" waits 500 ms before it is applied, while clearing the search
        // applies at once. An identical consecutive query is dropped.
        launch {
            filterState
                .debounce { search -> search.computeDebounceDelay() }
                .distinctUntilChanged()
                .collectLatest { onQueryChanged(it) }
        }
        // The update subscription runs in its own coroutine, so it is already listening while the
        // first load is in flight.
        launch {
            subscribeGroupUpdates()
            loadGroupWithMembers()
        }
    }

    // Only typed, non-blank queries are debounced; everything else applies at once.
    private fun SearchQuery.computeDebounceDelay(): Long =
        if (!query.isNullOrBlank() && withDebounce) 500L else 0L

    /**
     * Every cache emission is merged into state rather than replacing it, so relationships added
     * by a load survive.
     */
    private fun subscribeGroupRelationships() {
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { values ->
                emitRelationships(values)
            }
        }
    }

    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.events.collect { event ->
                handleUpdate(event)
            }
        }
    }

    /**
     * Matching is case-insensitive on display name or acct, so "ann" matches acct "Joanna". With a
     * query, entries that aren't GroupMembership are dropped. With an empty query, the whole
     * backing list is shown unchanged.
     */
    private fun onQueryChanged(search: SearchQuery) {
        val query = search.query.orEmpty()
        if (query.isNotEmpty()) {
            state.update { state ->
                state.copy(
                    groupMembers = members.filterIsInstance<GroupMembership>().filter { groupMembership ->
                        groupMembership.account?.getDisplayName()?.contains(query, ignoreCase = true) == true ||
                            groupMembership.account?.acct?.contains(query, ignoreCase = true) == true
                    },
                )
            }
        } else {
            state.update { state ->
                state.copy(
                    groupMembers = members,
                )
            }
        }
    }

    /**
     * On duplicate keys the incoming values win, because the right side of a map plus overrides
     * the left.
     */
    private fun emitRelationships(values: Map<String, GroupRelationship>) {
        state.update { state ->
            state.copy(groupRelationships = state.groupRelationships + values)
        }
    }

    /**
     * Only events for this screen's group cause a reload, and each reload goes through the
     * isLoading guard.
     */
    private suspend fun handleUpdate(groupEvent: GroupEvent) {
        when (groupEvent) {
            is GroupEvent.LeftGroup -> {
                if (groupEvent.groupId == savedState.groupId) {
                    loadGroupWithMembers(isRefreshing = true)
                }
            }
            is GroupEvent.JoinedGroup -> {
                if (groupEvent.groupId == savedState.groupId) {
                    loadGroupWithMembers(isRefreshing = true)
                }
            }
            // A member made admin joins the admins list, an admin demoted leaves it.
            is GroupEvent.PromoteUser -> {
                if (groupEvent.groupId == savedState.groupId) {
                    loadGroupWithMembers(isRefreshing = true)
                }
            }
            is GroupEvent.DemoteUser -> {
                if (groupEvent.groupId == savedState.groupId) {
                    loadGroupWithMembers(isRefreshing = true)
                }
            }
            else -> {
                // Other events don't affect this group's member list.
            }
        }
    }

    /**
     * Turns each failure kind into one info-bar message; a kind that isn't listed, or a
     * TruthErrors with no entries, shows a null message. For FileTooLargeError the size is divided
     * by 1024 twice, so 5242880 gives 5.
     */
    private fun showError(failure: ApiFailure) {
        when (failure) {
            is ApiError.TruthErrors -> {
                if (failure.errors.isEmpty()) {
                    infoBarManager.showMessageDefault(null)
                } else {
                    infoBarManager.showMessageDefault(ErrorMapper.toMessage(failure.errors.first()))
                }
            }
            is ExceptionError -> infoBarManager.showMessageDefault(failure.exception.message?.let { StringError(it) })
            is GenericError -> infoBarManager.showMessageDefault(StringError(failure.message))
            is FileTooLargeError -> infoBarManager.showMessageDefault(ErrorResString(ErrorKind.FileTooLarge, (failure.size / 1024 / 1024).toString()))
            is RateLimitError -> infoBarManager.showMessageDefault(ErrorResString(ErrorKind.RateLimit, failure.limit.toString()))
            else -> infoBarManager.showMessageDefault(null)
        }
    }

    /**
     * Members whose role isn't User are ignored, so toggling an existing admin sends no request.
     */
    fun handleToggleAdminIntent(intent: GroupModerationAction.ToggleAdminRole) {
        // Only regular members get promoted to admin here.
        if (intent.groupMembership.role == GroupRole.User) {
            launch {
                // On success, the returned memberships are applied to a copy of the displayed
                // list, and the info bar names the first one as "@acct".
                groupManageAdminsInteractors.assignModeratorRole(
                    intent.groupId,
                    GroupRole.Admin,
                    listOf(intent.groupMembership.account?.userId ?: ""),
                ).fold(onFailure = ::showError, onSuccess = { members ->
                    val updatedMembers = state.value.groupMembers.toMutableList().replaceMemberships(members)
                    state.update { state -> state.copy(groupMembers = updatedMembers) }
                    infoBarManager.enqueueInfoBar(
                        StringResources.userPromotedToAdmin,
                        members.firstOrNull()?.account?.acct?.let { "@$it" },
                    )
                })
            }
        }
    }

    suspend fun loadGroupWithMembers(isRefreshing: Boolean = false) {
        if (isLoading) return
        isLoading = true
        state.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
            )
        }
        // A blank search is sent as null. A thrown ApiFailureResultException is unwrapped to its
        // ApiFailure, and any other exception is wrapped in ExceptionError before being shown.
        groupManageAdminsInteractors.loadGroupWithMembers(savedState.groupId, searchQuery.value.ifBlank { null }).fold(onFailure = {
            isLoading = false
            state.update { state -> state.copy(loadingState = LoadingState.FAILED) }
            showError((it as? ApiFailureResultException)?.failure ?: ExceptionError(it))
        }, onSuccess = { loadGroupWithMembers ->
            isLoading = false
            if (loadGroupWithMembers != null) {
                // This local members shadows the field, which is why the lines below qualify the
                // backing list with this@.
                val (members, linkHeader, group, pendingMemberCount, groupRelationship) = loadGroupWithMembers
                membersPage = linkHeader
                // Clearing before adding makes a refresh replace the earlier pages instead of
                // duplicating them.
                this@GroupManageAdminsViewModel.members.clear()
                this@GroupManageAdminsViewModel.members.addAll(members)
                // Null relationship values are filtered out before the merge, so only known
                // relationships land in state.
                state.update { state ->
                    state.copy(
                        groupRelationships = state.groupRelationships + groupRelationship.filterValues { it != null }.mapValues { it.value!! },
                        loadingState = LoadingState.SUCCEEDED,
                        groupMembers = members,
                        groupToDisplay = group,
                        pendingMembersCount = pendingMemberCount,
                    )
                }
            }
        })
    }

    /**
     * The next link is checked before the flag is set, so a request with no further page never
     * marks a load as in progress.
     */
    fun loadNextGroupMembers() {
        val nextLink = membersPage?.next ?: return
        if (isLoadingNext) return
        isLoadingNext = true
        launch {
            groupManageAdminsInteractors.getGroupMembersNext(nextLink).fold(onFailure = {
                isLoadingNext = false
                state.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                showError(it)
            }, onSuccess = {
                isLoadingNext = false
                if (it != null) {
                    membersPage = it.link
                    // New members go into the backing list unfiltered, so clearing the search
                    // later shows them too.
                    members.addAll(it.payload)
                    // While a search is shown, only the new members that match it join the list.
                    val query = filterState.value.query.orEmpty()
                    // Uses filterState's current query, not the debounced one, so a query typed
                    // within the last 500 ms already filters the appended page.
                    state.update { state ->
                        state.copy(
                            loadingState = LoadingState.SUCCEEDED,
                            groupMembers = state.groupMembers + it.payload.filter { groupMembership ->
                                query.isEmpty() ||
                                    groupMembership.account?.getDisplayName()?.contains(query, ignoreCase = true) == true ||
                                    groupMembership.account?.acct?.contains(query, ignoreCase = true) == true
                            },
                        )
                    }
                }
            })
        }
    }
}
