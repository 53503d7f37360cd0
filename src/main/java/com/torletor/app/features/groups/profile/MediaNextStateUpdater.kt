/*
 * Turns one fetched media page into media-only status items, registers each with the view model
 * and caches its group, then appends them to the UI state.
 */
package com.torletor.app.features.groups.profile

import C7.MediaPage
import E9.StatusItemFactory
import F9.TruthStatusItem
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.features.timeline.common.FeedItemType
import kotlinx.coroutines.flow.update
import t6.toCacheEntry

class MediaNextStateUpdater(
    private val viewModel: GroupProfileViewModel,
    private val page: MediaPage,
    private val model: GroupProfileViewModel,
) {
    operator fun invoke() {
        viewModel.mediaCursor = page.cursor()
        val items = page.items().map { status ->
            TruthStatusItem(status).apply {
                type = FeedItemType.MediaOnly
                // The relationship is built from the view model's truths map and the stored
                // relationship for the item's group id.
                relationship = StatusItemFactory.create(this, model.truthsMap, model.groupRelationships[group()?.id])
                model.addItem(this)
                group()?.also {
                    model.groupProfileInteractors.cache()
                        .add(it.toCacheEntry())
                }
            }
        }
        model.mediaItems = items.toList()
        // The new items are appended to those already in the UI state, and media loading is marked
        // as succeeded.
        model.uiState.update {
            it.copy(
                isMediaLoading = LoadingState.SUCCEEDED,
                mediaItems = it.mediaItems + items,
            )
        }
    }
}
