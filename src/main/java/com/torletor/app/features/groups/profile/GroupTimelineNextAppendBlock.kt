/*
 * Appends the next page of the group timeline to the shown items. The page is resolved from the
 * response, and its cursor is kept for the following load. Visible statuses become group timeline
 * items with interaction state, are registered, and have group copies stored. Ads are then placed
 * among them before they join itemsList and the view is refreshed.
 */
package com.torletor.app.features.groups.profile

import feeditems.StatusItemFactory
import feed.FeedStatusItem
import feed.TruthStatusItem
import results.ResultHolder
import results.ViewModelScope
import com.torletor.app.features.timeline.common.FeedItemType
import support.TruthGroupCopier
import paging.MediaPage

context(viewModel@GroupProfileViewModel)
internal suspend fun appendGroupTimelineNext(
    commonViewModelScope: ViewModelScope,
    response: ResultHolder<MediaPage>
) {
    // This cursor is what the page after this one continues from.
    truthsCursor = NextTimelinePageResolver.resolve(commonViewModelScope, response).cursor

    NextTimelinePageResolver.resolve(commonViewModelScope, response)
        .statuses.filter { it.hidden == false }
        .map {
            TruthStatusItem(it).apply {
                type = FeedItemType.GroupTruths
                interactionState = StatusItemFactory.create(
                    this, truthItemFactoryMap, groupRelationshipMap[this.group?.id]
                )
                addItem(this)
                this.group?.let { g ->
                    storedDataManager.truthsTimelineData.add(TruthGroupCopier.copyWithGroup(g))
                }
            }
        }.toMutableList<FeedStatusItem>().also {
            adQueueManager.insertAds(
                NextTimelinePageResolver.resolve(commonViewModelScope, response).ids,
                NextTimelinePageResolver.resolve(commonViewModelScope, response).query,
                it
            )
            // New items go after the existing ones; the first page clears the list instead.
            itemsList.addAll(it)
            updateItems(itemsList.filterIsInstance<FeedStatusItem>())
        }
}
