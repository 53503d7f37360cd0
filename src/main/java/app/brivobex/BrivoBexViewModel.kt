/*
 * Loads up to 100 statuses from a search call, wraps each one as an ad result item with
 * relationship overlays, and keeps the screen's state in a single state flow. The init block
 * starts the first load, then starts collectors for status events and for the user and group
 * relationship caches. Each of these collectors copies its newest data into that state. During a
 * load, the loading state is set either at once or after a 300 ms delay, and it ends as SUCCEEDED
 * or FAILED.
 */
package app.brivobex

import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
import app.common.base.LegacyTimelineViewModel
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.lambdas.OverlayStateHelper as RelationshipsApplier
import app.brivobex.BrivoBexViewModelState as BrivoBexState
import cylavio.showErrors
import app.groups.GroupRelationshipStore
import infobar.InfoBarController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import relationships.UserRelationshipsCache
import app.search.SearchApiService
import app.navigation.routes.BrivoBexDestination
import app.data.FeedUpdater
import app.data.StatusEvent
import app.data.StatusEventEmitter
import timeline.TimelineRepository
import app.video.player.VideoPlayerManager

class BrivoBexViewModel(
    private val searchApiService: SearchApiService,
    private val statusUpdateService: StatusEventEmitter,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val timelineRepository: TimelineRepository,
    private val brivoBexInteractors: BrivoBexInteractors,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarController,
) : LegacyTimelineViewModel<BrivoBexUiState, BrivoBexState>(
    videoManager,
    infoBarManager
) {

    /**
     * The state is seeded with the caches' current maps, so relationships are present before
     * either relationship collector emits.
     */
    private val _uiState =
        MutableStateFlow(
            BrivoBexState(
                userRelationships = userRelationshipsCache.relationshipsFlow.value,
                groupRelationships = groupRelationshipsCache.relationshipsFlow.value
            )
        )

    override val stateFlow: MutableStateFlow<BrivoBexState> get() = _uiState

    /** The scope the screen's ad impressions are counted in: the screen's name. */
    val screenName: String = BrivoBexDestination.routeSuffix()

    init {
        // The first load is debounced, so a response within 300 ms never shows a loading
        // indicator.
        getBrivoBex(isRefreshing = false, debounceLoadingState = true)
        subscribeStatusUpdates()
        launch {
            userRelationshipsCache.relationshipsFlow.collect(UserRelationshipsUpdater())
        }
        launch {
            groupRelationshipsCache.relationshipsFlow.collect(GroupRelationshipsUpdater())
        }
    }

    private inner class StatusUpdateCollector : FlowCollector<StatusEvent> {
        override suspend fun emit(value: StatusEvent) {
            // Events are applied to the current items with nulls dropped, and the result replaces
            // the whole feedItems list.
            val updatedItems = FeedUpdater.apply(value, _uiState.value.feedItems.filterNotNull())
            _uiState.update {
                it.copy(feedItems = updatedItems)
            }
        }
    }

    private inner class UserRelationshipsUpdater : FlowCollector<Map<String, UserRelationship>> {
        /**
         * Each emission replaces the whole user map rather than merging into it.
         */
        override suspend fun emit(value: Map<String, UserRelationship>) = _uiState.update {
            it.copy(userRelationships = value)
        }
    }

    private inner class GroupRelationshipsUpdater : FlowCollector<Map<String, GroupRelationship>> {
        override suspend fun emit(value: Map<String, GroupRelationship>) = _uiState.update {
            it.copy(groupRelationships = value)
        }
    }

    /**
     * isRefreshing picks REFRESHING over LOADING. With debounceLoadingState set, that state is
     * only written after 300 ms.
     */
    fun getBrivoBex(isRefreshing: Boolean = false, debounceLoadingState: Boolean = false) {
        viewModelScope.launch {
            var debounceLoadingStateJob: Job? = null

            // Shows the loading state only when loading takes longer than the delay
            if (debounceLoadingState)
                // The job is kept so the success and error handlers can cancel it. For example, a
                // reply at 200 ms cancels the job before its 300 ms update runs.
                launch {
                    delay(300L)
                    _uiState.update {
                        it.copy(loadingState = if(isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
                    }
                }.let { debounceLoadingStateJob = it }
            else _uiState.update {
                it.copy(loadingState = if(isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
            }

            ApiCalls.apiCalls(this@BrivoBexViewModel) {
                setOnErrorFunc { errorResult ->
                    debounceLoadingStateJob?.cancel()
                    _uiState.update {
                        it.copy(loadingState = LoadingState.FAILED)
                    }
                    showErrors(errorResult.error, emptySet(), emptySet(), infoBarManager::showError)
                }

                // This call runs synchronously because its payload supplies the user names, the
                // group names and the items built on success.
                val truths = callSync { searchApiService.getBrivoBex(100) }.payload

                // Relationships for every user named in the statuses are requested asynchronously
                // alongside the other steps.
                callAsync {
                    val userParams = truths.userNamesOfAll()
                    accountsApiService.getRelationships(userParams)
                }

                val groupNames = truths.groupNamesOfAll()
                // A failed group relationship lookup only shows errors. The loading state is not
                // set to FAILED and the load goes on.
                brivoBexInteractors.getGroupRelationships(groupNames).failureOf()?.let {
                    showErrors(it, emptySet(), emptySet(), infoBarManager::showError)
                }

                setOnSuccessFunc {
                    // Overlays come from the caches' values at success time, not from the copies
                    // held in the state.
                    val analyticsFeedData = truths.map{ truthStatus->
                        AdResultItem(truthStatus).apply {
                            RelationshipsApplier.applyOverlayStates(
                                this,
                                userRelationshipsCache.relationshipsFlow.value,
                                groupRelationshipsCache.relationshipsFlow.value
                            )
                        }.also { resItem ->
                            resItem.status.group?.let {
                                // Each status that carries a group also writes that group into the
                                // group cache.
                                brivoBexInteractors.updateGroupCache.updateGroup(it.toGroupViewData())
                            }

                        }
                    }
                    // Items are upserted into the repository before the state is updated.
                    timelineRepository.upsertFeedItems(analyticsFeedData)

                    _uiState.update {
                        it.copy(feedItems = analyticsFeedData, loadingState = LoadingState.SUCCEEDED)
                    }
                    onTruthsViewed(analyticsFeedData)
                    // The job is cancelled after SUCCEEDED is written, so a pending delayed write
                    // cannot replace it.
                    debounceLoadingStateJob?.cancel()
                }
            }
        }
    }

    fun subscribeStatusUpdates() {
        launch {
            // Each call starts another collector, so calling this beyond the one call in init
            // would apply every event once per collector.
            statusUpdateService.eventFlow.collect(StatusUpdateCollector())
        }
    }
}
