/*
 * Applies a successful next-page result. It saves the page link, fetches relationships for the new
 * group ids, and appends the groups to myGroups.
 */
package app.groups.main

import app.paging2.PagedResponse
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.update

class SearchMyGroupsUpdater(
    private val viewModel: GroupsViewModel,
    private val result: PagedResponse<List<TruthGroup>>,
) {
    suspend operator fun invoke() {
        viewModel.setMyGroupsPage(result.link)

        // fetch group relationships
        val ids = result.payload.map { it.groupId }
        viewModel.baseInteractors.getGetGroupRelationships().invoke(ids)

        // update view model
        viewModel.stateFlow.update {
            // Appending keeps the groups already loaded, and the loading state is left as it was.
            it.copy(
                myGroups = it.myGroups + result.payload,
            )
        }
    }
}
