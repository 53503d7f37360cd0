/*
 * Shows the user's muted conversations as a paged timeline, building on the shared timeline view
 * model. State lives in pages, which combines the cached user and group relationships with the
 * loading state and the items. The first page is fetched from init; getMutedConversations replaces
 * the list, and getNextMutedConversations appends the page named by the stored cursor. Both share
 * the fetching flag, so only one request runs at a time. Both follow the same steps: fetch the
 * statuses, request account relationships, load groups, then turn each status into an item.
 */
package com.torletor.app.features.usersettings.mutes

import A7.UserSettingsService
import base.BaseTimelineViewModel
import Ca.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import F9.TruthStatusItem
import Q6.ViewModelScope
import Wc.launch
import Zc.MutableStateFlow
import Zc.update
import app.data.GroupsUpdateService
import a7.PageCursor
import app.data.StatusEventEmitter as StatusUpdateService
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.app.features.timeline.common.FeedItemType
import d7.AdImpressionManager
import i6.InfoBarManager
import i7.GroupRelationshipsCache
import i7.GroupsApiService
import ra.MutedConversationsEvent
import ra.MutedConversationsInteractors
import ra.MutedConversationsState
import t6.toGroupUpdate
import u7.RumbleApiService

class MutedConversationsViewModel(
    private val userSettingsApiService: UserSettingsService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    videoManager: VideoManager,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    val mutedConversationsInteractors: MutedConversationsInteractors,
) : BaseTimelineViewModel<MutedConversationsEvent, MutedConversationsState>(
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
     * Cursor saved from the last successful page; getNextMutedConversations does nothing while it
     * or its cursor is null.
     */
    private var nextPage: PageCursor? = null

    // Guards against starting a request while another one is running
    private var fetching = false

    /**
     * Seeded with whatever the relationship caches hold at construction time, so the first state
     * does not wait for the collectors below.
     */
    override val pages = MutableStateFlow(
        MutedConversationsState(
            userRelationships = userRelationshipsCache.relationships.value,
            groupRelationships = groupRelationshipsCache.relationships.value,
            items = initialItems()
        )
    )

    init {
        initTimeline()

        // Each emission from the cache is combined with the relationships already in state rather
        // than replacing them, so entries added earlier are kept.
        launch {
            userRelationshipsCache.relationships.collect { newRelationships ->
                pages.update { current ->
                    current.copy(
                        userRelationships = current.userRelationships + newRelationships
                    )
                }
            }
        }
        launch {
            groupRelationshipsCache.relationships.collect { relationships ->
                pages.update { current ->
                    current.copy(
                        groupRelationships = current.groupRelationships + relationships
                    )
                }
            }
        }

        // Runs after the timeline is initialised and the collectors are launched, so the first
        // page loads as soon as the view model exists.
        getMutedConversations(isRefreshing = false)
    }

    /**
     * isRefreshing only chooses which loading state is shown: REFRESHING when true, LOADING
     * otherwise.
     */
    fun getMutedConversations(isRefreshing: Boolean = false) {
        if (fetching) return
        fetching = true
        // Cleared before the request so a failed refresh leaves no stale cursor; until a load
        // succeeds, getNextMutedConversations finds no cursor and returns early.
        nextPage = null

        pages.update {
            it.copy(
                loadingState = if (isRefreshing) {
                    LoadingState.REFRESHING
                } else {
                    LoadingState.LOADING
                }
            )
        }

        with(ViewModelScope) {
            execute {
                // Marks the load as FAILED and releases the fetching flag so a retry can run;
                // without resetting the flag, every later call would stop at the guard.
                onError { response ->
                    val error = response.error
                    pages.update { it.copy(loadingState = LoadingState.FAILED) }
                    fetching = false
                    showApiError(error)
                }

                val result = request {
                    userSettingsApiService.mutedConversations()
                }

                val accountIds = accountIdsOf(result.items)
                // Relationships for the accounts found in the returned statuses are requested, but
                // the result is not read here.
                requestQuietly {
                    accountsApiService.getUserRelationships(accountIds)
                }

                val groupIds = groupIdsOf(result.items)
                // A failure to load groups is only shown to the user; it does not stop the items
                // from being built.
                mutedConversationsInteractors.loader.load(groupIds).errorOrNull()?.let { error ->
                    showApiError(error)
                }

                onLoaded {
                    val items = result.items.map { status ->
                        TruthStatusItem(status).also { item ->
                            item.feedItemType = FeedItemType.MutedConversation
                            prepareItem(item)
                            // Each item that carries a group passes it to the group updater as a
                            // group update.
                            item.group?.let {
                                mutedConversationsInteractors.groupUpdater.update(it.toGroupUpdate())
                            }
                        }
                    }

                    nextPage = result.nextPage
                    // Replaces the list instead of appending: if 20 items were shown and a refresh
                    // returns 15, feedItems ends with those 15.
                    feedItems.clear()
                    feedItems.addAll(items)
                    onItemsAdded(items)
                    pages.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                    fetching = false
                }
            }
        }
    }

    /**
     * Loads the page after the last one, and only when no request is running and a cursor was
     * stored.
     */
    fun getNextMutedConversations() {
        if (fetching) return

        nextPage?.cursor?.let { cursor ->
            fetching = true

            with(ViewModelScope) {
                execute {
                    // Unlike the first load, a failed page leaves the loading state alone and
                    // keeps nextPage, so the next call tries the same cursor again.
                    onError { response ->
                        val error = response.error
                        fetching = false
                        showApiError(error)
                    }

                    val result = request {
                        userSettingsApiService.mutedConversationsPage(cursor)
                    }

                    val accountIds = accountIdsOf(result.items)
                    requestQuietly {
                        accountsApiService.getUserRelationships(accountIds)
                    }

                    val groupIds = groupIdsOf(result.items)
                    mutedConversationsInteractors.loader.load(groupIds).errorOrNull()?.let { error ->
                        showApiError(error)
                    }

                    onLoaded {
                        val items = result.items.map { status ->
                            TruthStatusItem(status).also { item ->
                                item.feedItemType = FeedItemType.MutedConversation
                                prepareItem(item)
                                item.group?.let {
                                    mutedConversationsInteractors.groupUpdater.update(it.toGroupUpdate())
                                }
                            }
                        }

                        nextPage = result.nextPage
                        // Appends: with 20 items shown and a page of 20, feedItems holds 40, and
                        // nextPage moves to the cursor of the new page.
                        feedItems.addAll(items)
                        onItemsAdded(items)
                        fetching = false
                    }
                }
            }
        }
    }
}
