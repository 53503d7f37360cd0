package com.torletor.app.features.managefeeds.groups

import com.torletor.app.R
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import viewmodel.BaseViewModel
import app.data.GroupsUpdateService
import services.PageInfo
import app.preferences.PreferencesManager
import app.data.StatusEventEmitter as StatusUpdateService
import groupsdata.GroupRelationshipsCache
import groupsdata.GroupsApiService
import groupsfeed.GroupsEvent
import groupsfeed.GroupsUiState
import player.ExoPlayerPool
import report.ReportApiService
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import rumble.RumbleApiService
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import requests.RequestScope

/**
 * The [EditGroupsFeedViewModel] class backs the screen for editing the groups feed.
 * It lists the user's groups together with their relationships and keeps the
 * "Only show member groups statuses" setting in sync with the preferences.
 */
class EditGroupsFeedViewModel(
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val preferencesManager: PreferencesManager,
    statusApiService: StatusApiService,
    reportApiService: ReportApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    exoPlayerPool: ExoPlayerPool,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
) : BaseViewModel<GroupsEvent, GroupsUiState>(
    statusApiService = statusApiService,
    reportApiService = reportApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    exoPlayerPool = exoPlayerPool,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService
) {
    override val groupRelationshipsCacheProperty: GroupRelationshipsCache
        get() = groupRelationshipsCache

    override val preferencesManagerProperty: PreferencesManager
        get() = preferencesManager

    private var groupsPage: PageInfo? = null

    /**
     * Seeded from the cache and the stored preference so the first state is already filled before
     * the collectors below emit. showAllGroupStatuses is always the inverse of the stored flag.
     */
    private val uiState = MutableStateFlow(
        GroupsUiState(
            relationships = groupRelationshipsCache.relationships.value,
            showAllGroupStatuses = !preferencesManager.showOnlyMemberGroupStatuses()
        )
    )

    override val uiStateProperty: MutableStateFlow<GroupsUiState>
        get() = uiState

    init {
        launch {
            preferencesManager.showOnlyMemberGroupStatusesFlow().collect { flag ->
                uiState.update { it.copy(showAllGroupStatuses = !flag) }
            }
        }
        launch {
            groupRelationshipsCache.relationships.collect {
                // Incoming relationships replace the ones already held, so entries removed from the
                // cache are dropped as well.
                uiState.update { state -> state.copy(relationships = it) }
            }
        }
        // Started after both collectors are launched.
        fetchGroups()
    }

    /**
     * Update the [GroupsUiState] and fetch my groups only
     */
    fun fetchGroups(refresh:Boolean=false) {
        RequestScope.execute(this) {
            onStart {
                uiState.update {
                    it.copy(loadingState = if (refresh) LoadingState.REFRESHING else LoadingState.LOADING)
                }
            }
            onFailure {
                uiState.update { it.copy(loadingState = LoadingState.FAILED) }
                infoBarManager.show(R.string.error_generic)
            }
            val page = request {
                groupsApiService.fetchMyGroups()
            }
            request {
                // Ids are deduplicated so each group's relationship is requested once, even when
                // the page repeats a group.
                groupsApiService.fetchRelationships(page.items.map { it.id }.distinct())
            }
            onSuccess {
                // The cursor is only stored on success, so a failed refresh keeps the previous
                // cursor for fetchMoreGroups.
                groupsPage = page.page
                val uniqueGroups = page.items.distinctBy { it.id }
                uiState.update {
                    it.copy(loadingState = LoadingState.SUCCEEDED, groups = uniqueGroups)
                }
            }
        }
    }

    /**
     * Fetch the next page of groups, if there is a cursor for it
     */
    fun fetchMoreGroups() {
        // With no stored page or no next cursor, this returns without a request, so it does
        // nothing before the first fetchGroups has succeeded.
        val cursor = groupsPage?.nextCursor() ?: return
        RequestScope.execute(this) {
            val page = request {
                groupsApiService.fetchGroupsPage(cursor)
            }
            request {
                groupsApiService.fetchRelationships(page.items.map { it.id }.distinct())
            }
            onSuccess {
                groupsPage = page.page

                // distinctBy keeps the first occurrence, so a group present in both lists keeps
                // the copy already shown, and the new page's groups come after the ones
                // already shown.
                uiState.update {
                    val uniqueGroups =
                        (it.groups + page.items).distinctBy { group -> group.id }

                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = uniqueGroups
                    )
                }
            }
        }
    }

    /**
     * Update the "Only show member group statuses" setting of the user through the API
     */
    fun onShowOnlyMemberGroupStatuses(flag: Boolean) {
        RequestScope.execute(this) {
            call {
                userApiService.update {
                    setShowOnlyMemberGroupStatuses(flag)
                }
            }
            onSuccess {
            }
        }
    }
}
