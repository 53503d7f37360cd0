/*
 * Merges one fetched replies page into profile state: statuses are wrapped with overlay states
 * from current relationships, their groups cached, unseen ones appended to UI state and feed, then
 * views reported and ads inserted.
 */
package com.torletor.app.features.profile

import extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import kotlinx.coroutines.flow.update
import app.lambdas.OverlayStateHelper
import app.teltavia.TeltaViaResult

private fun repliesApplier(model: UserProfileViewModel, result: TeltaViaResult, indexes: List<Int>) {
    // Stored first so the next replies request follows this page's link.
    model.setRepliesNextLink(result.linkHeader)
    val truths = result.truths

    val adResultItems = truths.mapTo(mutableListOf()) {
        AdResultItem(it).apply {
            val urs = model.uiState().value.userRelationships
            val grs = model.uiState().value.groupRelationships
            this.setOverlayState(OverlayStateHelper.computeOverlayState(this, urs, status.group?.let { group -> grs[group.groupId] }))
            OverlayStateHelper.applyOverlayStates(this, model.uiState().value.userRelationships, model.uiState().value.groupRelationships)
            status.group?.let { group ->
                model.groupRepository().cache().add(group.toGroupViewData())
            }
        }
    }

    // Read before the update so previousCount is the pre-append size.
    val originalValues = model.uiState().value.replies

    // Items already in replies (by equality) are skipped, so a repeated page appends nothing.
    val adResultItemsToUse = adResultItems.filterNot {
        model.uiState().value.replies.contains(it)
    }

    val updatedReplies = model.uiState().value.replies + adResultItemsToUse
    model.uiState().update {
        it.copy(replies = updatedReplies)
    }

    (model.repliesFeed()).addItems(adResultItemsToUse)

    val itemsToOpen = adResultItems.filterIsInstance<TruthStatusState>()
    model.onTruthsViewed(itemsToOpen)

    // Example: 20 prior replies and a 10-item page with 2 repeats give replacedCount 8 and
    // previousCount 20.
    model.insertAds(
        userId = model.uiState().value.account?.userId.orEmpty(),
        indexes = indexes,
        adZone = result.adZone,
        replacedCount = adResultItemsToUse.size,
        previousCount = originalValues.size,
        UserProfileViewModel.ProfileFeedField.REPLIES,
    )
}
