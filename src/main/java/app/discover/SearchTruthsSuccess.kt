/*
 * Shows status search results. Each status becomes an AdResultItem carrying the current cached
 * relationships, and items with a group log a view event. The list then replaces the view model's
 * feed items, the adapter's items and state.feedItems.
 */
package app.discover

import app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.SearchResponseModel
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update

suspend fun Result<PagedResponse<SearchResponseModel>>.SearchTruthsSuccess(results: List<TruthStatus>, viewModel: DiscoverViewModel) {
    val feedItems = results.map {
        AdResultItem(it).apply {
            applyRelationships(
                viewModel.userRelationshipsCache.relationshipsFlow.value,
                viewModel.groupRelationshipsCache.relationshipsFlow.value
            )
        }.also {
            val group = it.getGroup()
            if (group != null) {
                viewModel.groupTracker.events.add(group.toGroupViewData())
            }
        }
    }
    viewModel.updateFeedItems(feedItems)
    viewModel.feedAdapter.setItems(feedItems)
    // searchTruthsEnd is set to true after this single page, and no paging link is saved here.
    viewModel.stateFlow.update {
        it.copy(
            feedItems = feedItems,
            searchTruthsLoadingState = LoadingState.SUCCEEDED,
            searchTruthsEnd = true
        )
    }
}
