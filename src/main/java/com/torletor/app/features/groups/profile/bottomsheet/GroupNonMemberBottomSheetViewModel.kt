/*
 * A view model for a bottom sheet about a group the user has not joined. It reads the group id
 * from saved navigation arguments and shows the cached group at once. It then loads the member
 * list in a coroutine and stores the member user ids in the UI state. Its actions ask the
 * inherited membership update to request joining, or navigate to the group's details. Each action
 * returns early when the group id is absent.
 */
package com.torletor.app.features.groups.profile.bottomsheet

import ads.AdImpressionManager
import androidx.lifecycle.SavedStateHandle
import appstate.AppStateManager
import base.BaseViewModel
import com.torletor.app.data.api.service.status.StatusApiService
import destinations.Destination
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import groupsheet.GroupNonMemberBottomSheetArgs
import groupsheet.GroupNonMemberBottomSheetEvent
import groupsheet.GroupNonMemberBottomSheetState
import infobar.InfoBarManager
import interactors.GroupNonMemberBottomSheetInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavHandler
import relationships.UserRelationshipsCache
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

class GroupNonMemberBottomSheetViewModel(
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val appStateManager: AppStateManager,
    override val navHandler: NavHandler,
    private val statusUpdateService: StatusUpdateService,
    private val groupNonMemberBottomSheetInteractors: GroupNonMemberBottomSheetInteractors,
    savedStateHandle: SavedStateHandle,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseViewModel<GroupNonMemberBottomSheetEvent, GroupNonMemberBottomSheetState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors
) {
    /**
     * The arguments are read from the SavedStateHandle, and their groupId may be null.
     */
    private val navArgs = GroupNonMemberBottomSheetArgs(savedStateHandle)

    private val _uiState = MutableStateFlow(GroupNonMemberBottomSheetState())
    /**
     * The backing MutableStateFlow itself is exposed, as the base class's override type requires.
     */
    override val uiState: MutableStateFlow<GroupNonMemberBottomSheetState>
        get() = _uiState

    init {
        // Without a group id there is nothing to show, so report it and close the sheet.
        if (navArgs.groupId == null) {
            infoBarManager.showError(null)
            navHandler.navigateBack()
        }
        // Runs even after navigating back, but returns at once when groupId is null.
        loadGroupFromCache()
    }

    private fun loadGroupFromCache() {
        val groupId = navArgs.groupId ?: return
        _uiState.update { it.copy(group = groupNonMemberBottomSheetInteractors.groupCache.getGroup(groupId)) }
        launch {
            // Only a successful load changes the state, so a failure leaves the previous memberIds
            // in place.
            groupNonMemberBottomSheetInteractors.memberLoader.loadMembers(groupId).onSuccess { response ->
                val memberIds = response
                    ?.items
                    ?.mapNotNull { it.user?.id }
                    ?.toSet()
                    .orEmpty()
                _uiState.update { it.copy(memberIds = memberIds) }
            }
        }
    }

    /**
     * Re-reads the group from the cache and fetches members again, launching the inner coroutine
     * from an outer one.
     */
    fun reload() {
        launch {
            loadGroupFromCache()
        }
    }

    fun requestAccess() {
        val groupId = navArgs.groupId ?: return
        launch {
            // Both callbacks close the sheet, whether the request succeeds or fails.
            updateGroupMembership(
                groupId = groupId,
                isDeleting = false,
                onSuccess = navHandler::navigateBack,
                onError = navHandler::navigateBack
            )
        }
    }

    fun openGroupDetails() {
        val groupId = navArgs.groupId ?: return
        navHandler.navigate(Destination.Groups.GroupDetails(groupId))
    }
}
