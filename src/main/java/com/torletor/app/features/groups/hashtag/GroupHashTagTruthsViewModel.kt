/*
 * Shows the posts that carry one hashtag inside one group, taking both from saved navigation args,
 * and pages through them with a cursor. loadTruths fetches the first page and replaces the list,
 * while loadNextPage appends later pages. Both turn each status into a TruthStatusItem carrying
 * relationship data and register it with the base view model. A loading flag shared by both drops
 * any call made while a load is running, and nextCursor carries the paging position from one load
 * to the next. Both relationship caches are collected into uiState while the view model lives.
 */
package com.torletor.app.features.groups.hashtag

import ads.AdImpressionManager
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.app.features.timeline.common.FeedItemType
import feed.TruthStatusItem
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.GroupHashTagTruthsInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.toGroupModel
import relationships.UserRelationshipsCache
import rumble.RumbleApiService
import scope.ViewModelScope
import state.GroupHashTagTruthsEvent
import state.GroupHashTagTruthsState
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.StatusItemFactory
import updates.Cursor
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

/**
 * Passes its services to the base class and overrides the two relationship caches the base class
 * declares.
 */
class GroupHashTagTruthsViewModel(
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val userRelationshipsCache: UserRelationshipsCache,
    private val groupHashTagTruthsInteractors: GroupHashTagTruthsInteractors,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseViewModel<GroupHashTagTruthsEvent, GroupHashTagTruthsState>(
    statusApiService = statusApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    videoManager = videoManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupsUpdateService = groupsUpdateService,
    adImpressionManager = adImpressionManager,
    baseTimelineInteractors = baseTimelineInteractors
) {

    /**
     * The group id and hashtag used by the first-page fetch come from here.
     */
    private val savedArgs = GroupHashTagTruthsArgs(savedStateHandle)
    /**
     * Cursor of the last loaded page; null before the first page arrives or after a reset, which
     * makes loadNextPage do nothing.
     */
    private var nextCursor: Cursor? = null
    /**
     * Set when either load starts and cleared on success or error, so overlapping calls are
     * dropped rather than queued.
     */
    private var loading = false

    /**
     * Starts in LOADING with a snapshot of both caches' current values, so the state holds
     * relationship data before the collectors below emit.
     */
    override val uiState = MutableStateFlow(
        GroupHashTagTruthsState(
            hashTag = savedArgs.hashTag,
            loadingState = LoadingState.LOADING,
            groupRelationships = groupRelationshipsCache.flow.value,
            userRelationships = userRelationshipsCache.flow.value,
            hashtagGroup = initialHashTag()
        )
    )

    init {
        // Each emission is added onto the relationships already in state with +, not substituted
        // for them.
        launch {
            userRelationshipsCache.flow.collect { relationships ->
                uiState.update { currentState ->
                    currentState.copy(userRelationships = currentState.userRelationships + relationships)
                }
            }
        }

        launch {
            groupRelationshipsCache.flow.collect { relationships ->
                uiState.update { currentState ->
                    currentState.copy(groupRelationships = currentState.groupRelationships + relationships)
                }
            }
        }

        subscribeToUpdates()
        loadTruths()
    }

    fun loadNextPage() {
        if (loading) return
        val cursor = nextCursor ?: return
        val cursorString = cursor.next ?: return
        loading = true
        with(ViewModelScope) {
            launchScope {
                // A failed request below ends the page load
                onApiError { failure ->
                    loading = false
                    showError(failure.error)
                }

                val page = request {
                    repository().getTruths(cursorString)
                }
                // User relationships for the new page's authors are requested before any item is
                // built.
                requestUnit {
                    accountsApiService().getRelationships(extractUserIds(page.items))
                }
                // A failed group-relationship fetch only shows an error; the page is still added.
                groupHashTagTruthsInteractors.groupRelationshipsFetcher().fetch(extractGroupIds(page.items)).errorOrNull()?.let {
                    showError(it)
                }

                // Item building and list changes run inside post, after the requests above have
                // returned.
                post {
                    nextCursor = page.cursor
                    val items = page.items.map { status ->
                        TruthStatusItem(status).apply {
                            feedType = FeedItemType.GroupTruths
                            // The relationship combines user relationships with the group entry
                            // keyed by the post's group id; a post without a group looks up a null
                            // key.
                            truthRelationship = StatusItemFactory.create(
                                this,
                                userRelationships(),
                                groupRelationships()[truthGroup?.id]
                            )
                            addTruthItem(this)
                            truthGroup?.also { group ->
                                groupHashTagTruthsInteractors.copier().copy(group.toGroupModel())
                            }
                        }
                    }
                    // Appends to the existing list, whereas loadTruths clears it first.
                    truthItems().addAll(items)
                    onTruthsLoaded(items)
                    loading = false
                }
            }
        }
    }

    fun loadTruths(isRefreshing: Boolean = false) {
        if (loading) return
        loading = true
        // With the cursor cleared, loadNextPage stays inert until the fresh first page sets it
        // again.
        nextCursor = null
        // isRefreshing true shows REFRESHING instead of LOADING; both end in SUCCEEDED or FAILED
        // below.
        uiState.update { currentState ->
            currentState.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
        }
        launch {
            val result = groupHashTagTruthsInteractors.truthsFetcher().fetch(savedArgs.groupId, savedArgs.hashTag)
            // On failure the state becomes FAILED, and getOrNull on the next line yields null,
            // ending the coroutine with the old list untouched.
            result.errorOrNull()?.let {
                loading = false
                uiState.update { currentState ->
                    currentState.copy(loadingState = LoadingState.FAILED)
                }
                showError(it)
            }
            val page = result.getOrNull() ?: return@launch
            nextCursor = page.cursor
            val items = page.items.map { status ->
                TruthStatusItem(status).apply {
                    feedType = FeedItemType.GroupTruths
                    truthRelationship = StatusItemFactory.create(
                        this,
                        userRelationships(),
                        groupRelationships()[truthGroup?.id]
                    )
                    addTruthItem(this)
                    truthGroup?.also { group ->
                        groupHashTagTruthsInteractors.copier().copy(group.toGroupModel())
                    }
                }
            }
            // The old list is cleared only once a new page has arrived, so a failed refresh keeps
            // what was shown.
            truthItems().apply {
                clear()
                addAll(items)
            }
            onTruthsLoaded(items)
            uiState.update { currentState ->
                currentState.copy(loadingState = LoadingState.SUCCEEDED)
            }
            // loading is released before group relationships are fetched, so paging can start
            // while that request is still running.
            loading = false
            // Unlike loadNextPage, group relationships are fetched only after the items are built
            // and published, and a failure here leaves loadingState at SUCCEEDED.
            groupHashTagTruthsInteractors.groupRelationshipsFetcher().fetch(extractGroupIds(page.items)).errorOrNull()?.let {
                showError(it)
            }
        }
    }
}
