package app.groups.main

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import app.feed.items.AdResultItem
import kotlinx.coroutines.flow.update
import mappers.toGroupViewData
import app.paging2.PagedResponse

/**
 * Applies a trending-truths page: it fills the caches, updates the explore list and marks loading
 * as done.
 */
class TrendingGroupTruthsUpdater(
    private val response: PagedResponse<List<TruthStatus>>,
    private val viewModel: GroupsViewModel,
) { suspend operator fun invoke() {
            val topicItems =
                response.payload.map {
                    // A status that carries a group also puts that group into the group cache.
                    AdResultItem(it).also { item ->
                        item.status.group?.let { group ->
                            viewModel.groupRepositoryInteractors.groupCache.put(group.toGroupViewData())
                        }
                    }
                }
            viewModel.state.update {
                it.copy(trendingGroupTruths = topicItems)
            }
            // The same items go to the timeline repository and the status cache, so all three hold
            // one list.
            viewModel.timelineRepository.setStatuses(topicItems)
            viewModel.groupRepositoryInteractors.statusCache.putAll(topicItems)
            viewModel.trendingPage = response.data
            // Uses the new items directly, together with the suggested groups currently in state.
            val updatedGroupList =
                viewModel.buildGroupListItems(viewModel.state.value.suggestedGroups, topicItems)
            // Loading is set to SUCCEEDED only after the list and caches are updated.
            viewModel.state.update {
                it.copy(
                    exploreTabContentList = updatedGroupList,
                    trendingGroupTruthsLoadingState = LoadingState.SUCCEEDED,
                    trendingGroupTruthsRefreshing = false,
                )
            }
        }
    }
