/*
 * Loads the accounts that liked one status along with the status itself: the id comes from saved
 * state, loading begins in init, and the base class gets getLikedBy as its user request and the
 * fetched TruthStatus as extra data.
 */
package com.torletor.app.features.timeline.details.likedby

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.TruthStatus
import infobar.InfoBarManager
import scope.ViewModelScope

class LikedByViewModel(
    savedStateHandle: SavedStateHandle,
    val statusApiService: StatusApiService,
    infoBarManager: InfoBarManager
) : BaseViewModel<TruthStatus>(infoBarManager) {
    private val statusId = savedStateHandle.get<String>("statusId")

    init {
        loadUsers()
    }

    /**
     * Both requests use the same id; if the "statusId" key is absent, requireNotNull throws
     * IllegalArgumentException when either request runs.
     */
    override suspend fun ViewModelScope.getExtraData(): TruthStatus {
        val status by fetch { statusApiService.getStatus(requireNotNull(statusId)) }
        // The delegated value is only read after the pending requests have finished.
        awaitAll()
        return status
    }

    override suspend fun ViewModelScope.getUsersApiCall() =
        suspend { statusApiService.getLikedBy(requireNotNull(statusId)) }
}
