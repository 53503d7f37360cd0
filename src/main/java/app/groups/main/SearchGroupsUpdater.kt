/*
 * Applies one successful search page. It saves the next-page link, requests relationships for the
 * returned group ids, then marks the search SUCCEEDED and loaded. The groups list is replaced by
 * this page's payload rather than added to.
 */
package app.groups.main

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import app.paging2.PagedResponse
import kotlinx.coroutines.flow.update

suspend fun updateSearchGroups(vm: GroupsViewModel, data: PagedResponse<List<TruthGroup>>) {
    vm.setFindGroupsPage(data.link)

    vm.baseInteractors.getGroupRelationships().invoke(data.payload.map { it.groupId })

    vm.stateFlow.update {
        it.copy(
            findGroupsState = LoadingState.SUCCEEDED,
            groups = data.payload,
            findGroupsLoaded = true
        )
    }
}
