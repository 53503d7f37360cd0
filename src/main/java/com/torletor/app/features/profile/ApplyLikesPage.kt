/*
 * Applies one fetched page of liked statuses to the profile view model. It saves the page's link
 * and wraps each status in an AdResultItem, with overlay state taken from the current relationship
 * maps. Each status's group is added to the group cache. Unseen items are appended to likes, and
 * the whole list goes to the feed adapter.
 */
package com.torletor.app.features.profile

import app.feed.items.AdResultItem
import app.extension.toGroupViewData
import app.lambdas.OverlayStateHelper
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update

suspend fun applyLikesPage(
    model: UserProfileViewModel,
    data: PagedResponse<List<TruthStatus>>
) {
    // The link is saved before any item is built, so it changes even when every status on the page
    // is already in likes.
    model.updateLikesLink(data.link)

    val initialItems =
        data.payload.map { status ->
            AdResultItem(status).apply {
                // For a status without a group, the group-relationship lookup uses a null key.
                overlayState = OverlayStateHelper.computeOverlayState(
                    this,
                    model.state.value.userRelationships,
                    model.state.value.groupRelationships[this.status.group?.groupId]
                )
                OverlayStateHelper.applyOverlayStates(
                    this,
                    model.state.value.userRelationships,
                    model.state.value.groupRelationships
                )
                this.status.group?.let { model.groupCache().store.add(it.toGroupViewData()) }
            }
        }

    // Statuses already in likes are dropped, so a repeated page adds nothing. The adapter gets the
    // full likes list and onTruthsViewed gets only this page's new items.
    val newAds = initialItems.filterNot { it in model.state.value.likes }
    val updatedLikes = model.state.value.likes + newAds

    model.state.update { it.copy(likes = updatedLikes) }

    model.feedAdapter().submitList(updatedLikes)

    // Only this page's unseen items are reported, never the whole list.
    model.onTruthsViewed(newAds)
}
