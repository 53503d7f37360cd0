/*
 * Shows one group's member list with paging, debounced search, role changes and removals, all held
 * in one GroupMembersState flow. loadGroupWithMembers fetches the group and its first page and
 * resets the cursor, and loadNextGroupMembers then appends pages from that cursor until none is
 * left. Search text goes from onSearchChanged through searchState, a debounce and
 * ReloadOnSearchChange back into loadGroupWithMembers, which reads the query from searchQuery.
 * Relationship cache emissions and group update events write to the same state, and failures
 * become info bar messages through one shared error mapping.
 */
package com.torletor.app.features.groups.members

import Zc.F
import ads.AdImpressionManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apierrors.ApiResult
import apierrors.ApiResultCodeError
import apierrors.ApiResultHttpError
import apierrors.ApiResultMessage
import apierrors.ApiResultNetworkError
import apierrors.ApiResultNoConnection
import apierrors.ApiResultOffline
import apierrors.ApiResultRateLimited
import apierrors.ApiResultTimeout
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole
import errordetails.ErrorDetails
import groupevents.GroupEvent
import groupitems.GroupListItem
import groupitems.SearchState
import groupsapi.GroupRelationshipsCache
import groupsapi.GroupsApiService
import infobar.InfoBarManager
import interactors.GroupMembersInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listing.ListViewModel
import listutils.ListUtils
import membersstate.GroupMembersIntent
import membersstate.GroupMembersState
import navargs.GroupIdProvider
import rumble.RumbleApiService
import strings.ErrorStrings
import app.actions.EngagementActions as BaseTimelineInteractors
import uiutils.ApiErrorMapper
import uiutils.ErrorMessage
import uiutils.formatUsername
import uiutils.replaceMemberships
import uiutils.toSearchQuery
import updates.GroupUpdate
import app.data.GroupsUpdateService
import updates.NextCursor
import app.data.StatusEventEmitter as StatusUpdateService
import relationships.UserRelationshipsCache
import video.VideoManager

/**
 * The two caches are overridden properties. The other services go to ListViewModel, whose
 * handleGroupEvent receives every event this class does not handle itself.
 */
class GroupMembersViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    private val groupMembersInteractors: GroupMembersInteractors,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : ListViewModel<GroupMembersIntent, GroupMembersState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors,
) {
    // region Fields

    private val _membersState = MutableStateFlow(
        GroupMembersState(
            relationships = groupRelationshipsCache.relationships.value
        )
    )
    /**
     * Returns the same flow as _membersState, so RelationshipsCollector can write through uiState.
     * The state starts with the relationships the cache holds at construction, and later ones
     * arrive through subscribeGroupRelationships.
     */
    override val uiState: MutableStateFlow<GroupMembersState>
        get() = _membersState

    private val groupId = GroupIdProvider(savedStateHandle)
    /**
     * Cursor for the next page. If it or its listId is null, loadNextGroupMembers makes no
     * request. Each full load replaces it.
     */
    private var nextCursor: NextCursor? = null
    /**
     * True only while loadGroupWithMembers is fetching. A second call made during that time
     * returns at once and is not queued.
     */
    private var isLoading = false

    /**
     * Kept in step with the loaded pages: a full load clears and refills it, and each next page is
     * appended.
     */
    private val members = arrayListOf<GroupListItem>()

    private val searchState = MutableStateFlow(SearchState(null, false))
    /**
     * The query text of searchState as a string, with "" as the starting value. A null query reads
     * as empty text, and loadGroupWithMembers reads the current value.
     */
    private val searchQuery = toStateFlow(SearchValueFlow(searchState), "")

    // endregion

    // region Init

    init {
        subscribeGroupRelationships()

        // Reload the members whenever the search input settles
        launch {
            // A state waits 500 ms only when its query is non-blank and debounce was asked for, so
            // clearing the field reloads without delay. distinctUntilChanged skips a state equal
            // to the one before it. collectLatest cancels a reload that is still running when a
            // newer state arrives.
            F(searchState, 0)
                .debounce(SearchDebounceDelay::invokeDelay)
                .distinctUntilChanged()
                .collectLatest(ReloadOnSearchChange(this@GroupMembersViewModel)::invoke)
        }

        // subscribeGroupUpdates only starts its own coroutine and returns, so the first load
        // starts right away and does not wait behind the endless updates collect.
        launch {
            subscribeGroupUpdates()
            loadGroupWithMembers()
        }
    }

    // endregion

    // region Public methods

    fun loadNextGroupMembers() {
        // With no cursor, either because no page has loaded yet or because the last page was
        // reached, no request is made. This path neither checks nor sets isLoading.
        val cursor = nextCursor?.listId ?: return

        launch {
            val loadNextTrendingGroupsResult = groupMembersInteractors.getNextGroupMembers(cursor)

            // On failure the members already loaded stay in place. Only loadingState becomes
            // FAILED, and the error is shown through handleEventResult.
            loadNextTrendingGroupsResult.onFailure { failure ->
                _membersState.update { state ->
                    state.copy(loadingState = LoadingState.FAILED)
                }

                handleEventResult(failure)
            }

            // The new cursor replaces the old one, so a null cursor from the last page ends
            // paging. The page is appended to both the local list and the state: 20 members shown
            // plus a page of 20 gives 40.
            loadNextTrendingGroupsResult.onSuccess { trendingGroupsData ->
                nextCursor = trendingGroupsData.nextCursor
                members.addAll(trendingGroupsData.members)

                _membersState.update { state ->
                    state.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        members = state.members + trendingGroupsData.members
                    )
                }
            }
        }
    }

    /**
     * Called on each text change. A blank value goes into searchState as a null query, which never
     * gets a debounce delay, while uiState keeps the text exactly as typed. For example, "  " with
     * withDebounce true gives SearchState(null, true), so the reload is not delayed and runs with
     * an empty query.
     */
    fun onSearchChanged(
        searchValue: String,
        withDebounce: Boolean
    ) {
        searchState.update {
            SearchState(searchValue.ifBlank { null }, withDebounce)
        }

        _membersState.update { state ->
            state.copy(searchQuery = searchValue)
        }
    }

    /**
     * Replaces the group, the member total and the member list with the first page for the current
     * query. isRefreshing chooses REFRESHING instead of LOADING, and isSearching leaves
     * loadingState as it was.
     */
    suspend fun loadGroupWithMembers(
        isRefreshing: Boolean = false,
        isSearching: Boolean = false,
    ) {
        // Only one load may run at a time
        if (isLoading) return
        isLoading = true

        if (!isSearching) {
            _membersState.update { state ->
                state.copy(
                    loadingState = if (isRefreshing) {
                        LoadingState.REFRESHING
                    } else {
                        LoadingState.LOADING
                    }
                )
            }
        }

        // The finally clears the flag even when the call throws, including the cancellation that
        // collectLatest sends to a search reload that a newer state has replaced. Without it,
        // every later load would stop at the guard.
        val groupWithMembersResult = try {
            groupMembersInteractors.getGroupWithMembers(
                groupId.value,
                searchQuery.value.toSearchQuery()
            )
        } finally {
            isLoading = false
        }

        // A successful load replaces both the cursor and the whole member list, so paging starts
        // again from this result's cursor.
        groupWithMembersResult.onSuccess { groupMembersData ->
            isLoading = false
            nextCursor = groupMembersData.nextCursor

            val allMembers = groupMembersData.members
            val group = groupMembersData.group
            val totalCount = groupMembersData.totalCount

            members.clear()
            members.addAll(allMembers)

            _membersState.update { state ->
                state.copy(
                    loadingState = LoadingState.SUCCEEDED,
                    members = allMembers,
                    group = group,
                    totalCount = totalCount,
                )
            }

            // This bare return is a non-local return from an inline lambda. It leaves
            // loadGroupWithMembers itself, so the chained onFailure below is not reached after a
            // success.
            return
        }.onFailure { failure ->
            isLoading = false

            val mapper = ApiErrorMapper(failure)
            // The error chosen by ApiErrorMapper decides the message: the throwable's text, a
            // resource with HTTP details or the numeric code, or the server's message. The
            // connection, timeout, offline, rate limit, MFA and new device cases pass null to
            // showError.
            when (val result = mapper.error) {
                is ApiResult.ApiResultFailure -> {
                    infoBarManager.showError(
                        result.throwable.message?.let { ErrorMessage.Text(it) }
                    )
                }
                is ApiResultHttpError -> {
                    infoBarManager.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.httpError,
                            ErrorDetails.prettyMessage(result)
                        )
                    )
                }
                is ApiResultMessage -> {
                    infoBarManager.showError(ErrorMessage.Text(result.message))
                }
                is ApiResultCodeError -> {
                    infoBarManager.showError(
                        ErrorMessage.Resource(
                            ErrorStrings.codeError,
                            result.code.toString()
                        )
                    )
                }
                is ApiResultNoConnection,
                is ApiResultNetworkError,
                is ApiResultTimeout,
                is ApiResultOffline,
                is ApiResultRateLimited,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError -> {
                    infoBarManager.showError(null)
                }
                is ApiError.TruthErrors -> {
                    // With errors [A, B] where A's key is ignored, B's message is shown. If every
                    // entry is ignored, nothing is shown, and only an empty list reaches
                    // showError(null).
                    if (result.errors.isNotEmpty()) {
                        // Show the first error that is not on the mapper's ignore lists
                        val truthError = result.errors.firstOrNull { error ->
                            error.key !in mapper.ignoredKeys && error.code !in mapper.ignoredCodes
                        }

                        truthError?.let { error ->
                            infoBarManager.showError(mapper.messageFor(error))
                        }

                        return
                    }

                    infoBarManager.showError(null)
                }
            }
        }
    }

    // endregion

    // region Private methods

    private fun handleEventResult(failure: ApiResult) {
        // Uses the same mapping as the failure branch of loadGroupWithMembers. It handles
        // next-page failures and failed role changes or removals, and none of these callers change
        // the member list on failure.
        val mapper = ApiErrorMapper(failure)
        when (val result = mapper.error) {
            is ApiResult.ApiResultFailure -> {
                infoBarManager.showError(
                    result.throwable.message?.let { ErrorMessage.Text(it) }
                )
            }
            is ApiResultHttpError -> {
                infoBarManager.showError(
                    ErrorMessage.Resource(
                        ErrorStrings.httpError,
                        ErrorDetails.prettyMessage(result)
                    )
                )
            }
            is ApiResultMessage -> {
                infoBarManager.showError(ErrorMessage.Text(result.message))
            }
            is ApiResultCodeError -> {
                infoBarManager.showError(
                    ErrorMessage.Resource(
                        ErrorStrings.codeError,
                        result.code.toString()
                    )
                )
            }
            is ApiResultNoConnection,
            is ApiResultNetworkError,
            is ApiResultTimeout,
            is ApiResultOffline,
            is ApiResultRateLimited,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> {
                infoBarManager.showError(null)
            }
            is ApiError.TruthErrors -> {
                if (result.errors.isNotEmpty()) {
                    // Show the first error that is not on the mapper's ignore lists
                    val truthError = result.errors.firstOrNull { error ->
                        error.key !in mapper.ignoredKeys && error.code !in mapper.ignoredCodes
                    }

                    truthError?.let { error ->
                        infoBarManager.showError(mapper.messageFor(error))
                    }

                    return
                }

                infoBarManager.showError(null)
            }
        }
    }

    /**
     * A Role event flips one member between Admin and User, and a member with any other role gets
     * no request. A Remove event drops the member. Each request runs in its own coroutine, and any
     * other event goes to the base class.
     */
    override fun handleGroupEvent(event: GroupEvent) {
        when (event) {
            is GroupEvent.Role -> {
                when {
                    event.membership.role == GroupRole.Admin -> {
                        launch {
                            val result = groupMembersInteractors.demoteMembers(
                                event.groupId,
                                GroupRole.User,
                                ListUtils.singletonListOf(event.membership.user?.id.orEmpty())
                            )

                            result.onFailure(::handleEventResult)
                            result.onSuccess {
                                // The result is cast unchecked to a membership list. The list that
                                // replaceMemberships builds from a copy of the current members and
                                // the returned memberships becomes the new state.
                                val users = it as List<GroupMembership>

                                val updateArgs = _membersState.value.members.toMutableList()
                                val updateMembershipsWithRemovedUsers =
                                    replaceMemberships(
                                        updateArgs,
                                        users
                                    )

                                _membersState.update { state ->
                                    state.copy(members = updateMembershipsWithRemovedUsers)
                                }

                                // The reply must hold at least one membership, since first()
                                // throws on an empty list. The username shown comes from the
                                // server's reply, not from the event.
                                val membership = users.first()
                                val username = membership.user?.username
                                infoBarManager.showMessage(
                                    ErrorStrings.memberDemoted,
                                    username?.formatUsername()
                                )
                            }
                        }
                    }
                    // Works like demotion with the roles swapped, except that the new list is
                    // built inside the update lambda.
                    event.membership.role == GroupRole.User -> {
                        launch {
                            val result = groupMembersInteractors.promoteMembers(
                                event.groupId,
                                GroupRole.Admin,
                                ListUtils.singletonListOf(event.membership.user?.id.orEmpty())
                            )

                            result.onFailure(::handleEventResult)
                            result.onSuccess {
                                val users = it as List<GroupMembership>

                                _membersState.update { state ->
                                    val updateMembershipsWithRemovedUsers =
                                        replaceMemberships(
                                            _membersState.value.members.toMutableList(),
                                            users
                                        )

                                    state.copy(
                                        members = updateMembershipsWithRemovedUsers
                                    )
                                }

                                val membership = users.first()
                                val username = membership.user?.username
                                infoBarManager.showMessage(
                                    ErrorStrings.memberPromoted,
                                    username?.formatUsername()
                                )
                            }
                        }
                    }
                }
            }
            is GroupEvent.Remove -> {
                launch {
                    val result = groupMembersInteractors.removeMembers(
                        event.groupId,
                        ListUtils.singletonListOf(event.userId)
                    )

                    result.onFailure(::handleEventResult)

                    // The confirmation uses the event's username. The list changes only after the
                    // server accepts the removal.
                    result.onSuccess {
                        infoBarManager.showMessage(
                            ErrorStrings.memberRemoved,
                            event.username.formatUsername()
                        )

                        val updated = _membersState.value.members.toMutableList()
                            .apply {
                                // Removes every membership whose user id equals the event's
                                // userId. Items of any other type stay.
                                removeIf(MembershipUserMatcher(event)::matchesUser)
                            }

                        _membersState.update {
                            it.copy(members = updated)
                        }
                    }
                }
            }
            else -> super.handleGroupEvent(event)
        }
    }

    /**
     * Runs as long as its coroutine does. RelationshipsCollector merges each emitted map into the
     * state.
     */
    private fun subscribeGroupRelationships() {
        launch {
            groupRelationshipsCache.relationships.collect(RelationshipsCollector(this@GroupMembersViewModel))
        }
    }

    /**
     * Changed, Deleted, Left, Joined and Archived updates for this group start a refresh load.
     * Updates for other groups, and all Restored, Updated and Created updates, are ignored. The
     * load runs inside collect, so the next update waits for it, and a refresh that arrives while
     * another load is running returns at the isLoading guard.
     */
    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.updates.collect { update ->
                when (update) {
                    is GroupUpdate.Changed -> {
                        if (update.groupId == groupId.value) {
                            loadGroupWithMembers(isRefreshing = true)
                        }
                    }
                    is GroupUpdate.Deleted -> {
                        if (update.groupId == groupId.value) {
                            loadGroupWithMembers(isRefreshing = true)
                        }
                    }
                    is GroupUpdate.Left -> {
                        if (update.groupId == groupId.value) {
                            loadGroupWithMembers(isRefreshing = true)
                        }
                    }
                    is GroupUpdate.Joined -> {
                        if (update.groupId == groupId.value) {
                            loadGroupWithMembers(isRefreshing = true)
                        }
                    }
                    is GroupUpdate.Archived -> {
                        if (update.groupId == groupId.value) {
                            loadGroupWithMembers(isRefreshing = true)
                        }
                    }
                    is GroupUpdate.Restored,
                    is GroupUpdate.Updated,
                    is GroupUpdate.Created -> {}
                }
            }
        }
    }

    // endregion
}
