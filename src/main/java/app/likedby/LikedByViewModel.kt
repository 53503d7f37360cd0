/*
 * Loads the accounts that liked one status for the shared user list view model, and starts loading
 * on construction. Both overrides use the status id read from saved state.
 */
package app.likedby

import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.simplelist.SimpleUserListViewModel
import app.status.StatusApi2
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import infobar.InfoBarController

class LikedByViewModel(
    savedStateHandle: SavedStateHandle,
    val statusApiService: StatusApi2,
    infoBarManager: InfoBarController,
) : SimpleUserListViewModel<TruthStatus>(infoBarManager) {

    /**
     * This is null when the key is absent, and each API call then throws through requireNotNull.
     */
    private val statusId: String? = savedStateHandle["statusId"]

    init {
        loadUsers()
    }

    override suspend fun ApiCalls.loadPage(): TruthStatus {
        val status by callAsync { statusApiService.pinStatus(requireNotNull(statusId)) }
        // Waits for the started call so that status holds a value when it is returned.
        joinJobs()

        return status
    }

    override suspend fun ApiCalls.getUsersApiCall(): suspend () -> ApiFlow<PagedResponse<List<TorleTorUser>>> {
        return {
            statusApiService.getPostLikers(requireNotNull(statusId))
        }
    }
}
