/*
 * Applies one page of media statuses from a TeltaViaResult to the profile view model. It saves the
 * page's link header and builds an AdResultItem for each status, with overlay state taken from the
 * current relationship maps. Each status's group is added to the group cache. Unseen items are
 * appended to media and sent to the feed adapter, and the raw page is also written to the status
 * page cache.
 */
package com.torletor.app.features.profile

import app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.lambdas.OverlayStateHelper
import app.messaging.StatusPageCache
import app.teltavia.TeltaViaResult
import kotlinx.coroutines.flow.update

suspend fun applyMediaPage(model: UserProfileViewModel, result: TeltaViaResult) {
    // The link header is stored first, so it is updated even if the page adds nothing new.
    model.updateMediaLink(result.linkHeader)

    val initialItems =
        result.truths.map { status ->
            AdResultItem(status).apply {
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

    // Existing entries are skipped, so only unseen items are appended and reported as viewed; the
    // adapter gets the full media list.
    val newAds = initialItems.filterNot { it in model.state.value.media }
    val updatedMedia = model.state.value.media + newAds

    model.state.update { it.copy(media = updatedMedia) }

    model.feedAdapter().submitList(updatedMedia)

    // The cache receives every status on the page, not only the unseen ones, along with the
    // next-page link under this user's media key. With no account or user id, the cache is not
    // written.
    model.state.value.account?.userId?.let { userId ->
        model.statusPageCache().appendPage(
            StatusPageCache.CacheKey.ProfileMediaKey(userId),
            result.truths,
            result.linkHeader?.next
        )
    }

    model.onTruthsViewed(newAds)
}
