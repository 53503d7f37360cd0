/*
 * Applies a successful trending truths page. It wraps each status in a feed item and refreshes the
 * group cache. It stores the items in state and in the timeline repository, and keeps the response
 * link. It then rebuilds the explore tab list together with the suggested groups.
 */
package app.groups.main

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import app.feed.items.AdResultItem
import kotlinx.coroutines.flow.update
import app.extension.toGroupViewData
import app.paging2.PagedResponse

class TrendingGroupTruthsUpdater(
    private val response: PagedResponse<List<TruthStatus>>,
    private val viewModel: GroupsViewModel,
) { suspend operator fun invoke() {
            val topicItems =
                response.payload.map {
                    // While mapping, each status that carries a group refreshes that group in the
                    // update cache. Statuses without a group are only wrapped.
                    AdResultItem(it).also { item ->
                        item.status.group?.let { group ->
                            viewModel.interactors.updateGroupCache.updateGroup(group.toGroupViewData())
                        }
                    }
                }
            viewModel.stateFlow.update {
                it.copy(trendingGroupTruths = topicItems)
            }
            // The same items go to the timeline repository's status cache, so both hold one list.
            viewModel.timelineRepository.setStatuses(topicItems)
            viewModel.trendingPage = response.link
            val updatedGroupList =
                viewModel.buildGroupListItems(viewModel.stateFlow.value.suggestedGroups, topicItems)
            // The list is built from topicItems directly rather than re-read from state. SUCCEEDED
            // and the end of loading are set in this same final update.
            viewModel.stateFlow.update {
                it.copy(
                    exploreTabContentList = updatedGroupList,
                    exploreTabContentListState = LoadingState.SUCCEEDED,
                    loadingTrendingGroupTruths = false,
                )
            }
        }
    }
