/*
 * Applies one page of my-groups search results: it stores the page cursor, passes the page's group
 * ids to myGroupsRequests, then grows searchMyGroups.
 */
package com.torletor.app.features.groups.main

import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update
import paging.TopicPage

internal class SearchMyGroupsSuccess(
    private val model: GroupsViewModel,
    private val page: TopicPage<List<TruthGroup>>
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The cursor is stored even for an empty page, which still appends nothing and sends an
        // empty id list.
        model.setMyGroupsCursor(page.cursor)

        model.myGroupsRequests(page.items.map { it.id })
        // This page is appended to the earlier search pages.
        // Duplicates are not removed.
        model.groupsState.update {
            it.copy(
                searchMyGroups = it.searchMyGroups.plus(page.items)
            )
        }
    }
}
