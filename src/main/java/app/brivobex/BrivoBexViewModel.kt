package app.brivobex

import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
import app.common.base.LegacyTimelineViewModel
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import extension.groupNamesOfAll
import extension.toGroupViewData
import extension.userNamesOfAll
import app.feed.items.AdResultItem
import feeditems.RelationshipsApplier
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
import app.data.FeedUpdater
import app.data.StatusEvent
import app.data.StatusEventEmitter
import timeline.TimelineRepository
import app.video.player.VideoPlayerManager

class BrivoBexViewModel(
    private val searchApiService: SearchApiService,
    private val statusUpdateService: StatusEventEmitter,
    private var userRelationshipsCache: UserRelationshipsCache,
    private var groupRelationshipsCache: GroupRelationshipStore,
    private val timelineRepository: TimelineRepository,
    private val brivoBexInteractors: BrivoBexInteractors,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarController,
) : LegacyTimelineViewModel<BrivoBexUiState, BrivoBexState>(
    videoManager,
    infoBarManager
) {

    /**
     * Exposes the injected cache unchanged so the base class works on the same instance this
     * ViewModel observes.
     */
    override fun getGroupRelationshipsCache(): GroupRelationshipStore = groupRelationshipsCache

    override fun getUserRelationshipsCache(): UserRelationshipsCache = userRelationshipsCache

    /**
     * Seeded from the caches' current values so the first state already carries relationships
     * before the collectors below emit.
     */
    private val uiState =
        MutableStateFlow(
            BrivoBexState(
                userRelationships = userRelationshipsCache.relationshipsFlow.value,
                groupRelationships = groupRelationshipsCache.relationshipsFlow.value
            )
        )

    override fun getStateFlow(): MutableStateFlow<BrivoBexState> = uiState

    init {
        // The first load is debounced, so a fast response never flashes the loading indicator.
        getBrivoBex(isRefreshing = false, debounceLoadingState = true)
        subscribeStatusUpdates()
        // These collectors run for the ViewModel's lifetime and mirror every cache emission into
        // the state.
        launch {
            userRelationshipsCache.relationshipsFlow.collect(UserRelationshipsUpdater())
        }
        launch {
            groupRelationshipsCache.relationshipsFlow.collect(GroupRelationshipsUpdater())
        }
    }

    private inner class StatusUpdateCollector : FlowCollector<StatusEvent> {
        override suspend fun emit(value: StatusEvent) {
            // Null entries are dropped before the event is applied, and the result replaces the
            // whole feed list.
            val updatedItems = FeedUpdater.applyStatusEvent(value, uiState.value.feedItems.filterNotNull())
            uiState.update {
                it.copy(feedItems = updatedItems)
            }
        }
    }

    private inner class UserRelationshipsUpdater : FlowCollector<Map<String, UserRelationship>> {
        override suspend fun emit(value: Map<String, UserRelationship>) = uiState.update {
            it.copy(userRelationships = value)
        }
    }

    private inner class GroupRelationshipsUpdater : FlowCollector<Map<String, GroupRelationship?>> {
        override suspend fun emit(value: Map<String, GroupRelationship?>) = uiState.update {
            it.copy(groupRelationships = value)
        }
    }

    fun getBrivoBex(isRefreshing: Boolean = false, debounceLoadingState: Boolean = false) {
        viewModelScope.launch {
            var debounceLoadingStateJob: Job? = null

            // Shows the loading state only when loading takes longer than the delay
            if (debounceLoadingState)
                launch {
                    delay(300L)
                    uiState.update {
                        it.copy(loadingState = if(isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
                    }
                }.let { debounceLoadingStateJob = it }
            else uiState.update {
                it.copy(loadingState = if(isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
            }

            ApiCalls.apiCallsSync(this@BrivoBexViewModel) {
                setOnErrorFunc { errorResult ->
                    debounceLoadingStateJob?.cancel()
                    uiState.update {
                        it.copy(loadingState = LoadingState.FAILED)
                    }
                    onError(errorResult.error)
                }

                val truths = callSync { searchApiService.getBrivoBex(100) }.payload

                // Runs alongside the following steps. The success block only uses the cached
                // relationships, not this call's result directly.
                callAsync {
                    val userParams = userNamesOfAll(truths)
                    getAccountsApiService().fetchRelationships(userParams)
                }

                val groupNames = groupNamesOfAll(truths)
                brivoBexInteractors.getGroupRelationships()(groupNames).getOrHandle {
                    onError(it)
                }

                setOnSuccessFunc {
                    val analyticsFeedData = truths.map{ truthStatus->
                        AdResultItem(truthStatus, 6).apply {
                            // Relationships are read from the caches at success time. Later
                            // changes reach the UI through the relationship collectors, not
                            // through these items.
                            RelationshipsApplier.applyRelationships(
                                this,
                                userRelationshipsCache.relationshipsFlow.value,
                                groupRelationshipsCache.relationshipsFlow.value
                            )
                        }.also { resItem ->
                            resItem.status.group?.let {
                                brivoBexInteractors.updateGroupCache(it.toGroupViewData())
                            }

                        }
                    }
                    // The same list is stored in the repository and published to the UI state, so
                    // both hold identical items.
                    timelineRepository.upsertFeedItems(analyticsFeedData)

                    uiState.update {
                        it.copy(feedItems = analyticsFeedData, loadingState = LoadingState.SUCCEEDED)
                    }
                    onTruthsViewed(analyticsFeedData)
                    // Cancelling here keeps the delayed job from switching a finished load back to
                    // LOADING or REFRESHING. If the load ended within the 300 ms, the loading
                    // state is never shown at all.
                    debounceLoadingStateJob?.cancel()
                }
            }
        }
    }

    fun subscribeStatusUpdates() {
        launch {
            statusUpdateService.events().collect(StatusUpdateCollector())
        }
    }
}
