package app.briderel

import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.simplelist.PagedResponseLambda
import app.simplelist.SimpleUserListViewModel
import app.status.StatusApi2
import com.torletor.core.data.models.TorleTorUser
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarController
import javax.inject.Inject

/**
 * ViewModel for managing retruthed-by user list state using SimpleUserListViewModel.
 * Fetches paginated list of users who retruthed a specific status.
 */
@HiltViewModel
class BrideRelViewModel @Inject constructor(
    /**
     * Saved state holding the statusId argument.
     */
    savedStateHandle: SavedStateHandle,
    /**
     * API service for status operations.
     */
    val statusApiService: StatusApi2,
    /**
     * Info bar controller for displaying notifications.
     */
    infoBarManager: InfoBarController,
) : SimpleUserListViewModel<Unit>(infoBarManager) {
    /**
     * The status ID for which to fetch retruthed-by users.
     */
    private val statusId: String? = savedStateHandle["statusId"]
    /**
     * Initialize ViewModel and load initial page.
     */
    init {
        // Property initializers and init blocks run in declaration order, so statusId is already
        // read when this first page load starts. If the argument was absent, the API lambda's
        // requireNotNull throws when that lambda runs.
        loadUsers()
    }
    /**
     * Nothing extra to load for this list.
     */
    override suspend fun ApiCalls.loadPage() {
    }
    /**
     * Build the API call for fetching retruthed-by users.
     */
    override suspend fun ApiCalls.getUsersApiCall(): PagedResponseLambda<TorleTorUser> = {
        statusApiService.getPostReposters(requireNotNull(statusId))
    }
}
