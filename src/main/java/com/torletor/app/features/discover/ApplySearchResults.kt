/*
 * Turns a page of search statuses into list items and publishes them on the discover view model.
 * It stores the page's next cursor, wraps each status in a TruthStatusItem that the model
 * prepares, and hands any group of the item through TruthGroupCopier to the groups interactor. It
 * then replaces the model's truth items and marks the search state as succeeded with mapping
 * finished.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import items.TruthStatusItem
import kotlinx.coroutines.flow.update
import mapping.TruthGroupCopier

internal class ApplySearchResults(
    private val model: DiscoverViewModel,
    private val groupsResult: TopicPage<List<TruthStatus>>,
    private val statuses: List<TruthStatus>
) {
    suspend operator fun invoke() {
        // Only the next-page value of groupsResult is read here; the items themselves come from
        // the separate statuses list.
        model.setTruthsNextPage(groupsResult.next)

        val truthStatuses = statuses.map { status ->
            TruthStatusItem(status).apply {
                model.prepareStatusItem(this)
                // Items with no group skip the interactor update.
                group?.let { truthGroup ->
                    TruthGroupCopier.copy(truthGroup)
                        .also { model.getDiscoverInteractors().getGroupsInteractor().update(it) }
                }
            }
        }

        // Clearing before addAll replaces the list rather than appending, so an empty statuses
        // list leaves it empty.
        model.getTruthItems().clear()
        model.getTruthItems().addAll(truthStatuses)
        model.onTruthItemsLoaded(truthStatuses)
        model.getSearchState().update { state ->
            state.copy(
                loadingState = LoadingState.SUCCEEDED,
                mappingFinished = true
            )
        }
    }
}
