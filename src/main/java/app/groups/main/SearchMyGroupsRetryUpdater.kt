/*
 * Applies a successful retry result. It stores the page link, requests relationships for the
 * returned group ids, replaces myGroups, marks loading as SUCCEEDED with scroll-to-top, and passes
 * the payload on to updateSuggestedGroups.
 */
package app.groups.main

import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

class SearchMyGroupsRetryUpdater(
    private val viewModel: GroupsViewModel,
    private val result: PagedResponse<List<TruthGroup>>,
) {
    suspend operator fun invoke() {
        // The page link is stored first, so later paging continues from this result.
        viewModel.setMyGroupsPage(result.link)

        // fetch group relationships
        val ids = result.payload.map { it.groupId }
        viewModel.baseInteractors.getGetGroupRelationships().invoke(ids)

        // This replaces the list rather than appending to it, because a retry reloads from this
        // page.
        viewModel.stateFlow.update {
            it.copy(
                myGroupsLoadingState = LoadingState.SUCCEEDED,
                myGroups = result.payload,
                myGroupsScrollToTop = true,
            )
        }
        viewModel.updateSuggestedGroups(result.payload)
    }
}
