/*
 * Builds the first page of the group timeline and loads the pinned and regular pages.
 * appendGroupTimelineTruths resolves the page for its cursor and maps each given status to a group
 * timeline item. It places ads among the items, replaces all shown items and marks truths loading
 * as succeeded. Both loaders read the group id from uiState, so it must be set before they are
 * called.
 */
package com.torletor.app.features.groups.profile

import paging.MediaPage
import feeditems.StatusItemFactory
import feed.FeedStatusItem
import feed.TruthStatusItem
import results.ResultHolder
import results.ViewModelScope
import network.ApiResponse
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.app.features.timeline.common.FeedItemType
import kotlinx.coroutines.flow.update
import support.TruthGroupCopier

/**
 * Maps [truths] to group timeline items, inserts ads into them and replaces
 * the shown items with the result.
 */
context(viewModel@GroupProfileViewModel)
internal suspend fun appendGroupTimelineTruths(
    truths: List<TruthStatus>,
    commonViewModelScope: ViewModelScope,
    response: ResultHolder<MediaPage>
) {
    // The next-page load continues from this cursor.
    truthsCursor = TimelinePageResolver.resolve(commonViewModelScope, response).cursor
    // Unlike the next-page path, the given truths are mapped as they are, with no hidden filter.
    val newItems = truths.map {
        TruthStatusItem(it).apply {
            type = FeedItemType.GroupTruths
            interactionState = StatusItemFactory.create(
                this, truthItemFactoryMap, groupRelationshipMap[this.group?.id]
            )
            addItem(this)
            // Store a copy of the item's group
            this.group?.let { g ->
                storedDataManager.truthsTimelineData.add(TruthGroupCopier.copyWithGroup(g))
            }
        }
    }.toMutableList<FeedStatusItem>()
    adQueueManager.insertAds(
        TimelinePageResolver.resolve(commonViewModelScope, response).ids,
        TimelinePageResolver.resolve(commonViewModelScope, response).query,
        newItems
    )
    // Clearing first makes this a reset, so earlier items and the ads inserted among them are
    // dropped.
    itemsList.clear()
    itemsList.addAll(newItems)
    updateItems(itemsList.filterIsInstance<FeedStatusItem>())

    // The state is set only after the items are updated, so success follows the new list.
    uiState.update { it.copy(truthsLoadingState = LoadingState.SUCCEEDED) }
}

context(viewModel@GroupProfileViewModel)
internal suspend fun loadPinnedTruthsResult(): ApiResponse<MediaPage> {
    // The !! throws a NullPointerException if uiState has no group id yet.
    return groupsApiService().loadPinnedTruths(uiState.value.id!!, includeGroupPrivate = true)
}

context(viewModel@GroupProfileViewModel)
internal suspend fun loadTruthsResult(): ApiResponse<MediaPage> {
    return groupsApiService().loadTruths(uiState.value.id!!)
}
