/*
 * Holds the UI state for a pending group membership request and lets the user cancel that request.
 * The group id and display name go from the saved state into the initial UI state, and the cached
 * relationships are read once at construction. cancelMembershipRequest calls the interactor's use
 * case in the view model scope. On success it clears the requested and member flags in the cache
 * and emits a groups update event, and any returned error is mapped to a message for the info bar.
 */
package com.torletor.app.features.groups.pendingrequests

import groupspending.GroupRequestPendingBSEvent
import groupspending.GroupRequestPendingBSUiState
import base.BaseViewModel
import network.ApiResult
import network.ApiResultCodeError
import network.ApiResultHttpError
import network.ApiResultMessage
import network.ApiResultNetworkError
import network.ApiResultNoConnection
import network.ApiResultOffline
import network.ApiResultRateLimited
import network.ApiResultTimeout
import errors.ErrorDetails
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.groups.GroupRelationship
import infobar.InfoBarManager
import cache.GroupRelationshipsCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import interactors.GroupRequestPendingBSInteractors
import errorhandling.ApiErrorMapper
import errorhandling.ErrorMessage
import resources.ErrorStrings
import app.data.GroupsUpdateService
import app.session.SessionManager
import services.GroupsUpdateEvent
import java.util.LinkedHashMap

/**
 * sessionManager and groupRelationshipsCache override members of BaseViewModel, and the other
 * dependencies are used only by cancelMembershipRequest.
 */
class GroupRequestPendingBSViewModel(
    savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    val groupsUpdateService: GroupsUpdateService,
    val infoBarManager: InfoBarManager,
    val groupRequestPendingBSInteractors: GroupRequestPendingBSInteractors,
) : BaseViewModel<GroupRequestPendingBSEvent, GroupRequestPendingBSUiState>() {

    /**
     * Either value is null when its key is absent from the saved state, and neither is read again
     * after construction.
     */
    override val uiState = MutableStateFlow(
        GroupRequestPendingBSUiState(
            savedStateHandle.get<String>("groupId"),
            savedStateHandle.get<String>("groupDisplayName")
        )
    )

    // Store relationships map for internal logic - collected during init from cache
    var relationships: Map<String, GroupRelationship> = LinkedHashMap()
        private set

    init {
        // The map is taken from the cache's value once, here, so later cache changes are not seen,
        // and cancelMembershipRequest looks up the relationship to rewrite in this snapshot.
        relationships = groupRelationshipsCache.relationshipsFlow.value
    }

    fun cancelMembershipRequest(groupId: String) {
        // With no user id the request is dropped silently, with no call, no cache change and no
        // info bar message.
        val userId = sessionManager.userId ?: return

        viewModelScope.launch {
            val result = groupRequestPendingBSInteractors.cancelMembershipRequestUseCase.cancel(groupId, userId)

            // A group missing from the snapshot gets no cache update, but the
            // MembershipRequestCancelled event is still emitted.
            if (result.isSuccess) {
                // Update the cache with new relationship state
                relationships[groupId]?.let { currentRelationship ->
                    groupRelationshipsCache.update(
                        currentRelationship.copy(requested = false, member = false)
                    )
                }

                // Emit membership request cancelled event
                groupsUpdateService.emit(
                    GroupsUpdateEvent.MembershipRequestCancelled(groupId)
                )
            }

            // Handle errors by displaying them in InfoBarManager
            result.error?.let { error ->
                val helper = ApiErrorMapper(error)
                // This error check runs apart from the isSuccess branch, and a mapped type matched
                // by no branch below shows nothing.
                when (val apiResult = helper.apiResult) {
                    is ApiError.TruthErrors -> {
                        if (apiResult.errors.isEmpty()) {
                            // An empty error list still calls show, passing null in place of a
                            // specific message.
                            infoBarManager.show(null)
                        } else {
                            // Only the first error that shouldIgnore does not reject is shown, so
                            // errors [a, b] with a ignored show b, and if every error is ignored
                            // nothing is shown.
                            apiResult.errors.firstOrNull { !helper.shouldIgnore(it) }?.let {
                                infoBarManager.show(helper.toErrorMessage(it))
                            }
                        }
                    }

                    is ApiResult.ApiResultFailure ->
                        infoBarManager.show(apiResult.exception.message?.let(ErrorMessage::Text))

                    is ApiResultMessage ->
                        infoBarManager.show(ErrorMessage.Text(apiResult.text))

                    is ApiResultHttpError ->
                        infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.HTTP_ERROR,
                                ErrorDetails.from(apiResult)
                            )
                        )

                    is ApiResultCodeError ->
                        infoBarManager.show(
                            ErrorMessage.Resource(
                                ErrorStrings.CODE_ERROR,
                                apiResult.code.toString()
                            )
                        )

                    is ApiResultOffline,
                    is ApiResultNetworkError,
                    is ApiResultNoConnection,
                    is ApiResultRateLimited,
                    is ApiResultTimeout,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> {
                        // These network-state, rate-limit, timeout and challenge errors all pass
                        // null in place of a specific message.
                        infoBarManager.show(null)
                    }
                }
            }
        }
    }
}
