/*
 * Merges one fetched page of truths into the profile state. It stores the page's link header and
 * wraps each truth as an AdResultItem with overlay state taken from current user and group
 * relationships. Only items not already listed are appended, and the load is then reported with
 * the given indexes and ad zone.
 */
package com.torletor.app.features.profile

import com.torletor.app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.lambdas.OverlayStateHelper
import app.teltavia.TeltaViaResult
import kotlinx.coroutines.flow.update

class ProcessFetchedTruths(private val model: UserProfileViewModel, private val result: TeltaViaResult, private val indexes: List<Int>) {
    suspend operator fun invoke() {
        UserProfileViewModel.updateLinkHeader(model, result.linkHeader)

        val adapted: List<AdResultItem> = result.truths.mapNotNull { s ->
            val item = AdResultItem(s).apply {
                overlayState = OverlayStateHelper.computeOverlayState(
                    truth = this,
                    users = model.uiState().value.userRelationships,
                    groups = model.uiState().value
                        .groupRelationships[status.group?.groupId],
                )
            }
            OverlayStateHelper.applyOverlayStates(item, model.uiState().value.userRelationships, model.uiState().value.groupRelationships)
            // Each truth that belongs to a group sends that group's view data to the group events
            // channel. trySend does not suspend.
            item.status.group?.let { model.groupEvents().channel().trySend(it.toGroupViewData()) }
            item
        }

        val current = model.uiState().value.truths
        // Deduplication depends on AdResultItem equality. For example, 10 current items and a page
        // of 20 with 5 already present give 15 new items and a merged size of 25.
        val newItems = adapted.filter { it !in current }
        UserProfileViewModel.truthsAdapterOf(model).submit(newItems)
        // The size is captured before merging, so the report gets the count prior to this page. It
        // also gets the full page size, adapted.size, rather than the new-item count.
        val previousSize = current.size
        val merged = current + newItems
        model.uiState().update { it.copy(truths = merged) }
        model.onTruthsViewed(adapted.filterIsInstance<TruthStatusState>())
        // Report the feed load
        UserProfileViewModel.reportFeedLoad(
            model,
            model.uiState().value.account?.userId ?: "",
            indexes,
            result.adZone,
            adapted.size,
            previousSize,
            UserProfileViewModel.ProfileFeedField.TRUTHS
        )
    }
}
