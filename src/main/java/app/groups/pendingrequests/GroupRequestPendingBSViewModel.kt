/*
 * Backs the pending-request bottom sheet by holding the group id and display name, read from saved
 * navigation arguments, as its state, and by cancelling the current user's membership request.
 * cancelMembershipRequest calls the reject-pending-member interactor. On success it marks the
 * cached relationship as neither member nor requested and broadcasts a cancellation event. Each
 * failure type is either turned into an info-bar message or ignored.
 */
package app.groups.pendingrequests

import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.data.GroupEvent
import app.data.GroupsUpdateService
import errorkinds.ErrorKind
import app.errors.toErrorMessage
import app.errors.ResId
import app.errors.Str
import app.group.interactors.GroupRequestPendingBSInteractors
import app.groups.GroupRelationshipStore
import infobar.InfoBarController
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.data.models.groups.GroupRelationship
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GroupRequestPendingBSViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    override val groupRelationshipsCache: GroupRelationshipStore,
    val groupsUpdateService: GroupsUpdateService,
    val infoBarManager: InfoBarController,
    val groupRequestPendingBSInteractors: GroupRequestPendingBSInteractors,
    @ApplicationScope private val externalScope: CoroutineScope,
) : BaseViewModel<GroupRequestPendingUiState, GroupRequestPendingViewModelState>() {

    /**
     * Both values come from the navigation saved state under the keys "groupId" and
     * "groupDisplayName"; either is null when its key is absent.
     */
    private val _uiState = MutableStateFlow(
        GroupRequestPendingViewModelState(
            groupId = savedStateHandle.get<String>("groupId"),
            groupDisplayName = savedStateHandle.get<String>("groupDisplayName")
        )
    )

    var groupRelationships: Map<String, GroupRelationship> = mutableMapOf()
        private set

    init {
        // This is a one-time copy of the cache's current value, so later emissions of
        // relationshipsFlow are not followed. The lookup in cancelMembershipRequest therefore sees
        // the relationships as they were when the view model was created.
        groupRelationships = groupRelationshipsCache.relationshipsFlow.value
    }

    override val stateFlow: MutableStateFlow<GroupRequestPendingViewModelState>
        get() = _uiState

    fun cancelMembershipRequest(groupId: String) {
        // Without a signed-in user id nothing is launched and no message is shown.
        val userId = sessionManager.userId ?: return

        // This runs on the injected external scope rather than one owned by this view model, so
        // the request is not cancelled when the sheet navigates up right after calling this
        // method.
        externalScope.launch {
            val result = groupRequestPendingBSInteractors.rejectPendingMember.rejectPendingMember(
                groupId = groupId,
                userId = userId
            )
            if (!result.isFailure) {
                val groupRelationship = groupRelationships[groupId]
                // Only a relationship found in the snapshot is updated, but the event below is
                // sent even when none was found.
                groupRelationship?.let {
                    groupRelationshipsCache.handleRelationship(
                        relationship = it.copy(
                            isMember = false,
                            requested = false
                        )
                    )
                }
                groupsUpdateService.sendEvent(GroupEvent.CancelledGroupRequest(groupId))
            }

            // On success the failure is null and nothing is shown, and the auth, retry, other, MFA
            // and new-device failures are dropped silently. A too-large file reports its size
            // divided by 1024 twice, so 3145728 gives 3.
            when (val error = result.failureOf()) {
                is TruthErrors -> {
                    // Only the first error of the list is shown; an empty list passes null as the
                    // message.
                    val apiError = error.errors.firstOrNull()
                    if (apiError != null) {
                        infoBarManager.showMessageDefault(apiError.toErrorMessage())
                    } else {
                        infoBarManager.showMessageDefault(null)
                    }
                }
                is ApiErrorAuth -> {} // no-op
                is ExceptionError -> infoBarManager.showMessageDefault(
                    error.exception.message?.let { Str(it) }
                )
                is GenericError -> {
                    infoBarManager.showMessageDefault(Str(error.message))
                }

                is ApiErrorRetry -> {} // no-op
                is ApiErrorOther -> {} // no-op
                is FileTooLargeError -> infoBarManager.showMessageDefault(
                    ResId(
                        resId = ErrorKind.ErrorTypeNetwork,
                        param = "${error.size / 1024 / 1024}"
                    )
                )
                is RateLimitError -> {
                    // The retry-after value is inserted as the message parameter as it is, with no
                    // unit conversion.
                    infoBarManager.showMessageDefault(
                        ResId(
                            resId = ErrorKind.ErrorTypeRateLimit,
                            param = "${error.retryAfter}"
                        )
                    )
                }

                null -> {}
                is MFAChallengeError,
                is NewDeviceDetectedError -> { /** no-op */ }
            }

        }
    }

}
