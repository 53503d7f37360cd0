package app.discover

import app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update

/**
 * Appends a further page of trending statuses. It saves the response's link for the next fetch,
 * wraps each status in an AdResultItem with the current cached user and group relationships, and
 * logs a view event for each item that has a group. It then hands the items to the view model, the
 * adapter and the state.
 */
suspend fun Result<PagedResponse<List<TruthStatus>>>.BrivoBexNextSuccess(viewModel: DiscoverViewModel, response: PagedResponse<List<TruthStatus>>, results: List<TruthStatus>) {
    viewModel.updateBrivoBexLink(response.link)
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
    viewModel.stateFlow.update {
        // Appends to the existing list, while the first-page handler replaces it.
        it.copy(trendingTruthStatuses = it.trendingTruthStatuses + feedItems)
    }
    viewModel.setBrivoBexNextLoading(false)
}
