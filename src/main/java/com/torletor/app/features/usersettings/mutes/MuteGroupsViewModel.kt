/*
 * Lists the user's muted groups by handing the generic group list view model a muted-groups
 * request, and starts loading as soon as the view model is built.
 */
package com.torletor.app.features.usersettings.mutes

import models.TopicPage
import scope.ViewModelScope
import network.ApiResponse
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarManager
import groups.GroupsApiService
import interactors.SimpleGroupListInteractors
import lists.GroupListViewModel

class MuteGroupsViewModel(
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    simpleGroupListInteractors: SimpleGroupListInteractors
) : GroupListViewModel(
    groupsApiService,
    infoBarManager,
    simpleGroupListInteractors
) {
    init {
        load()
    }

    /**
     * Returns the request as a suspend lambda without running it, so getMutedGroups only hits the
     * network when the returned function is invoked.
     */
    override suspend fun ViewModelScope.getGroupsApiCall(): suspend () -> ApiResponse<TopicPage<List<TruthGroup>>> {
        return { groupsApiService.getMutedGroups() }
    }
}
