/*
 * Converts one page of liked statuses into feed items and shows them. The page's link is stored
 * first. Each status becomes an AdResultItem with overlay state taken from the current user and
 * group relationships, and any group a status carries is pushed to group actions. The list then
 * goes to the feed adapter, to onTruthsViewed, and into the view state as SUCCEEDED.
 */
package com.torletor.app.features.profile

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import extension.toGroupViewData
import app.feed.items.AdResultItem
import feeditems.ITruthStatusItem
import kotlinx.coroutines.flow.update
import app.paging2.PagedResponse
import app.lambdas.OverlayStateHelper

class ApplyLikedStatuses(
    private val model: UserProfileViewModel,
    private val response: PagedResponse<List<TruthStatus>>,
) {
    suspend operator fun invoke() {
        model.storeLikedStatuses(response.link)
        val converted = response.payload.map { status ->
            AdResultItem(status).apply {
                // Reads only the relationship for this status's own group, while
                // applyOverlayStates below gets the whole group map.
                overlayState = OverlayStateHelper.computeOverlayState(
                    this,
                    model.viewState().value.userRelationships,
                    model.viewState().value.groupRelationships[status.group?.groupId],
                )
                OverlayStateHelper.applyOverlayStates(
                    this,
                    model.viewState().value.userRelationships,
                    model.viewState().value.groupRelationships,
                )
                status.group?.let { group ->
                    model.dependencies().groupActions().updateGroup(group.toGroupViewData())
                }
            }
        }
        model.feedAdapter().setItems(converted)
        val truths = converted.filterIsInstance<ITruthStatusItem>()
        model.onTruthsViewed(truths)
        model.viewState().update {
            it.copy(
                loadingState = LoadingState.SUCCEEDED,
                truths = converted,
            )
        }
    }
}
