/*
 * List view model whose user list comes from the blocked-users call on the user settings service.
 * It refreshes once when constructed and adds no loading work of its own.
 */
package com.torletor.app.features.usersettings.blocks

import A7.UserSettingsService
import C7.TopicPage
import Q6.ViewModelScope
import T6.ApiResponse
import com.torletor.core.data.models.TorleTorUser
import i6.InfoBarManager
import ua.ListViewModel

class BlocksViewModel(
    private val userSettings: UserSettingsService,
    infoBarManager: InfoBarManager
) : ListViewModel<Unit>(infoBarManager) {

    /**
     * The userSettings constructor property is assigned before this block runs.
     */
    init {
        refresh()
    }

    override suspend fun ViewModelScope.onLoad() {
    }

    /**
     * Returns the call as a lambda without running it, so the base class decides when to invoke
     * it.
     */
    override suspend fun ViewModelScope.getUsersApiCall(): suspend () -> ApiResponse<TopicPage<List<TorleTorUser>>> = {
        userSettings.fetchBlockedUsers()
    }
}
