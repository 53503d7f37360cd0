/*
 * Drives the onboarding screen where the user pages through groups and joins, cancels or leaves
 * them. On creation it records an open event, requests the first page and starts copying
 * relationship maps from relationshipsFlow into uiState. loadMoreGroups merges each fetched page
 * into uiState and stores the next cursor, which the following call reads. toggleJoinGroup chooses
 * its action from the relationship cached in groupRelationships for that group.
 */
package com.torletor.app.features.onboarding.joingroups

import B5.BaseViewModel
import Ca.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import Ga.navigate
import Ia.ScreenRoute
import Pa.Analytics
import Q6.ViewModelScope
import Ra.FireGroupsJoinGroupsOpenAnalyticsEvent
import a7.GroupsUpdateEvent
import app.data.GroupsUpdateService
import app.session.SessionManager
import app.data.StatusEventEmitter as StatusUpdateService
import b7.AccountsApiService
import com.torletor.app.common.components.component.basic.UiLoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import d7.AdImpressionManager
import i6.InfoBarManager
import i7.GroupRelationshipsCache
import i7.GroupsApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o8.JoinGroupsInteractors
import o9.JoinGroupsEvent
import o9.JoinGroupsUiState
import u7.RumbleApiService
import z5.ErrorStrings

class JoinGroupsViewModel(
    override val accountsApiService: AccountsApiService,
    override val sessionManager: SessionManager,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    private val joinGroupsInteractors: JoinGroupsInteractors,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    analytics: Analytics
) : BaseViewModel<JoinGroupsEvent, JoinGroupsUiState>(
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

    private val uiState = MutableStateFlow(JoinGroupsUiState())
    override val uiStateFlow: MutableStateFlow<JoinGroupsUiState>
        get() = uiState

    init {
        analytics.track(FireGroupsJoinGroupsOpenAnalyticsEvent(20))
        loadMoreGroups(true)
        watchForUpdatedGroupRelationships()
    }

    fun loadMoreGroups(isInitialLoad: Boolean = false) {
        // An initial load always starts with a null cursor. Otherwise a missing nextPage ends the
        // call with no request, because there is nothing more to fetch.
        val cursor = if (isInitialLoad) null else uiState.value.nextPage?.cursor ?: return
        ViewModelScope.apiRequest(this) {
            // The failure handler marks the screen FAILED and passes the error to
            // handleApiFailure.
            onFailure { failure ->
                uiState.update { it.copy(loadingState = UiLoadingState.FAILED) }
                handleApiFailure(failure.error)
            }
            // Only the first load shows LOADING, so fetching a later page does not replace the
            // list already on screen.
            if (isInitialLoad) {
                uiState.update { it.copy(loadingState = UiLoadingState.LOADING) }
            }
            val data =
                if (isInitialLoad) request { groupsApiService.fetchGroups() } else request {
                    // requireNotNull cannot fail here: a non-initial call with a null cursor has
                    // already returned.
                    groupsApiService.fetchGroupsPage(requireNotNull(cursor))
                }
            onSuccess {
                // setGroupIds is given only the ids from this page, not the whole accumulated
                // list.
                val ids = data.items.map { it.id }
                setGroupIds(ids)
                uiState.update {
                    // union drops items equal to ones already held, so a page fetched twice adds
                    // no duplicates. nextPage becomes null when the server sends no cursor, which
                    // stops further paging.
                    it.copy(
                        loadingState = UiLoadingState.SUCCEEDED,
                        groups = it.groups union data.items,
                        nextPage = data.nextCursor
                    )
                }
            }
        }
    }

    override fun navigateToHome() {
        navController.navigate(ScreenRoute.Main.Tabs.Home)
    }

    /**
     * A group with no cached relationship, or one neither joined nor pending, gets a join request.
     * A pending request is withdrawn. Any other case, meaning a member, leaves the group.
     */
    fun toggleJoinGroup(groupId: String) {
        val relationship = groupRelationships[groupId]
        if (relationship == null) {
            requestJoin(groupId, false)
        } else if (!relationship.isMember && !relationship.isPending) {
            requestJoin(groupId, false)
        } else if (relationship.isPending) {
            // With no current account id, nothing happens.
            val accountId = sessionManager.currentAccountId() ?: return
            launch {
                val result = joinGroupsInteractors.membership().toggle(groupId, accountId)
                if (result.isSuccess) {
                    infoBarManager().showMessage(ErrorStrings.requestCanceled)
                    // The cache entry is cleared to non-member and non-pending only if a
                    // relationship is still cached for the group.
                    groupRelationships[groupId]?.let {
                        groupRelationshipsCache.update(
                            it.copy(
                                isPending = false,
                                isMember = false
                            )
                        )
                    }
                    statusUpdates().post(GroupsUpdateEvent.Joined(groupId))
                }
                // A success shows the cancel message. A failure is routed to handleApiFailure
                // instead.
                result.onFailure(::handleApiFailure)
            }
        } else {
            leaveGroup(groupId)
        }
    }

    /**
     * Each emitted map replaces uiState's groupRelationships as a whole. This collection runs for
     * the lifetime of the view model.
     */
    private fun watchForUpdatedGroupRelationships() {
        launch {
            relationshipsFlow.collect { map ->
                uiState.update {
                    it.copy(groupRelationships = map)
                }
            }
        }
    }
}
