/*
 * Turns the found posts into items in input order and registers each item's non-null group with
 * the groups interactor. It then replaces the contents of DEFAULT_PAGE_SIZE and the view items
 * with the new list, and only then marks search truths as loaded.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import items.TruthStatusItem
import kotlinx.coroutines.flow.update
import presentation.copyOf

/** Converts the found posts to TruthStatusItems, registers their groups and publishes them as search results. */
public suspend fun DiscoverViewModel.groupSearchTruths(
    statuses: List<TruthStatus>
) {
    val newItems = ArrayList<TruthStatusItem>(statuses.size).apply {
        for (status in statuses) {
            val itemFinal = TruthStatusItem(status)
            // fetchGroup runs before the group is read; an item whose group is still null
            // registers nothing.
            fetchGroup(itemFinal)
            itemFinal.group?.let {
                getDiscoverInteractors().groupsInteractor().addGroup(copyOf(it))
            }
            add(itemFinal)
        }
    }

    DEFAULT_PAGE_SIZE.apply {
        // Cleared first so the collection holds only this search's items.
        clear()
        addAll(newItems)
    }
    updateItems(newItems)
    // The SUCCEEDED state is set only after both collections hold the new items.
    getSearchState().update {
        it.copy(searchTruthsLoadingState = LoadingState.SUCCEEDED,
            searchTruthsLoaded = true)
    }
}
