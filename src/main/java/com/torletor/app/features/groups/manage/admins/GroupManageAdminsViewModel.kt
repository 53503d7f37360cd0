/*
 * Backs the screen that lists a group's members and lets an admin promote or demote them. It
 * fetches the first page of members through the interactors, appends later pages by cursor, and
 * keeps an unfiltered copy so a local search filter can be applied or cleared without refetching.
 * Group events from the UI call the add-admin or remove-admin endpoints and merge the returned
 * memberships into the shown list. Refresh and membership-change updates for this group trigger a
 * refreshing reload. All failures go through one error-mapping block that picks which message, if
 * any, to show in the info bar.
 */
package com.torletor.app.features.groups.manage.admins

import adminsui.GroupManageAdminsAction
import adminsui.GroupManageAdminsState
import ads.AdImpressionManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole
import events.GroupEvent
import formatting.toDisplayText
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import items.GroupMember
import items.SearchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import manage.GroupManageAdminsInteractors
import navargs.GroupIdStore
import navigation.NavHandler
import relationships.UserRelationshipsCache
import resources.ErrorStrings
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import updates.GroupUpdate
import app.data.GroupsUpdateService
import updates.PageCursor
import app.data.StatusEventEmitter as StatusUpdateService
import util.ApiErrorMapper
import util.ErrorMessage
import util.decode
import util.encode
import util.upsertAll
import video.VideoManager

/**
 * Demotes an admin or promotes a user when a group event arrives. Network calls and error
 * reporting come from the base class, fed by the injected services.
 */
class GroupManageAdminsViewModel(
    private var userRelationshipsCache: UserRelationshipsCache,
    private var groupRelationshipsCache: GroupRelationshipsCache,
    private var navHandler: NavHandler,
    val groupManageAdminsInteractors: GroupManageAdminsInteractors,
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
) : BaseViewModel<GroupManageAdminsAction, GroupManageAdminsState>(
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
    /**
     * Starts with whatever group relationships the cache holds right now, so the first frame can
     * render them before the subscription in init delivers updates.
     */
    override val screenState: MutableStateFlow<GroupManageAdminsState> =
        MutableStateFlow(GroupManageAdminsState(getGroupRelationships().relationships.value))

    /**
     * Reads the group id from the navigation arguments; each load and each update filter compares
     * against this id.
     */
    private val savedStateStore = GroupIdStore(savedStateHandle)
    /**
     * The unfiltered members loaded so far, in page order. The search filter always reads from
     * this list, never from screenState, so clearing the query can restore every loaded member.
     */
    private val allMembers = mutableListOf<GroupMember>()
    /**
     * Cursor returned with the last page. A null cursor, or one whose value is null, makes
     * loadNextGroupMembers do nothing.
     */
    private var nextCursor: PageCursor? = null
    /**
     * Guards loadGroupWithMembers so overlapping calls, such as a refresh update arriving during
     * the first load, return at once instead of racing to overwrite the list.
     */
    private var loadInProgress = false

    /**
     * Holds the raw query and a loading flag; the flag only matters to the debounce below.
     */
    private val searchState = MutableStateFlow(SearchState(null, false))
    /**
     * Exposes the query as a non-null string, mapping a null query to empty, so callers can test
     * isNotEmpty without null checks.
     */
    val searchQuery: StateFlow<String> = toStateFlow(searchState.map { it.query ?: "" }, "")

    init {
        subscribeGroupRelationships()

        // Observes search changes for the lifetime of the view model. collectLatest cancels a
        // filter pass still running if a newer search state arrives.
        launch {
            // Typing into a non-blank query is debounced; everything else is applied at once
            searchState
                .debounce { if (it.query.isNullOrBlank().not() && it.loading) 500L else 0L }
                .distinctUntilChanged()
                .collectLatest {
                    // The filter reads searchQuery.value rather than the emitted item, so it uses
                    // whatever value the derived state flow holds when this block runs.
                    if (searchQuery.value.isNotEmpty()) {
                        // Keeps only GroupMembership entries whose username or display name
                        // contains the query, ignoring case. For example, query "ann" matches
                        // username "Joanne" and display name "ANNA". Entries with no user, or of
                        // another GroupMember type, are dropped.
                        screenState.update { screenState ->
                            screenState.copy(members = allMembers.filterIsInstance<GroupMembership>().filter { member ->
                                member.user?.username?.contains(searchQuery.value, true) == true
                                        || member.user?.displayName?.contains(searchQuery.value, true) == true
                            })
                        }
                    } else {
                        // An empty query restores the full unfiltered list, including any pages
                        // appended since the last search.
                        screenState.update { screenState ->
                            screenState.copy(members = allMembers)
                        }
                    }
                }
        }

        // subscribeGroupUpdates only starts its own coroutine and returns, so listening for
        // updates begins before the first load is requested.
        launch {
            subscribeGroupUpdates()
            loadGroupWithMembers()
        }
    }

    /**
     * Merges each emission into the relationships already in state with map plus. Entries from the
     * cache override same-keyed entries, and entries the cache lacks are kept.
     */
    private fun subscribeGroupRelationships() {
        launch {
            getGroupRelationships().relationships.collect { relationships ->
                screenState.update { it.copy(relationships = it.relationships + relationships) }
            }
        }
    }

    /**
     * Replaces the member list with a fresh first page. isRefreshing only chooses between the
     * REFRESHING and LOADING indicators.
     */
    suspend fun loadGroupWithMembers(isRefreshing: Boolean = false) {
        if (loadInProgress) return
        loadInProgress = true
        screenState.update {
            it.copy(
                loadingState = if (isRefreshing) {
                    LoadingState.REFRESHING
                } else {
                    LoadingState.LOADING
                }
            )
        }
        // The current search query is encoded and sent with the request, so the server's first
        // page reflects the query. The local filter in init then narrows what is shown.
        val query = searchQuery.value.encode()

        // The flag is cleared in both branches so a later load can run after either success or
        // failure.
        groupManageAdminsInteractors.getGroupMembers(savedStateStore.getGroupId(), query).onSuccess { topicPage ->
            loadInProgress = false
            if (topicPage != null) {
                // Destructuring takes members, group, memberCount and relationships by component
                // order from the page type. Unlike the cache subscription, relationships here
                // replace the state's map rather than merging into it.
                val (members, group, memberCount, relationships) = topicPage
                // Resets paging to the cursor of this first page, so a following
                // loadNextGroupMembers continues from here and not from an older list.
                nextCursor = topicPage.cursor
                // The unfiltered copy is cleared before the new page is added, so a refresh drops
                // members that were loaded from earlier pages.
                allMembers.clear()
                allMembers.addAll(members)
                // The whole fetched page goes into members, not a filtered view of it.
                screenState.update {
                    it.copy(
                        relationships = relationships,
                        loadingState = LoadingState.SUCCEEDED,
                        members = members,
                        group = group,
                        memberCount = memberCount,
                    )
                }
            }
        }.onFailure { error ->
            loadInProgress = false
            // The indicator is set to FAILED before any message is chosen, so it changes even when
            // no message ends up shown.
            screenState.update { it.copy(loadingState = LoadingState.FAILED) }

            // Maps the failure into a result type and decides what the info bar gets. For truth
            // errors, an empty list shows the default message (null).
            val errorMapper = ApiErrorMapper(error)
            when (val result = errorMapper.result()) {
                is ApiError.TruthErrors -> {
                    if (result.errors.isEmpty()) {
                        infoBarManager.show(null)
                    } else {
                        // Otherwise the first error whose code is not in the mapper's codes and
                        // whose message is not in its messages is shown. Example: for errors [A,
                        // B] where A's code is listed, B is shown. If every error is listed,
                        // nothing is shown.
                        result.errors.firstOrNull { truthError ->
                            !(truthError.code in errorMapper.codes() || truthError.message in errorMapper.messages())
                        }?.let { truthError ->
                            infoBarManager.show(errorMapper.toErrorMessage(truthError))
                        }
                    }
                }

                is ApiResult.Unexpected -> infoBarManager.show(result.throwable.message?.let { ErrorMessage.Text(it) })

                is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))

                is ApiResultHttpError -> infoBarManager.show(
                    ErrorMessage.Formatted(ErrorStrings.HTTP_ERROR, result.toDisplayText())
                )

                is ApiResultCodeError -> infoBarManager.show(
                    ErrorMessage.Formatted(ErrorStrings.ERROR_CODE, result.code.toString())
                )

                is ApiResultNetworkError,
                is ApiResultNoConnection,
                is ApiResultOffline,
                is ApiResultRateLimited,
                is ApiResultTimeout,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)

                else -> Unit
            }
        }
    }

    /**
     * Loads the page after nextCursor and appends it. Unlike the first load, it does not check or
     * set loadInProgress.
     */
    fun loadNextGroupMembers() {
        nextCursor?.value?.let { next ->
            launch {
                // Failure handling matches the first load: set FAILED, then pick an info-bar
                // message with the same rules.
                groupManageAdminsInteractors.loadMore(next).onFailure { error ->
                    screenState.update { it.copy(loadingState = LoadingState.FAILED) }

                    val errorMapper = ApiErrorMapper(error)
                    when (val result = errorMapper.result()) {
                        is ApiError.TruthErrors -> {
                            if (result.errors.isEmpty()) {
                                infoBarManager.show(null)
                            } else {
                                result.errors.firstOrNull { truthError ->
                                    !(truthError.code in errorMapper.codes() || truthError.message in errorMapper.messages())
                                }?.let { truthError ->
                                    infoBarManager.show(errorMapper.toErrorMessage(truthError))
                                }
                            }
                        }

                        is ApiResult.Unexpected -> infoBarManager.show(result.throwable.message?.let { ErrorMessage.Text(it) })

                        is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))

                        is ApiResultHttpError -> infoBarManager.show(
                            ErrorMessage.Formatted(ErrorStrings.HTTP_ERROR, result.toDisplayText())
                        )

                        is ApiResultCodeError -> infoBarManager.show(
                            ErrorMessage.Formatted(ErrorStrings.ERROR_CODE, result.code.toString())
                        )

                        is ApiResultNetworkError,
                        is ApiResultNoConnection,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiResultTimeout,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)

                        else -> Unit
                    }
                }.onSuccess { pageResult ->
                    if (pageResult != null) {
                        // Advances the cursor so the next call asks for the page after this one.
                        nextCursor = pageResult.cursor
                        // New members are appended to the unfiltered copy as well, so a later
                        // search or a cleared query includes them.
                        allMembers.addAll(pageResult.members)
                        // The page is appended to the list currently in state, which may be a
                        // filtered view if a search is active.
                        screenState.update {
                            it.copy(
                                members = it.members + pageResult.members,
                                loadingState = LoadingState.SUCCEEDED,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the injected caches and navigation handler to the base class, which uses them for
     * shared behaviour.
     */
    override fun getGroupRelationships(): GroupRelationshipsCache = groupRelationshipsCache
    override fun getNavHandler(): NavHandler = navHandler
    override fun getUserRelationships(): UserRelationshipsCache = userRelationshipsCache

    /**
     * Handles only MemberChanged here. The membership's current role decides the action: Admin is
     * demoted to User, User is promoted to Admin, and any other role is ignored. Every other event
     * goes to the base class.
     */
    override fun handleGroupEvent(event: GroupEvent) {
        when (event) {
            is GroupEvent.MemberChanged -> {
                // An admin is demoted to a regular member, a regular member is promoted to admin
                if (event.membership.role == GroupRole.Admin) {
                    // Sends the demotion as a one-element id list with the target role User.
                    launch {
                        groupManageAdminsInteractors.removeAdmin(
                            event.groupId,
                            GroupRole.User,
                            listOf(event.membership.user?.id ?: "")
                        ).onFailure { error ->
                            val errorMapper = ApiErrorMapper(error)
                            when (val result = errorMapper.result()) {
                                is ApiError.TruthErrors -> {
                                    if (result.errors.isEmpty()) {
                                        infoBarManager.show(null)
                                    } else {
                                        result.errors.firstOrNull { truthError ->
                                            !(truthError.code in errorMapper.codes() || truthError.message in errorMapper.messages())
                                        }?.let { truthError ->
                                            infoBarManager.show(errorMapper.toErrorMessage(truthError))
                                        }
                                    }
                                }

                                is ApiResult.Unexpected -> infoBarManager.show(result.throwable.message?.let { ErrorMessage.Text(it) })

                                is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))

                                is ApiResultHttpError -> infoBarManager.show(
                                    ErrorMessage.Formatted(ErrorStrings.HTTP_ERROR, result.toDisplayText())
                                )

                                is ApiResultCodeError -> infoBarManager.show(
                                    ErrorMessage.Formatted(ErrorStrings.ERROR_CODE, result.code.toString())
                                )

                                is ApiResultNetworkError,
                                is ApiResultNoConnection,
                                is ApiResultOffline,
                                is ApiResultRateLimited,
                                is ApiResultTimeout,
                                is ApiError.MFAChallengeError,
                                is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)

                                else -> Unit
                            }
                        }.onSuccess { memberships ->
                            screenState.update {
                                // upsertAll merges the returned memberships into a copy of the
                                // current list, so the changed member's row shows its new role.
                                // Other rows keep their place.
                                it.copy(
                                    members = screenState.value.members.toMutableList().upsertAll(memberships)
                                )
                            }
                            // The confirmation names the first returned membership's user, using
                            // its decoded display name.
                            infoBarManager.showInfo(
                                ErrorStrings.ADMIN_REMOVED,
                                memberships.first().user?.displayName?.decode()
                            )
                        }
                    }
                } else if (event.membership.role == GroupRole.User) {
                    // Sends the promotion as a one-element id list with the target role Admin, and
                    // handles errors the same way as the demotion.
                    launch {
                        groupManageAdminsInteractors.addAdmin(
                            event.groupId,
                            GroupRole.Admin,
                            listOf(event.membership.user?.id ?: "")
                        ).onFailure { error ->
                            val errorMapper = ApiErrorMapper(error)
                            when (val result = errorMapper.result()) {
                                is ApiError.TruthErrors -> {
                                    if (result.errors.isEmpty()) {
                                        infoBarManager.show(null)
                                    } else {
                                        result.errors.firstOrNull { truthError ->
                                            !(truthError.code in errorMapper.codes() || truthError.message in errorMapper.messages())
                                        }?.let { truthError ->
                                            infoBarManager.show(errorMapper.toErrorMessage(truthError))
                                        }
                                    }
                                }

                                is ApiResult.Unexpected -> infoBarManager.show(result.throwable.message?.let { ErrorMessage.Text(it) })

                                is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message))

                                is ApiResultHttpError -> infoBarManager.show(
                                    ErrorMessage.Formatted(ErrorStrings.HTTP_ERROR, result.toDisplayText())
                                )

                                is ApiResultCodeError -> infoBarManager.show(
                                    ErrorMessage.Formatted(ErrorStrings.ERROR_CODE, result.code.toString())
                                )

                                is ApiResultNetworkError,
                                is ApiResultNoConnection,
                                is ApiResultOffline,
                                is ApiResultRateLimited,
                                is ApiResultTimeout,
                                is ApiError.MFAChallengeError,
                                is ApiError.NewDeviceDetectedError -> infoBarManager.show(null)

                                else -> Unit
                            }
                        }.onSuccess { memberships ->
                            screenState.update {
                                // Same merge as the demotion path: returned memberships replace or
                                // join entries in the shown list.
                                it.copy(
                                    members = screenState.value.members.toMutableList().upsertAll(memberships)
                                )
                            }
                            // The confirmation again uses the first returned membership's decoded
                            // display name.
                            infoBarManager.showInfo(
                                ErrorStrings.ADMIN_ADDED,
                                memberships.first().user?.displayName?.decode()
                            )
                        }
                    }
                }
            }

            else -> super.handleGroupEvent(event)
        }
    }

    /**
     * Listens for group updates until the view model is cleared. Collection is sequential, so each
     * reload finishes before the next update is handled.
     */
    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.updates().collect { update ->
                when (update) {
                    is GroupUpdate.Refresh -> {
                        // Only updates for this screen's group cause a reload. It uses the
                        // refreshing indicator so the existing list stays on screen.
                        if (update.groupId == savedStateStore.getGroupId()) {
                            loadGroupWithMembers(true)
                        }
                    }

                    is GroupUpdate.MembershipChanged -> {
                        // A membership change elsewhere for this group is handled the same way as
                        // a refresh: the first page is reloaded and the cursor reset.
                        if (update.groupId == savedStateStore.getGroupId()) {
                            loadGroupWithMembers(true)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
