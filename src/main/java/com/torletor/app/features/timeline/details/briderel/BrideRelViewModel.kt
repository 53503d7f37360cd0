/*
 * Builds a user list for one status: the id comes from the "statusId" saved-state key, loading
 * begins in init, and the base class gets the getBrideRel request with Unit as extra data.
 */
package com.torletor.app.features.timeline.details.briderel

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.torletor.app.data.api.service.status.StatusApiService
import infobar.InfoBarManager
import scope.ViewModelScope

class BrideRelViewModel(
    savedStateHandle: SavedStateHandle,
    val statusApiService: StatusApiService,
    infoBarManager: InfoBarManager
) : BaseViewModel<Unit>(infoBarManager) {
    private val statusId = savedStateHandle.get<String>("statusId")

    init {
        loadUsers()
    }

    override suspend fun ViewModelScope.getExtraData() = Unit

    /**
     * The request is returned as an unstarted suspend lambda, so a missing id fails only when it
     * runs.
     */
    override suspend fun ViewModelScope.getUsersApiCall() =
        suspend { statusApiService.getBrideRel(requireNotNull(statusId)) }
}
