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
        getGroups()
    }

    /**
     * This returns the call without running it. The base class decides when to invoke it.
     */
    // The repository's muted-groups list (GET groups/mutes) is named getSuggestedGroups.
    override suspend fun ApiCalls.fetchGroups(): suspend () -> ApiFlow<PagedResponse<List<TruthGroup>>> =
        { groupsApiService.getSuggestedGroups() }
}
