/*
 * Applies a successful group search page to DiscoverViewModel, saving its next cursor and group
 * ids, then publishing the groups in a succeeded search state.
 */
package com.torletor.app.features.discover

import paging.TopicPage
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

internal class SearchGroupsSuccess(
    private val model: DiscoverViewModel,
    private val groups: TopicPage<List<TruthGroup>>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.setGroupsNextPage(groups.nextCursor())

        model.groupIds = groups.items().map(TruthGroup::id)

        // items() is called again here instead of reusing the list mapped above.
        model.searchState.update {
            it.copy(
                loadingState = LoadingState.SUCCEEDED,
                canLoadMore = true,
                groups = groups.items(),
            )
        }
    }
}
