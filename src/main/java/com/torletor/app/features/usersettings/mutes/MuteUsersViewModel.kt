/*
 * Lists the user's muted users through the generic list view model, with an empty preload step,
 * and starts loading during construction.
 */
package com.torletor.app.features.usersettings.mutes

import usersettings.UserSettingsService
import models.TopicPage
import scope.ViewModelScope
import network.ApiResponse
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarManager
import lists.ListViewModel

class MuteUsersViewModel(
    private val userSettingsService: UserSettingsService,
    infoBarManager: InfoBarManager
) : ListViewModel<Unit>(infoBarManager) {
    init {
        load()
    }

    // Nothing has to be loaded before the muted users.
    override suspend fun ViewModelScope.preload() {
    }

    /**
     * Hands back the request as an uninvoked suspend lambda, so getMutedUsers runs only when the
     * caller invokes the returned function.
     */
    override suspend fun ViewModelScope.getUsersApiCall(): suspend () -> ApiResponse<TopicPage<List<TorleTorUser>>> {
        return { userSettingsService.getMutedUsers() }
    }
}
