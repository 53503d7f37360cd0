/*
 * Loads a list of group tags (topics) and appends later pages by cursor, publishing loading status
 * and topics through a state flow. The first page is requested at construction, and each
 * successful response stores the pagination that the next-page request reads. A shared isLoading
 * flag keeps both methods from running at the same time. Failures from either request are shown
 * through the info bar.
 */
package com.torletor.app.features.groups.browse

import ads.AdImpressionManager
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.TruthGroupTag
import errors.ApiErrorMapper
import groups.GroupsApiService
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mvi.MviViewModel
import network.ApiResponse
import paging.TopicPage
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import topics.BrowseTopicsAction
import topics.BrowseTopicsState
import app.data.GroupsUpdateService
import updates.Pagination
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

class BrowseTopicsViewModel(
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : MviViewModel<BrowseTopicsAction, BrowseTopicsState>(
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
    private var pagination: Pagination? = null
    /**
     * Set before a request starts and cleared in that request's success and failure callbacks.
     */
    private var isLoading: Boolean = false

    private val mutableState: MutableStateFlow<BrowseTopicsState> =
        MutableStateFlow(BrowseTopicsState())

    override val state: MutableStateFlow<BrowseTopicsState>
        get() = mutableState

    init {
        // The first page is requested as soon as the view model is created.
        loadBrowseTopics()
    }

    /**
     * isRefreshing only chooses REFRESHING over LOADING; the request itself is the same.
     */
    fun loadBrowseTopics(isRefreshing: Boolean = false) {
        // Prevent concurrent loads
        if (isLoading) {
            return
        }

        isLoading = true
        // Cleared so that, after a failed reload, no next page is fetched with a cursor from the
        // earlier list.
        pagination = null

        mutableState.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
            )
        }

        groupsApiService.getGroupTags().onSuccess { page: TopicPage<List<TruthGroupTag>> ->
            pagination = page.pagination
            mutableState.update {
                it.copy(
                    loadingState = LoadingState.SUCCEEDED,
                    // Only tags that carry a name are shown
                    topics = page.items.filter { tag -> tag.name != null },
                )
            }
            isLoading = false
        }.onFailure { failure: ApiResponse.Failure ->
            mutableState.update {
                it.copy(
                    loadingState = LoadingState.FAILED,
                )
            }
            isLoading = false
            // The error is shown after the state has already been set to FAILED.
            ApiErrorMapper(failure.error).show(infoBarManager)
        }.execute(this@BrowseTopicsViewModel)
    }

    fun loadNextBrowseTopics() {
        // Prevent concurrent loads
        if (isLoading) {
            return
        }

        // Returns with nothing to fetch before any first load succeeds, or once the server gives
        // no next cursor.
        val page = pagination ?: return
        val cursor = page.nextCursor ?: return
        
        isLoading = true

        groupsApiService.getNextGroupTags(cursor).onSuccess { newPage: TopicPage<List<TruthGroupTag>> ->
            pagination = newPage.pagination
            mutableState.update { currentState ->
                val currentTopics = currentState.topics
                val newTopics = newPage.items.filter { it.name != null }
                // New named tags go after the existing ones without removing duplicates;
                // loadingState stays SUCCEEDED, since pagination is only set by a successful load.
                currentState.copy(
                    topics = currentTopics + newTopics,
                )
            }
            isLoading = false
        }.onFailure { failure: ApiResponse.Failure ->
            isLoading = false
            ApiErrorMapper(failure.error).show(infoBarManager)
        }.execute(this@BrowseTopicsViewModel)
    }
}
