/*
 * Applies a loaded page of group search results to DiscoverViewModel: it saves the page's next
 * cursor and the returned group ids, then publishes the groups in a succeeded search state.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

internal class SearchGroupsApplyResult(
    private val groups: TopicPage<List<TruthGroup>>,
    private val model: DiscoverViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // items() is read once and the same list feeds both the id list and the state.
        val res = groups.items()
        model.setGroupsNextPage(groups.nextCursor())

        model.groupIds = res.map(TruthGroup::id)

        model.searchState.update {
            it.copy(
                loadingState = LoadingState.SUCCEEDED,
                canLoadMore = true,
                groups = res,
            )
        }
    }
}
