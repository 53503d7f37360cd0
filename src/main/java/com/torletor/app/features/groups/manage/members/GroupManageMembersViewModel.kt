/*
 * Backs a screen that lists and searches the members of one group, whose id and role come from
 * saved state. A full load fetches the group, its first page of members and a total count, and
 * keeps an unfiltered copy of the members alongside the UI state. Further pages are fetched with
 * the stored pagination cursor and appended to both lists. Search text is filtered locally against
 * that copy. Membership events for this group and relationship cache changes flow into the same
 * state, and full loads are serialized through two flags so that overlapping requests collapse
 * into one follow-up load.
 */
package com.torletor.app.features.groups.manage.members

import ads.AdImpressionManager
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.GroupMembership
import errors.ApiErrorMapper
import errors.emptyAsNull
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.GroupManageMembersInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import managemembers.GroupManageMembersAction
import managemembers.GroupManageMembersState
import memberlist.GroupMember
import memberlist.SearchFilterState
import navigation.NavHandler
import rumble.RumbleApiService
import savedstate.GroupManageMembersSavedState
import service.GroupUpdate
import app.data.GroupsUpdateService
import service.Pagination
import app.data.StatusEventEmitter as StatusUpdateService
import app.actions.EngagementActions as BaseTimelineInteractors
import video.VideoManager

/**
 * Only the first three dependencies are kept as fields and returned by the getter overrides below;
 * the remaining services are handed straight to BaseViewModel.
 */
class GroupManageMembersViewModel(
    private var userRelationshipsCache: UserRelationshipsCache,
    private var groupRelationshipsCache: GroupRelationshipsCache,
    private var navHandler: NavHandler,
    val groupManageMembersInteractors: GroupManageMembersInteractors,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseViewModel<GroupManageMembersAction, GroupManageMembersState>(
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    statusApiService = statusApiService,
    videoManager = videoManager,
    adImpressionManager = adImpressionManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService,
    baseTimelineInteractors = baseTimelineInteractors
) {
    private val savedState = GroupManageMembersSavedState(savedStateHandle)

    /**
     * Starts with the relationship cache's current value and the saved role; members, group and
     * loading state stay at their defaults until the first successful load.
     */
    override val state = MutableStateFlow(
        GroupManageMembersState(
            relationships = groupRelationshipsCache.state().value,
            role = savedState.role()
        )
    )

    /**
     * Every member loaded so far, across pages, with no search applied; the search collector
     * rebuilds the shown list from it, so clearing the query restores everything loaded.
     */
    private val members = mutableListOf<GroupMember>()
    /**
     * Null until a load succeeds; while it is null or has no next cursor, loadNextGroupMembers
     * does nothing.
     */
    private var pagination: Pagination? = null

    /**
     * Text is null for blank input, and the flag chooses whether the collector below waits 500 ms
     * before filtering.
     */
    private val _searchState = MutableStateFlow(SearchFilterState(null, false))
    val searchQuery: StateFlow<String> = toStateFlow(_searchState.map { it.text ?: "" }, "")
    private var loadInProgress = false
    private var reloadPending = false

    init {
        subscribeGroupRelationships()
        launch {
            _searchState.asStateFlow()
                // Only non-blank queries that asked for it are debounced
                .debounce { if (it.text.isNullOrBlank() || !it.withDebounce) 0L else 500L }
                .distinctUntilChanged()
                .collectLatest { _ ->
                    if (searchQuery.value.isNotEmpty()) {
                        // Match the query against the username or the display name of each membership
                        state.update {
                            // Only GroupMembership entries can match, and a null account never
                            // matches; for example the query "an" matches a display name "Dana"
                            // because case is ignored.
                            it.copy(
                                members = members
                                    .filterIsInstance<GroupMembership>()
                                    .filter { membership ->
                                        membership.account?.username?.contains(searchQuery.value, ignoreCase = true) == true ||
                                            membership.account?.displayName?.contains(searchQuery.value, ignoreCase = true) == true
                                    }
                                    .toMutableStateList()
                            )
                        }
                    } else {
                        // With an empty query the full copy is shown again, including any entries
                        // that are not GroupMembership.
                        state.update { it.copy(members = members.toMutableStateList()) }
                    }
                }
        }

        launch {
            // The update collector is launched before the first load. A reload that an update asks
            // for while a load is still running is run once that load finishes.
            subscribeGroupUpdates()
            // The first load sends whatever search text exists at this point, normally none, to
            // the fetcher.
            loadGroupWithMembers()
        }
    }

    override fun getGroupRelationships() = groupRelationshipsCache

    override fun getNavHandler(): NavHandler {
        return navHandler
    }

    override fun getUserRelationships(): UserRelationshipsCache {
        return userRelationshipsCache
    }

    private fun subscribeGroupRelationships() {
        launch {
            groupRelationshipsCache.state()
                .collect { relationships ->
                    state.update { it.copy(relationships = it.relationships + relationships) }
                }
        }
    }

    private fun subscribeGroupUpdates() {
        // The collector runs in its own coroutine, so this returns immediately and the caller can
        // go on to the first load.
        viewModelScope.launch {
            // Each matching event goes through loadGroupWithMembers, so events that arrive during
            // a running load add up to a single queued reload.
            getGroupsUpdateService().updates()
                .collect { update ->
                    // Reload when a membership change concerns this group
                    when (update) {
                        is GroupUpdate.MemberPromoted ->
                            if (update.groupId == savedState.groupId()) loadGroupWithMembers()
                        is GroupUpdate.MemberDemoted ->
                            if (update.groupId == savedState.groupId()) loadGroupWithMembers()
                        is GroupUpdate.MemberKicked ->
                            if (update.groupId == savedState.groupId()) loadGroupWithMembers()
                        is GroupUpdate.MemberBlocked ->
                            if (update.groupId == savedState.groupId()) loadGroupWithMembers()
                        is GroupUpdate.MemberUnblocked ->
                            if (update.groupId == savedState.groupId()) loadGroupWithMembers()
                        else -> Unit
                    }
                }
        }
    }

    suspend fun loadGroupWithMembers() {
        // At most one load at a time; later calls return at once and one more load follows the
        // running one. The flag is cleared in both the success and the failure branch.
        if (loadInProgress) {
            reloadPending = true
            return
        }
        loadInProgress = true
        val fetcher = groupManageMembersInteractors.fetcher()
        val groupId = savedState.groupId()
        val searchTerm = searchQuery.value.emptyAsNull()
        fetcher.fetch(groupId, searchTerm)
            .onSuccess { result ->
                loadInProgress = false
                // A null result still clears the flag but leaves state untouched, including the
                // loading state.
                result?.let { (groupMembers, group, totalCount) ->
                    pagination = result.pagination
                    // A full load replaces everything, dropping pages appended earlier, and the
                    // pagination cursor restarts from this result.
                    members.clear()
                    members.addAll(groupMembers)
                    // The fetched list is shown as is; the local search filter is not reapplied
                    // here, though the search text was already sent with the request.
                    state.update {
                        it.copy(
                            members = groupMembers,
                            group = group,
                            loadingState = LoadingState.SUCCEEDED,
                            totalCount = totalCount
                        )
                    }
                }
            }
            .onFailure { error ->
                loadInProgress = false
                ApiErrorMapper(error).showError(getInfoBarManager())
            }
        // However many calls arrived during the load, only one more load runs; for example three
        // events during a load lead to one follow-up fetch, not three.
        if (reloadPending) {
            reloadPending = false
            loadGroupWithMembers()
        }
    }

    fun loadNextGroupMembers() {
        // Returns without launching when no cursor is known, such as before the first load or
        // after the last page.
        val cursor = pagination?.next ?: return
        launch {
            val fetcher = groupManageMembersInteractors.membersFetcher()
            fetcher.fetch(cursor)
                .onFailure { error ->
                    state.update { it.copy(loadingState = LoadingState.FAILED) }
                    ApiErrorMapper(error).showError(getInfoBarManager())
                }
                .onSuccess { result ->
                    result?.let { page ->
                        pagination = page.pagination
                        // The page is appended to the unfiltered copy and separately onto the list
                        // currently shown in state.
                        members.addAll(page.members)
                        state.update {
                            it.copy(
                                loadingState = LoadingState.SUCCEEDED,
                                members = (it.members + page.members).toMutableStateList()
                            )
                        }
                    }
                }
        }
    }

    fun updateSearch(searchValue: String, withDebounce: Boolean) {
        // Blank input such as "  " is stored as null, which skips the debounce and makes the
        // collector show the full list, while the raw string is kept in state for the text field.
        _searchState.update { SearchFilterState(if (searchValue.isBlank()) null else searchValue, withDebounce) }
        state.update { it.copy(searchValue = searchValue) }
    }
}
