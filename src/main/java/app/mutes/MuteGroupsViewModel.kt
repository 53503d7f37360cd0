package app.mutes

import app.api.deferred.ApiCalls
import app.group.GroupRepository
import app.group.interactors.SimpleGroupListInteractors
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.simplelist.SimpleGroupListViewModel
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarController

class MuteGroupsViewModel(
    groupsApiService: GroupRepository,
    infoBarManager: InfoBarController,
    simpleGroupListInteractors: SimpleGroupListInteractors,
) : SimpleGroupListViewModel(groupsApiService, infoBarManager, simpleGroupListInteractors) {

    /**
     * Loading starts at construction, so the screen never has to request the first load.
     */
    init {
        loadGroups()
    }

    /**
     * This returns the call without running it. The base class decides when to invoke it.
     */
    override suspend fun ApiCalls.getGroupsApiCall(): suspend () -> ApiFlow<PagedResponse<List<TruthGroup>>> =
        { getGroupsApi().getSuggestedGroups() }
}
