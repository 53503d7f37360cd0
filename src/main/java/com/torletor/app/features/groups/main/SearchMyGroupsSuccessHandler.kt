/*
 * Applies a successful group-search page. It stores the page's next cursor, passes the found
 * groups' ids to the view model, and marks the search succeeded with those groups.
 */
package com.torletor.app.features.groups.main

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update
import paging.TopicPage

class SearchMyGroupsSuccessHandler(
    private val viewModel: GroupsViewModel,
    private val page: TopicPage<List<TruthGroup>>,
) {

    internal suspend fun handleSuccess() {
        viewModel.setMyGroupsCursor(page.nextCursor())
        viewModel.myGroupsRequests(page.items().map { it.id })
        // The state is updated last, after the cursor and the ids have been handed over.
        viewModel.getState().update {
            it.copy(
                loadingState = LoadingState.SUCCEEDED,
                groupsSearched = page.items(),
                hasSearched = true,
            )
        }
    }
}
