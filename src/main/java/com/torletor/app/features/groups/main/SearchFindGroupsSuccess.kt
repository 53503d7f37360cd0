/*
 * Applies one page of find-groups results: it stores the page's cursor on the model, passes the
 * page's group ids to myGroupsRequests, then marks the search SUCCEEDED with the new items.
 */
package com.torletor.app.features.groups.main

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update
import paging.TopicPage

internal class SearchFindGroupsSuccess(
    private val model: GroupsViewModel,
    private val page: TopicPage<List<TruthGroup>>
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.setFindGroupsCursor(page.cursor)

        model.myGroupsRequests(page.items.map { it.id })
        // groups is replaced by this page's items rather than appended, so an empty page clears
        // the list.
        model.groupsState.update {
            // searchNextPageAvailable follows whether the page came back with a further cursor.
            it.copy(
                status = LoadingState.SUCCEEDED,
                searchNextPageAvailable = page.cursor != null,
                groups = page.items,
            )
        }
    }
}
