/*
 * Holds the delete-group dialog flag and deletes the group whose id comes from the navigation
 * arguments. deleteGroup runs the repository call inside an apiCalls block. Each failure kind
 * becomes an info-bar message, and on success the method tracks an analytics event and navigates
 * to the goodbye route. The show and hide methods only toggle the flag in state, which reaches the
 * base class through the stateFlow override.
 */
package app.config

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import analytics.events.GroupEvent
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import errorkinds.ErrorKind
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.group.GroupRepository
import infobar.InfoBarManager
import app.navigation.routes.GroupsGraph
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

private class DeleteGroupArgs(val groupId: String) {
    /**
     * checkNotNull throws IllegalStateException when the handle has no groupId, so the view model
     * cannot be created without it.
     */
    constructor(savedStateHandle: SavedStateHandle) :
            this(groupId = checkNotNull(savedStateHandle.get<String>("groupId")))
}

@HiltViewModel
class DeleteGroupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val groupsApiService: GroupRepository,
    private val infoBarManager: InfoBarManager,
    private val analytics: AnalyticsTracker
) : BaseViewModel<DeleteGroupUiState, DeleteGroupViewModelState>() {

    private val args = DeleteGroupArgs(savedStateHandle)

    val state = MutableStateFlow(DeleteGroupViewModelState())
    /**
     * The getter returns the same flow every time, so the base class observes exactly the flow
     * that the show and hide methods update.
     */
    override val stateFlow: MutableStateFlow<DeleteGroupViewModelState> get() = state

    fun deleteGroup() {
        apiCalls {
            onError { failure ->
                val baseError = failure.error
                // no error codes or fields are filtered out here
                val ignoredCodes: Set<Any?> = emptySet()
                val ignoredFields: Set<Any?> = mutableSetOf()
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        // An empty error list still yields a default message rather than no
                        // message at all.
                        if (baseError.errors.isEmpty()) {
                            infoBarManager.showMessageDefault(null)
                        } else {
                            // With both sets empty, the filter accepts every entry, so the first
                            // error in the list is always the one shown.
                            baseError.errors
                                .firstOrNull { it.errorCode !in ignoredCodes && it.errorField !in ignoredFields }
                                ?.let { infoBarManager.showMessageDefault(it.toErrorMessage()) }
                        }
                    }
                    is ExceptionError -> infoBarManager.showMessageDefault(
                        baseError.exception.message?.let { Str(it) }
                    )
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.NETWORK, (baseError.size / 1024 / 1024).toString())
                    )
                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(ErrorKind.RATE_LIMIT, baseError.retryAfter.toString())
                    )
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                }
            }
            // The same id from the arguments is used both for the deletion and for the goodbye
            // route.
            callSync { groupsApiService.deleteGroup(args.groupId) }
            onSuccess {
                analytics.track(GroupEvent(0))
                navHandler.navigateTo(GroupsGraph.GroupManage.GroupGoodbye.GroupGoodbyeRoute(args.groupId), null)
            }
        }
    }

    fun hideDeleteGroupDialog() {
        state.update { it.copyWith(showDeleteGroupDialog = false) }
    }

    fun showDeleteGroupDialog() {
        state.update { it.copyWith(showDeleteGroupDialog = true) }
    }
}
