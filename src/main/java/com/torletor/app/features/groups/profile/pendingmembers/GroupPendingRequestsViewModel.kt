/*
 * A view model that loads a group's pending join requests page by page, lets the user accept or
 * reject each request, and tracks each request's progress. On creation it resolves the group id
 * first, either from saved arguments or from a slug lookup, and only then fetches the first page.
 * Every page, whether first, refreshed or further, passes through updatePendingMembers, which
 * updates the list, the total and the cursor together. memberStatuses is keyed by user id and
 * moves from in-progress to final once the accept or reject call succeeds.
 */
package com.torletor.app.features.groups.profile.pendingmembers

import Ca.VideoManager
import E8.plusAssign
import app.actions.EngagementActions as BaseTimelineInteractors
import E9.BaseViewModel
import G6.getValue
import Ga.NavHandler
import Ia.Destination
import J8.GroupsInteractors
import Q6.ViewModelScope.Companion.launchRequest
import a7.GroupUpdateEvent
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.analytics.ktx.logEvent
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.TorleTorUser
import com.torletor.app.data.models.groups.PendingMembers
import d7.AdImpressionManager
import i6.InfoBarManager
import i7.GroupsApiService
import j6.AppStateEvent
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import u7.RumbleApiService
import w6.AppStateManager

class GroupPendingRequestsViewModel(
    override val navHandler: NavHandler,
    override val appStateManager: AppStateManager,
    private val savedStateHandle: SavedStateHandle,
    private val groupsInteractors: GroupsInteractors,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseViewModel(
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
     * Only grows in this class: pages are merged into it and no entry is ever removed.
     */
    val pendingMembers = MutableStateFlow<List<TorleTorUser>>(emptyList())

    /**
     * If the accept or reject call fails, the user's Accepting or Rejecting entry stays as it was.
     */
    val memberStatuses = MutableStateFlow<Map<String, PendingMemberStatus>>(emptyMap())

    /**
     * Holds totalCount from the most recently merged page, not a count of pendingMembers.
     */
    val pendingCount = MutableStateFlow<Int?>(0)

    /**
     * Starts true and turns false only when the first page arrives with a body or its request
     * errors.
     */
    val isLoading = MutableStateFlow(true)

    /**
     * Reading this before it is assigned throws, so every fetch depends on lookupGroupByArgs
     * having set it first.
     */
    private var groupId: String by Delegates.notNull()
    /**
     * Overwritten by every merged page, including a refresh; while it is null, loadMore does
     * nothing.
     */
    private var nextCursor: String? = null

    init {
        // lookupGroupByArgs suspends until the slug lookup finishes, so groupId is set before the
        // first fetch reads it.
        launch {
            lookupGroupByArgs()
            loadPendingMembers()
        }

        launch {
            appStateManager.handle(AppStateEvent.Changed) {
                navHandler.navigate(Destination.Groups.Home, false)
            }
        }
    }

    // Takes the group id from the arguments, or looks the group up by its slug when only that is given.
    private suspend fun lookupGroupByArgs() {
        val groupId: String? by savedStateHandle
        val slug: String? by savedStateHandle
        if (groupId != null) {
            // A delegated local cannot be smart-cast, so the null check above has to be repeated
            // here.
            this.groupId = requireNotNull(groupId)
        } else if (slug != null) {
            // The await at the end keeps the caller suspended until the lookup has assigned
            // groupId.
            launchRequest {
                onError {
                    isLoading.update { false }
                    handleApiError(it.error)
                }
                groupsInteractors.lookupGroupUseCase.execute(slug = slug)
                    .onFailure { handleApiError(it) }
                    .onSuccess { group ->
                        group?.let {
                            this@GroupPendingRequestsViewModel.groupId = it.id
                        }
                    }
            }.await()
        } else {
            // With neither a group id nor a slug there is nothing to load, so the screen is
            // closed.
            infoBarManager.show(null)
            navHandler.finish()
        }
    }

    /**
     * Suspends until the request completes and leaves isLoading alone; the fetched page is merged
     * into the current list rather than replacing it.
     */
    suspend fun refresh() {
        launchRequest {
            onError { handleApiError(it.error) }
            groupsInteractors.pendingMembersUseCase.execute(groupId)
                .onFailure { handleApiError(it) }
                .onSuccess { members ->
                    members?.let {
                        updatePendingMembers(it)
                    }
                }
        }.await()
    }

    /**
     * This request is not awaited, and isLoading is cleared only on a successful non-null result
     * or on error.
     */
    private fun loadPendingMembers() {
        launchRequest {
            onError {
                isLoading.update { false }
                handleApiError(it.error)
            }
            groupsInteractors.pendingMembersUseCase.execute(groupId)
                .onFailure { handleApiError(it) }
                .onSuccess { members ->
                    members?.let {
                        updatePendingMembers(it)
                        isLoading.update { false }
                    }
                }
        }
    }

    /**
     * Requests the page after the cursor saved by the last merge, and appends it through
     * updatePendingMembers.
     */
    fun loadMore() {
        nextCursor?.let { cursor ->
            launchRequest {
                onError { handleApiError(it.error) }
                groupsInteractors.moreMembersUseCase.execute(cursor)
                    .onFailure { handleApiError(it) }
                    .onSuccess { members ->
                        members?.let {
                            updatePendingMembers(it)
                        }
                    }
            }
        }
    }

    private fun updatePendingMembers(newPendingMembers: PendingMembers) {
        // Users of the new batch are appended to those already shown, skipping any already listed.
        pendingMembers.update { prevList ->
            val list = prevList.toMutableList()
            // Duplicates are found with equals, so for example a previous list [A, B] plus a batch
            // [B, C] gives [A, B, C].
            newPendingMembers.users.forEach { new ->
                if (!list.contains(new)) {
                    list.add(new)
                }
            }
            list
        }

        pendingCount.value = newPendingMembers.totalCount
        nextCursor = newPendingMembers.nextCursor
    }

    fun accept(user: TorleTorUser) {
        acceptOrRejectMember(user, true)
    }

    fun reject(user: TorleTorUser) {
        acceptOrRejectMember(user, false)
    }

    private fun acceptOrRejectMember(user: TorleTorUser, accept: Boolean) {
        // The in-progress status is set before the request starts and replaces any earlier status
        // for the same user id.
        memberStatuses.value += user.id to (if (accept) PendingMemberStatus.Accepting else PendingMemberStatus.Rejecting)

        if (accept) {
            launch {
                groupsInteractors.acceptMemberUseCase.execute(groupId, user.id)
                    .onFailure { handleApiError(it) }
                    .onSuccess {
                        // The final status, the UI event and the analytics event all happen only
                        // after the accept call succeeds.
                        memberStatuses += user.id to PendingMemberStatus.Accepted
                        uiEvents.send(GroupUpdateEvent.MemberAccepted(groupId))
                        firebaseAnalytics.logEvent("approved_group_access") {
                            param("success", "true")
                        }
                    }
            }
        } else {
            launch {
                groupsInteractors.rejectMemberUseCase.execute(groupId, user.id)
                    .onFailure { handleApiError(it) }
                    .onSuccess {
                        // Same as the accept branch, but it records Rejected and sends
                        // MemberRejected.
                        memberStatuses += user.id to PendingMemberStatus.Rejected
                        uiEvents.send(GroupUpdateEvent.MemberRejected(groupId))
                        firebaseAnalytics.logEvent("rejected_group_access") {
                            param("success", "true")
                        }
                    }
            }
        }
    }
}
