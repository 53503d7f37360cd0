/*
 * Drives a screen listing groups with pending requests. It loads the first page on creation,
 * appends later pages by cursor, and drops a group from the list when an accept, ignore or block
 * event arrives. A single isLoading flag guards both the first-page and next-page loads, so a
 * second load is ignored while one is in flight. nextPage carries the cursor between the two load
 * methods, and every change reaches the UI as a copied uiState.
 */
package com.torletor.app.features.groups.pendingrequests

import ads.AdImpressionManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import groupsapi.GroupsApiService
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import pending.PendingRequestsAction
import pending.PendingRequestsState
import request.ApiRequest.Companion.launchRequest
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.showError
import updates.GroupUpdateEvent
import app.data.GroupsUpdateService
import updates.NextPageCursor
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

class PendingRequestsViewModel(
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseViewModel<PendingRequestsAction, PendingRequestsState>(
    statusApiService = statusApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    videoManager = videoManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService,
    adImpressionManager = adImpressionManager,
    baseTimelineInteractors = baseTimelineInteractors,
) {

    override val uiState: MutableStateFlow<PendingRequestsState> = MutableStateFlow(PendingRequestsState())

    /**
     * Holds the cursor from the last successful response. When it or its cursor is null,
     * loadNextPendingGroups returns without requesting anything.
     */
    private var nextPage: NextPageCursor? = null
    private var isLoading = false

    init {
        subscribeGroupUpdates()
        loadPendingGroups()
    }

    private fun removeGroup(groupId: String) {
        // Removes from a mutable copy, so the list held by the previous state is not changed. An
        // id that is not in the list leaves the groups unchanged.
        uiState.getAndUpdate { current ->
            current.copy(
                groups = current.groups.toMutableList().apply { removeIf { it.id == groupId } }
            )
        }
    }

    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            // Refresh restarts from the first page, but it is skipped if a load is already
            // running. Events other than the four handled here are ignored.
            groupsUpdateService.updates().collect { update ->
                when (update) {
                    is GroupUpdateEvent.Refresh -> loadPendingGroups()
                    is GroupUpdateEvent.Accepted -> removeGroup(update.id)
                    is GroupUpdateEvent.Ignored -> removeGroup(update.id)
                    is GroupUpdateEvent.Blocked -> removeGroup(update.id)
                    else -> Unit
                }
            }
        }
    }

    fun loadPendingGroups(isRefreshing: Boolean = false) {
        if (isLoading) return
        isLoading = true
        // The cursor is cleared before the request, so after a failed reload no next page can be
        // fetched until a reload succeeds.
        nextPage = null
        // isRefreshing only chooses REFRESHING over LOADING. The current groups stay shown until a
        // successful result replaces them.
        uiState.getAndUpdate { current ->
            current.copy(
                loadingState = if (!isRefreshing) LoadingState.LOADING else LoadingState.REFRESHING,
            )
        }

        launchRequest {
            // isLoading must be reset here as well, or every later load call would return early.
            onFailure {
                uiState.getAndUpdate { current ->
                    current.copy(
                        loadingState = LoadingState.FAILED
                    )
                }
                isLoading = false
                showError(it.error)
            }
            val result = request { groupsApiService.getGroups(pending = true) }
            onSuccess {
                nextPage = result.next
                updatePendingIds(result.items.map { it.id })
                // hasMore is true only when the response has a next cursor. For example, a next
                // value whose cursor is null gives false.
                uiState.getAndUpdate { current ->
                    current.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = result.items,
                        hasMore = result.next?.cursor != null
                    )
                }
                isLoading = false
            }
        }
    }

    fun loadNextPendingGroups() {
        if (isLoading) return
        // Returns before isLoading is set, so a missing cursor leaves the flag untouched.
        val next = nextPage?.cursor ?: return
        isLoading = true
        launchRequest {
            // Unlike a first-page failure, this keeps the loaded list and its loadingState as they
            // were.
            onFailure {
                isLoading = false
                showError(it.error)
            }
            val result = request {
                groupsApiService.getGroupsPage(next)
            }
            onSuccess {
                nextPage = result.next
                updatePendingIds(result.items.map { it.id })
                // Appends to the existing list without checking for duplicates. For example, 20
                // shown groups plus a page of 20 gives 40.
                uiState.getAndUpdate { current ->
                    current.copy(
                        groups = current.groups + result.items,
                    )
                }
                isLoading = false
            }
        }
    }

    /**
     * Clears only hasMore and leaves the groups and the stored cursor as they are.
     */
    fun resetPendingState() {
        uiState.getAndUpdate { current ->
            current.copy(
                hasMore = false,
            )
        }
    }

}
