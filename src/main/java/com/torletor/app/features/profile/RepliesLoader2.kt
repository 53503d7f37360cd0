/*
 * Turns one fetched page of replies into feed items and publishes them. It stores the page's link
 * header, builds an item for each status with overlay states from the current relationship maps,
 * and caches each status's group. It then submits the items to the replies feed, marks them
 * viewed, records them in state as a successful load and asks for ads. Relationship maps are read
 * while each item is built, so relationships that arrive later do not change these items.
 */
package com.torletor.app.features.profile

import extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.lambdas.OverlayStateHelper
import app.teltavia.TeltaViaResult
import com.torletor.core.common.ui.loadingstate.LoadingState
import kotlinx.coroutines.flow.update

class RepliesLoader2(
    private val model: UserProfileViewModel,
    private val result: TeltaViaResult,
    private val acct: String,
    private val indexes: List<Int>,
) {
    suspend operator fun invoke() {
        model.updateRepliesLink(result.linkHeader)

        val items = result.truths.map { truth ->
            AdResultItem(truth, 6).apply {
                val status = truthStatus
                // The group relationship is looked up by the status's groupId, and it is null for
                // statuses without a group.
                this.overlayState = OverlayStateHelper.computeOverlayState(
                    this,
                    model._state.value.userRelationships,
                    status.group?.let { model._state.value.groupRelationships[it.groupId] },
                )
                OverlayStateHelper.applyOverlayStates(
                    this,
                    model._state.value.userRelationships,
                    model._state.value.groupRelationships
                )
                status.group?.let {
                    model.groupsRepository.groupCache.add(it.toGroupViewData())
                }
            }
        }

        model.repliesFeed.submit(items)

        // Only items that are also TruthStatusState are passed on, because mapNotNull drops the
        // rest.
        val stateUpdates = items
            .mapNotNull { it as? TruthStatusState }
        model.onTruthsViewed(stateUpdates)


        // truths is replaced with this page's items, not appended to.
        model._state.update {
            it.copy(
                repliesTabLoadingState = LoadingState.SUCCEEDED,
                truths = items
            )
        }

        // items.size tells loadAds how many items this page holds, alongside the given indexes and
        // the page's ad zone.
        model.loadAds(
            acct,
            indexes,
            result.adZone,
            items.size,
            feedField = UserProfileViewModel.ProfileFeedField.REPLIES
        )
    }
}
