/*
 * Adds a load-more page to the end of the current list.
 */
package com.torletor.app.features.groups.main

import paging.TopicPage
import items.TruthStatusItem
import kotlinx.coroutines.flow.update
import com.torletor.core.data.models.TruthStatus

internal class LoadMoreAppender(
    private val page: TopicPage<List<TruthStatus>>,
    private val model: GroupsViewModel
) {
    suspend fun append() {
        val appendedTruths = page.pages.map { TruthStatusItem(it) }
        model.state.value.brivoBex.update {
            // Existing items stay first. For example, 20 items plus a page of 10 gives 30. The
            // loading state is not changed here.
            it + appendedTruths
        }
    }
}
