package com.torletor.app.features.groups.main

import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update
import paging.TopicPage

internal class SearchMyGroupsSuccess(
    private val model: GroupsViewModel,
    private val page: TopicPage<List<TruthGroup>>
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.setMyGroupsCursor(page.cursor)

        model.myGroupsRequests(page.items.map { it.id })
        // The result is rebuilt from myGroups plus this page, so earlier search pages are dropped.
        // Duplicates are not removed.
        model.groupsState.update {
            it.copy(
                searchMyGroups = it.myGroups.plus(page.items)
            )
        }
    }
}
