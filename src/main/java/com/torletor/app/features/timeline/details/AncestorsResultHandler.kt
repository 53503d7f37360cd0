/*
 * Turns a fetched ancestors page into feed items marked as ancestors, stores the page's paging
 * state, and adds the items to the view model's UI state and to its top and bottom item lists.
 */
package com.torletor.app.features.timeline.details

import media.MediaPage
import feed.TruthStatusItem
import results.PageResult
import results.ViewModelScope
import util.toGroupRecord
import com.torletor.app.features.timeline.common.FeedItemType
import kotlinx.coroutines.flow.update

/**
 * Handler that processes the result of the ancestors page fetch.
 */
class AncestorsResultHandler(
    private val model: TruthDetailViewModel,
    private val scope: ViewModelScope,
    private val pageResult: PageResult<MediaPage>,
) {
    operator fun invoke() {
        model.setAncestorsPaging(pageResult.toPage(scope).paging)

        val feedItems =
            pageResult.toPage(scope).items.map { status ->
                val item = TruthStatusItem(status)
                item.setItemType(FeedItemType.Ancestor)
                // When an item carries a group, that group is passed to the group interactor's
                // addGroup as the item is mapped.
                item.group?.let { group ->
                    model.truthDetailInteractors.groupInteractor().addGroup(group.toGroupRecord())
                }
                item
            }

        // New ancestors go before the existing ones, so a page of [A, B] added to existing [C]
        // gives [A, B, C].
        model.uiState.update { state ->
            state.copy(ancestors = feedItems + state.ancestors)
        }

        model.setTopItems(feedItems)
        model.setBottomItems(feedItems)
    }
}
