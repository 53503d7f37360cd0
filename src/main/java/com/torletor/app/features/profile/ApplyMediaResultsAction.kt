/*
 * Turns a fetched media page into profile UI items. For each status it builds an AdResultItem,
 * computes that item's visibility overlay from the user and group relationships in the view
 * model's state, and saves any attached group to the group repository. The finished items go to
 * the adapter. The raw statuses and next cursor go to the profile-media page cache. The
 * TruthStatusState items are reported as viewed. Finally the state's media tab is marked
 * succeeded.
 */
package com.torletor.app.features.profile

import app.messaging.StatusPageCache
import com.torletor.core.common.ui.loadingstate.LoadingState
import extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import kotlinx.coroutines.flow.updateAndGet
import app.lambdas.OverlayStateHelper
import app.teltavia.TeltaViaResult

/**
 * Applies the results of [FetchMediaListRequest] to the UI.
 */
class ApplyMediaResultsAction(
    private val model: UserProfileViewModel,
    private val result: TeltaViaResult,
    private val accountId: String,
) {
    suspend operator fun invoke() {
        // Update the pagination cursor.
        UserProfileViewModel.applyLinkHeader(model, result.linkHeader)

        val uiItems = mutableListOf<AdResultItem>()

        result.truths.forEach { status ->

            val item = AdResultItem(status)

            // Relationships are read again from the state flow for each status, so every item uses
            // whatever the state holds at that moment.
            val userRelationships = model.stateFlow().value.userRelationships

            // Looked up by the status's groupId below; a status without a group, or with no stored
            // entry, passes null.
            val groupRelationships = model.stateFlow().value.groupRelationships

            // compute and store visibility overlay status for each truth
            val overlayState =
                OverlayStateHelper.computeOverlayState(
                    item,
                    userRelationships,
                    groupRelationships[item.status.group?.groupId],
                )
            item.setOverlayState(overlayState)

            OverlayStateHelper.applyOverlayStates(
                item,
                model.stateFlow().value.userRelationships,
                model.stateFlow().value.groupRelationships,
            )

            // Only statuses that carry a group write to the repository; the rest skip this block.
            item.status.group?.run {
                model.useCases().groupRepository().save(toGroupViewData())
            }

            uiItems.add(item)
        }

        UserProfileViewModel.adapterOf(model).submit(uiItems)

        // Populate the profile-media page cache.
        UserProfileViewModel.pageCacheOf(model).replacePage(
            key   = StatusPageCache.CacheKey.ProfileMediaKey(accountId),
            items = result.truths,
            nextMaxId = result.linkHeader?.next,
        )

        // Only items that are TruthStatusState instances are passed on, so other item kinds are
        // not marked viewed.
        model.onTruthsViewed(uiItems.filterIsInstance<TruthStatusState>())

        // Replaces the media list with this page rather than appending to it.
        model.stateFlow().updateAndGet { curState ->
            curState.copy(
                mediaTabLoadingState = LoadingState.SUCCEEDED,
                media                = uiItems,
            )
        }
    }
}
