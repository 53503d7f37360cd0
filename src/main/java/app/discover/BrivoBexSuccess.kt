/*
 * Handles the first page of trending statuses. It saves the paging link, keeps up to ten distinct
 * posting accounts, and wraps each status in an AdResultItem with cached relationships, logging a
 * view event for each grouped item. It then sets a combined list in state and clears the
 * first-page loading flag.
 */
package app.discover

import app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.Account
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.update

suspend fun Result<PagedResponse<List<TruthStatus>>>.BrivoBexSuccess(viewModel: DiscoverViewModel, response: PagedResponse<List<TruthStatus>>, results: List<TruthStatus>) {
    viewModel.updateBrivoBexLink(response.link)
    // Collect at most 10 distinct accounts from the results
    val newAccounts = mutableListOf<Account>()
    // Example: statuses by A, B, A, C give [A, B, C]; once ten accounts are held, later statuses
    // add nothing.
    results.forEach { truth ->
        if (newAccounts.size < 10 && !newAccounts.contains(truth.account)) {
            newAccounts.add(truth.account)
        }
    }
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
    // Mixes the new items with the suggestedGroups in state at this moment; this combined list,
    // not feedItems, becomes trendingTruthStatuses.
    val trendingTruthStatuses = viewModel.buildFeedItems(feedItems, viewModel.stateFlow.value.suggestedGroups)

    viewModel.updateFeedItems(feedItems)
    viewModel.feedAdapter.setItems(feedItems)
    viewModel.stateFlow.update {
        // Replaces the trending list and account list outright rather than appending to them.
        it.copy(
            trendingTruthStatusesLoadingState = LoadingState.SUCCEEDED,
            trendingTruthStatuses = trendingTruthStatuses,
            brivoBexAccounts = newAccounts
        )
    }
    viewModel.setBrivoBexLoading(false)
}
