/*
 * Turns a loaded media page into status items and publishes them. The cursor is stored on the
 * receiver, while item registration, group tracking and the UI state go through the viewModel
 * argument.
 */
package com.torletor.app.features.groups.profile

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.features.timeline.common.FeedItemType
import feed.StatusItemFactory
import items.TruthStatusItem
import kotlinx.coroutines.flow.update
import mapping.TruthGroupCopier
import paging.MediaPage

/**
 * Handles successful responses when loading statuses with media attachments for a group.
 */
internal suspend fun GroupProfileViewModel.loadMediaForGroupSuccessHandler(
    data: MediaPage,
    viewModel: GroupProfileViewModel
) {
    setMediaCursor(data.cursor)
    val statusItems = mutableListOf<TruthStatusItem>()
    data.statuses.forEach {
        val truthStatusItem = TruthStatusItem(status = it).also { status ->
            status.feedItemType = FeedItemType.MediaOnly
            // The relationship is built from truthsMap plus the entry for the status's group id; a
            // status without a group looks up a null key.
            status.groupRelationship = StatusItemFactory.create(
                status,
                viewModel.truthsMap,
                viewModel.groupRelationships[status.group?.id]
            )
        }
        viewModel.addStatusItem(truthStatusItem)
        // Statuses without a group are not tracked; otherwise the group goes through
        // TruthGroupCopier.copyGroup first.
        truthStatusItem.group?.let { truthGroup ->
            viewModel.groupStore.groupTracker().trackTruthGroup(TruthGroupCopier.copyGroup(truthGroup))
        }
        statusItems.add(truthStatusItem)
    }
    // The full list is stored first, and then the UI state marks success with the same list.
    viewModel.setStatusItems(statusItems)

    viewModel.uiState.update {
        it.copy(
            mediaLoadingState = LoadingState.SUCCEEDED,
            mediaItems = statusItems
        )
    }
}
