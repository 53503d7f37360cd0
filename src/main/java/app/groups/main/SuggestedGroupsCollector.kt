/*
 * Stores a page of suggested groups, deduplicated by id, in view model state. It then rebuilds the
 * explore tab list from those groups and the current trending truths.
 */
package app.groups.main

import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update
import app.paging2.PagedResponse

class SuggestedGroupsCollector(
    private val response: PagedResponse<List<TruthGroup>>,
    private val viewModel: GroupsViewModel,
) { suspend operator fun invoke() {
            val groups = response.payload
            // Keep only the first group for each id
            val uniqueGroups = groups.distinctBy { it.groupId }
            // The loading flag is cleared in the same update that sets the list.
            viewModel.state.update {
                it.copy(suggestedGroups = uniqueGroups, suggestedGroupsLoading = false)
            }
            // This runs after the first update. The trending items are read from whatever state
            // holds at this moment.
            viewModel.state.update {
                it.copy(
                    exploreTabContentList =
                        viewModel.buildGroupListItems(uniqueGroups, viewModel.state.value.trendingGroupTruths),
                )
            }
        }
    }
