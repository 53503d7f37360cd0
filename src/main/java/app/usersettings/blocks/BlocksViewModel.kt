/*
 * Lists blocked users through the shared simple user list view model. Each page comes from the
 * user settings service, and loadPage adds no extra relationship loading.
 */
package app.usersettings.blocks

import app.api.deferred.ApiCalls
import app.paging2.ApiFlow as ApiResult
import app.paging2.PagedResponse
import infobar.InfoBarController as InfoBarManager
import app.simplelist.SimpleUserListViewModel
import app.usersettings.UserSettingsService
import com.torletor.core.data.models.TorleTorUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BlocksViewModel @Inject constructor(private val userSettingsService: UserSettingsService, infoBarManager: InfoBarManager) : SimpleUserListViewModel<Unit>(infoBarManager) {

    init {
        // Starts the first load as soon as the view model is created.
        loadUsers()
    }
    
    override suspend fun ApiCalls.getUsersApiCall(): suspend () -> ApiResult<PagedResponse<List<TorleTorUser>>> = { userSettingsService.getBlockedUsers() }

    /**
     * Loads no additional relationships.
     */
    override suspend fun ApiCalls.loadPage() = Unit
}
