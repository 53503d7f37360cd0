/*
 * Hilt view model for the delete-group screen. It passes its services to BaseViewModel, reads the
 * group id from saved state, runs the delete call, and keeps a deleting flag for the UI.
 */
package com.torletor.app.features.groups.manage.delete

import ads.AdImpressionManager
import androidx.lifecycle.SavedStateHandle
import api.GroupsApiService
import com.torletor.app.data.api.service.status.StatusApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import infobar.InfoBarManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import requests.ViewModelScope
import rumble.RumbleApiService
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.BaseViewModel
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService
import video.VideoManager

@HiltViewModel
class DeleteGroupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseViewModel(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors,
) {

    /**
     * Group arguments are read from the SavedStateHandle, and both the request and the navigation
     * after success take the group id from here.
     */
    internal val groupArgs = SavedGroupArgs(savedStateHandle)
    /**
     * Only startDeleting and stopDeleting write this flag. deleteGroup leaves it alone, so any
     * toggling around the call is up to the callers.
     */
    private val deleting = MutableStateFlow(false)
    private val deletingFlow = deleting.asStateFlow()

    fun deleteGroup() {
        // The error handler receives the response as its receiver, the request is the delete call,
        // and on success the event is logged and the app navigates away.
        ViewModelScope.launch(this) {
            onError {
                DeleteGroupErrorHandler(this@DeleteGroupViewModel).handleResponse(this)
            }
            request {
                DeleteGroupRequest(this@DeleteGroupViewModel).send()
            }
            onSuccess {
                DeleteGroupAnalytics(this@DeleteGroupViewModel).track()
            }
        }
    }

    fun stopDeleting() {
        deleting.value = false
    }
    fun startDeleting() {
        deleting.value = true
    }
    fun getDeletingFlow() = deletingFlow
}
