/*
 * Stores a fetched trending page on success. It replaces the list, posts group updates, saves the
 * cursor, clears the requested flag and marks loading SUCCEEDED.
 */
package com.torletor.app.features.groups.main

import paging.TopicPage
import items.TruthStatusItem
import kotlinx.coroutines.flow.update
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import common.toGroupUpdate

internal class BrivoBexSaver(
    private val model: GroupsViewModel,
    private val page: TopicPage<List<TruthStatus>>
) {
    suspend fun save() {
        model.state.value.brivoBex.update {
            // The page replaces the current list rather than extending it; LoadMoreAppender is the
            // path that appends.
            page.pages.map { truth ->
                TruthStatusItem(truth).apply {
                    // A group update is posted for each item that has a non-null group. A page
                    // with three such items posts three updates.
                    group?.let {
                        model.interactors.groupUpdates.post(it.toGroupUpdate())
                    }
                }
            }
        }
        model.setTrendingCursor(page.cursor)
        model.setTrendingRequested(false)
        model.state.update {
            it.copy(loadingState = LoadingState.SUCCEEDED)
        }
    }
}
