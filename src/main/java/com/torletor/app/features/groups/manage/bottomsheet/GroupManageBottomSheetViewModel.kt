/*
 * Drives a bottom sheet for managing a group's members. Initial state comes from the saved-state
 * arguments and a snapshot of the cached group relationships. The group store's state is then
 * mirrored into that state, and `loadGroupWithMembers` is called whenever the store holds null.
 * Role-change and removal events call the interactors, patch the member list in the single
 * `stateFlow`, show a success message and publish a `GroupUpdate` so other listeners see the
 * change. Any other group event goes to the base timeline view model.
 */
package com.torletor.app.features.groups.manage.bottomsheet

import ads.AdImpressionManager
import androidx.lifecycle.SavedStateHandle
import base.BaseTimelineViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole
import common.formatUsername
import common.replaceItems
import destinations.GroupManageBottomSheetArgs
import events.GroupEvent
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.GroupManageBottomSheetInteractors
import items.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavHandler
import relationships.UserRelationshipsCache
import resources.R
import rumble.RumbleApiService
import state.GroupManageBottomSheetEffect
import state.GroupManageBottomSheetState
import app.actions.EngagementActions as BaseTimelineInteractors
import updates.GroupUpdate
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

class GroupManageBottomSheetViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val navHandler: NavHandler,
    private val groupManageBottomSheetInteractors: GroupManageBottomSheetInteractors,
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
) : BaseTimelineViewModel<GroupManageBottomSheetEffect, GroupManageBottomSheetState>(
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
     * Reads the group id and the starting tab from the saved-state handle.
     */
    private val args = GroupManageBottomSheetArgs(savedStateHandle)

    /**
     * The relationships value is read once here, at construction, and this class does not refresh
     * it afterwards.
     */
    override val stateFlow = MutableStateFlow(
        GroupManageBottomSheetState(
            relationships = groupRelationshipsCache.relationships.value,
            activeTab = args.initialTab
        )
    )

    init {
        // `collectLatest` cancels the block still running for an earlier emission, so a
        // `loadGroupWithMembers` call in flight is dropped if the store emits again.
        launch {
            // Use the cached group when available, otherwise fetch it
            groupManageBottomSheetInteractors.groupStore.state.collectLatest { groupWithMembers ->
                groupWithMembers?.let {
                    // A non-null store value replaces members, group and role together and marks
                    // loading as succeeded.
                    stateFlow.update { currentState ->
                        currentState.copy(
                            loadingState = LoadingState.SUCCEEDED,
                            members = it.members,
                            group = it.group,
                            currentUserRole = it.currentUserRole
                        )
                    }
                } ?: loadGroupWithMembers()
            }
        }
    }

    /**
     * A successful call that returns a null group shows a generic error. The same result is then
     * passed to `handleErrors`.
     */
    suspend fun loadGroupWithMembers() {
        val result = groupManageBottomSheetInteractors.getGroupWithMembers(args.groupId, null)
        result.onSuccess { groupWithMembers ->
            if (groupWithMembers == null) {
                infoBarManager.showError(null)
            }
        }
        result.handleErrors()
    }

    override fun handleGroupEvent(event: GroupEvent) {
        when (event) {
            is GroupEvent.ChangeRole -> {
                // The current role picks the direction: an Admin is demoted to User and a User is
                // promoted to Admin. Any other role falls through and does nothing.
                if (event.membership.role == GroupRole.Admin) {
                    launch {
                        // A member without an account id is sent as an empty-string id.
                        val result = groupManageBottomSheetInteractors.demoteGroupMembers(
                            event.groupId,
                            GroupRole.User,
                            listOf(event.membership.account?.id ?: "")
                        )
                        result.handleErrors()
                        result.onSuccess { members ->
                            stateFlow.update {
                                // `replaceItems` merges the memberships returned by the server
                                // into a copy of the current list, which is read from
                                // `stateFlow.value`.
                                it.copy(
                                    members = stateFlow.value.members.toMutableList().replaceItems(members).toList()
                                )
                            }
                            // The message names only the first returned member. The name is null
                            // when the server returns an empty list.
                            infoBarManager.showSuccess(
                                messageId = R.string.group_member_demoted,
                                name = members.firstOrNull()?.account?.username?.let { username -> formatUsername(username) },
                            )
                            // Other screens tracking this group learn of the demotion through this
                            // publish. The user id falls back to "" exactly as in the request.
                            groupsUpdateService.publish(
                                GroupUpdate.MemberDemoted(
                                    groupId = event.groupId,
                                    userId = event.membership.account?.id ?: ""
                                )
                            )
                        }
                    }
                } else if (event.membership.role == GroupRole.User) {
                    launch {
                        val result = groupManageBottomSheetInteractors.promoteGroupMembers(
                            event.groupId,
                            GroupRole.Admin,
                            listOf(event.membership.account?.id ?: "")
                        )
                        result.handleErrors()
                        result.onSuccess { members ->
                            val updatedMembers = mutableListOf<ListItem>().apply {
                                // This is the same merge as for demotion, copied into a fresh
                                // `ListItem` list before it is stored.
                                addAll(stateFlow.value.members.toMutableList().replaceItems(members))
                            }
                            stateFlow.update {
                                it.copy(members = updatedMembers)
                            }
                            infoBarManager.showSuccess(
                                messageId = R.string.group_member_promoted,
                                name = members.firstOrNull()?.account?.username?.let { username -> formatUsername(username) },
                            )
                            // Publishes the promotion with the same empty-string fallback for a
                            // missing account id.
                            groupsUpdateService.publish(
                                GroupUpdate.MemberPromoted(
                                    groupId = event.groupId,
                                    userId = event.membership.account?.id ?: ""
                                )
                            )
                        }
                    }
                }
            }
            is GroupEvent.RemoveMember -> {
                launch {
                    val result = groupManageBottomSheetInteractors.removeGroupMembers(
                        event.groupId,
                        listOf(event.accountId)
                    )
                    result.handleErrors()
                    result.onSuccess {
                        // The name shown comes from the event's username, not from the server
                        // response.
                        infoBarManager.showSuccess(
                            messageId = R.string.group_member_removed,
                            name = formatUsername(event.username)
                        )
                        val members = stateFlow.value.members.toMutableList()
                        // Only `GroupMembership` rows whose non-null account id equals the event's
                        // id are dropped. Rows of other types and memberships with a null id
                        // always stay, even when `event.accountId` is empty.
                        members.removeIf { membership ->
                            membership is GroupMembership && membership.account?.id != null && membership.account?.id == event.accountId
                        }
                        stateFlow.update {
                            it.copy(members = members)
                        }
                        // The removal is published only after the local list has been updated.
                        groupsUpdateService.publish(
                            GroupUpdate.MemberRemoved(groupId = event.groupId, userId = event.accountId)
                        )
                    }
                }
            }
            else -> {
                // Events other than role changes and removals keep the base timeline behaviour.
                super.handleGroupEvent(event)
            }
        }
    }

}
