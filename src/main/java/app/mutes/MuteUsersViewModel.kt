/*
 * Lists the users this account has muted. Construction starts the inherited loadUsers, and
 * getUsersApiCall hands the base class a lambda that wraps the settings service's muted-users
 * call.
 */
package app.mutes

import app.api.deferred.ApiCalls
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.simplelist.SimpleUserListViewModel
import app.usersettings.UserSettingsService
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController

class MuteUsersViewModel(
    private val userSettingsService: UserSettingsService,
    infoBarManager: InfoBarController,
) : SimpleUserListViewModel<Unit>(infoBarManager) {
    init {
        loadUsers()
    }

    /**
     * No extra page data is loaded here, and Unit matches the Unit type argument given to the base
     * class.
     */
    override suspend fun ApiCalls.loadPage(): Unit = Unit

    override suspend fun ApiCalls.getUsersApiCall(): suspend () -> ApiFlow<PagedResponse<List<TorleTorUser>>> = {
        userSettingsService.getMutedUsers()
    }
}
