/*
 * Loads up to 50 trending hashtags from the search service and publishes them, with a loading
 * status, through a read-only state flow. A load starts once at construction and can be repeated
 * by calling getTrendingHashTags. Each request runs in the view model scope through the inherited
 * apiCallsSync helper, and its error and success callbacks write the final status. The state is
 * only changed through update with copy, so fields a step does not name keep their old values.
 */
package com.torletor.app.features.hashtags

import paging.TopicPage
import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.BaseViewModel
import trending.TrendingHashTagsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.HashtagResponse
import ads.AdImpressionManager
import infobar.InfoBarManager
import groups.GroupsApiService
import androidx.lifecycle.viewModelScope
import rumble.RumbleApiService
import search.SearchApiService

class TrendingHashTagsViewModel(
    private val searchApiService: SearchApiService,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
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
     * Declared above init because Kotlin runs initializers and init blocks in source order, and
     * the request started there writes to this flow.
     */
    private val _state = MutableStateFlow(
        TrendingHashTagsState()
    )

    /**
     * The first load delays its loading status, so a fast response never shows it.
     */
    init {
        getTrendingHashTags(debounceLoadingState = true)
    }

    val state: StateFlow<TrendingHashTagsState> = _state.asStateFlow()

    /**
     * isRefreshing picks REFRESHING over LOADING, and debounceLoadingState delays that status by
     * 300 ms. Hashtags from an earlier load stay in the state while a new request runs, and also
     * stay if it fails.
     */
    fun getTrendingHashTags(
        isRefreshing: Boolean = false,
        debounceLoadingState: Boolean = false
    ) {
        viewModelScope.launch {
            // Stays null when no delay is asked for, so the cancel calls in the callbacks then do
            // nothing.
            var refreshJob : Job? = null
            if(debounceLoadingState){

                // The loading state only shows if the request is still running after 300 ms
                refreshJob = launch {
                    // If the request ends within 300 ms, a callback cancels this job during the
                    // delay, so LOADING is never shown. If it ends later, the final status
                    // overwrites LOADING.
                    delay(300)
                    _state.update { currentTimelineState ->
                        currentTimelineState.copy(
                            loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                        )

                    }
                }

            }else {
                _state.update { currentTimelineState ->
                    currentTimelineState.copy(
                        loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                    )

                }
            }


           // join suspends the outer coroutine until the helper's job completes.
           apiCallsSync (
                error = {
                    refreshJob?.cancel()
                    _state.update { currentTimelineState ->
                        currentTimelineState.copy(
                            loadingState = LoadingState.FAILED,
                        )
                    }

                    handleApiError(it.apiError)
                },
                call = {
                    searchApiService.getTrendingHashtags(limit = 50)
                },
                success = { traditionalResponse : TopicPage<List<HashtagResponse>> ->
                    refreshJob?.cancel()
                    _state.update { uiState ->
                        uiState.copy(
                            hashtags = traditionalResponse.pages,
                            loadingState = LoadingState.SUCCEEDED
                        )
                    }
                }
            ).join()
        }
    }


}
