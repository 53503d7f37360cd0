/*
 * Holds the suggested-groups screen state and fills it from a first-page request and from
 * cursor-driven next-page requests. On creation it starts collecting the relationships cache into
 * the state, then loads the first page. Both loads share the loadingMore flag, so only one request
 * runs at a time. Each success stores the page cursor that the next load reads. Each loaded page
 * also triggers a relationship fetch for its group ids.
 */
package com.torletor.app.features.groups.suggested

import ads.AdImpressionManager
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.TruthGroup
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.GroupsRepository
import rumble.RumbleApiService
import suggestedgroups.SuggestedGroupsEvent
import suggestedgroups.SuggestedGroupsState
import app.actions.EngagementActions as BaseTimelineInteractors
import app.data.GroupsUpdateService
import updates.PageCursor
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

class SuggestedGroupsViewModel(
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val groupsRepository: GroupsRepository,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseViewModel<SuggestedGroupsEvent, SuggestedGroupsState>(
    statusApiService, rumbleApiService, groupsApiService,
    videoManager, infoBarManager, statusUpdateService,
    groupsUpdateService, adImpressionManager, baseTimelineInteractors
) {
    /**
     * A null cursor, or a cursor without nextPath, means there is no further page to request.
     */
    private var nextCursor: PageCursor? = null

    // Guards against starting a load while another one is still running
    private var loadingMore: Boolean = false

    /**
     * Seeded from the cache's current value so relationships show before the collector's first
     * emission.
     */
    private val _uiState: MutableStateFlow<SuggestedGroupsState> =
        MutableStateFlow(
            SuggestedGroupsState(
                relationships = groupRelationshipsCache.relationships.value
            )
        )

    override val uiState = _uiState

    init {
        launch {
            // The collector merges each cache emission into uiState, and this runs alongside the
            // first-page load started below.
            groupRelationshipsCache.relationships.collect(GroupRelationshipCollector(this@SuggestedGroupsViewModel))
        }
        loadSuggestedGroups()
    }

    fun saveGroup(group: TruthGroup) {
        groupsRepository.saveGroup(group)
    }

    fun removeSuggestedGroup(groupId: String) {
        doAndRemoveGroup(groupId) {
            // Publishes a fresh copy of the current group list
            _uiState.update { state -> state.copy(groups = state.groups.toMutableList()) }
        }
    }

    fun loadNextSuggestedGroups() {
        // Returns while either load is running, so a next-page request during the first-page load
        // is ignored.
        if (loadingMore) return
        nextCursor?.nextPath?.let { path ->
            loadingMore = true
            service
                .fetchSuggestedGroupsPage(path)
                .onSuccess { page ->
                    nextCursor = page.cursor
                    // Relationships are requested only for this page's ids, not for groups already
                    // shown.
                    fetchGroupRelationships(page.items.map { it.id })

                    _uiState.update { state ->
                        val combinedGroups = state.groups.plus(page.items)
                        // distinctBy keeps the first occurrence, so an already shown group wins:
                        // [a, b] plus page [b, c] gives [a, b, c] with the old b.
                        val uniqueGroups = combinedGroups.distinctBy { it.id }

                        state.copy(groups = uniqueGroups)
                    }

                    loadingMore = false
                }
                .onError { error ->
                    loadingMore = false
                    setInfoMessage(error.apiError)
                }
                .launchIn(this)
        }
    }

    fun loadSuggestedGroups(isRefreshing: Boolean = false) {
        if (loadingMore) return
        loadingMore = true
        // Cleared before the request so a next-page load cannot use a cursor from the previous
        // list.
        nextCursor = null
        _uiState.update { state ->
            state.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
        }

        service
            .fetchSuggestedGroups()
            .onSuccess { page ->
                nextCursor = page.cursor
                fetchGroupRelationships(page.items.map { it.id })

                _uiState.update { state ->
                    val uniqueGroups = page.items.distinctBy { it.id }

                    state.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = uniqueGroups
                    )
                }
                loadingMore = false
            }
            .onError { error ->
                _uiState.update { state ->
                    state.copy(loadingState = LoadingState.FAILED)
                }
                // Cleared on failure too, since otherwise every later load would return early.
                loadingMore = false
                setInfoMessage(error.apiError)
            }
            .launchIn(this)
    }

    /**
     * Returns the same injected cache whose emissions this model collects.
     */
    override fun getRelationshipsCache(): GroupRelationshipsCache {
        return groupRelationshipsCache
    }
}
