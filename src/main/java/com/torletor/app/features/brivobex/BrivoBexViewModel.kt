/*
 * A Hilt view model that loads a batch of search results into a timeline when it is created,
 * exposes a Compose-observable loading state and can reload on request. getBrivoBex runs in
 * viewModelScope: it sets or delays the loading state, then inside apiCallsSync fetches results,
 * requests relationships for the user ids found in them and loads relationship data for their
 * status ids. At completion each status is wrapped in a TruthStatusItem, the truths list is
 * replaced and the state becomes SUCCEEDED. A failure cancels any pending loading update, sets
 * FAILED and shows an infobar error.
 */
package com.torletor.app.features.brivobex

import Ca.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import E9.BaseViewModel
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import F9.TruthStatusItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import t6.TruthGroupCopier
import t6.showInfobarError
import i6.InfoBarManager
import i7.GroupsApiService
import u7.RumbleApiService
import d7.AdImpressionManager
import aa.BrivoBexInteractors
import v7.SearchApiService

@HiltViewModel
class BrivoBexViewModel
    @Inject
    constructor(
        private val searchApiService: SearchApiService,
        videoManager: VideoManager,
        statusApiService: StatusApiService,
        rumbleApiService: RumbleApiService,
        groupsApiService: GroupsApiService,
        infoBarManager: InfoBarManager,
        statusUpdateService: StatusUpdateService,
        groupsUpdateService: GroupsUpdateService,
        adImpressionManager: AdImpressionManager,
        val brivoBexInteractors: BrivoBexInteractors,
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
            baseTimelineInteractors,
        ) {
        // Starts as SUCCEEDED, so no loading indicator appears until getBrivoBex changes it;
        // mutableStateOf makes each assignment trigger recomposition.
        var loadingState by mutableStateOf(LoadingState.SUCCEEDED)

        init {
            // Debounced so that a fast first load never shows the loading state.
            getBrivoBex(debounceLoadingState = true)
            loadInitialTruths()
        }

        // isRefreshing chooses REFRESHING over LOADING; debounceLoadingState delays that change by
        // 300 ms.
        fun getBrivoBex(
            isRefreshing: Boolean = false,
            debounceLoadingState: Boolean = false,
        ) {
            viewModelScope.launch {
                var loadingJob: Job? = null
                if (debounceLoadingState) {
                    // only show the loading state if loading takes longer than 300 ms
                    loadingJob =
                        launch {
                            // This is a child coroutine, so the outer one goes on to the API calls
                            // at once; if the load finishes in, say, 120 ms, the job is cancelled
                            // during this delay and the state never flips to loading.
                            delay(300)
                            loadingState =
                                if (isRefreshing) {
                                    LoadingState.REFRESHING
                                } else {
                                    LoadingState.LOADING
                                }
                        }
                } else {
                    loadingState =
                        if (isRefreshing) {
                            LoadingState.REFRESHING
                        } else {
                            LoadingState.LOADING
                        }
                }
                apiCallsSync {
                    onFailure {
                        // Without this cancel, a job still waiting could overwrite FAILED with
                        // LOADING after the failure.
                        loadingJob?.cancel()
                        loadingState = LoadingState.FAILED
                        it.error().showInfobarError(infoBarManager)
                    }
                    // The resulting list feeds both requests below and the item building in
                    // onComplete.
                    val brivoBex = call { searchApiService.search(100) }.data()

                    // get the account users relationships
                    request {
                        statusApi().getRelationships(
                            userIds = extractUserIds(brivoBex),
                        )
                    }

                    // Errors here only show an infobar, because errorOrNull returns them rather
                    // than sending them to onFailure.
                    brivoBexInteractors.relationshipInteractor().loadRelationships(
                        extractStatusIds(brivoBex),
                    ).errorOrNull()?.showInfobarError(infoBarManager)
                    onComplete {
                        val statusItems =
                            brivoBex.map {
                                TruthStatusItem(
                                    status = it,
                                ).also { item ->
                                    bindItem(item)
                                    // Only statuses that carry a group are passed to the group
                                    // copier.
                                    item.group()?.let { group ->
                                        brivoBexInteractors.groupCopier().copy(
                                            updatedGroup = TruthGroupCopier.copy(group = group),
                                        )
                                    }
                                }
                            }
                        // Clearing first makes a refresh replace the old items instead of
                        // appending duplicates.
                        truths.clear()
                        truths.addAll(statusItems)
                        updateTruths(statusItems)
                        // Cancelled before SUCCEEDED is set so that a still-waiting job cannot
                        // overwrite it afterwards.
                        loadingJob?.cancel()
                        loadingState = LoadingState.SUCCEEDED
                    }
                }
            }
        }
    }
