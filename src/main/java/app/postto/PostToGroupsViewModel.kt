/*
 * Loads a paged list of groups when created, publishes it through a state flow and appends further
 * pages on request. fetchGroups runs from init and replaces the list, recording success or failure
 * in loadingState. loadMoreGroups follows the next link saved from the last successful response
 * and appends that page. Both send failures to handleError, which turns each error kind into an
 * info bar message. The shared groupsState link means loadMoreGroups does nothing until a fetch
 * has succeeded.
 */
package app.postto

import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import app.errors.toErrorMessage
import app.errors.ResId
import app.errors.Str
import errorkinds.ErrorKind
import app.group.GroupRepository
import app.paging2.LinkHeader
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PostToGroupsViewModel(
    val groupsApiService: GroupRepository,
    private val infoBarManager: InfoBarController,

) : BaseViewModel<PostToBottomSheetUiState, PostToBottomSheetViewModelState>() {

    private val _uiState = MutableStateFlow(PostToBottomSheetViewModelState())

    override val stateFlow: StateFlow<PostToBottomSheetViewModelState>
        get() = _uiState

    /**
     * Paging link from the most recent successful response; while it is null, loadMoreGroups
     * returns without a request.
     */
    private var groupsState: LinkHeader? = null

    init {
        fetchGroups()
    }

    fun fetchGroups() {
        apiCalls {
            setOnErrorFunc { error ->
                _uiState.update {
                    it.copy(
                        loadingState = LoadingState.FAILED,
                    )
                }

                handleError(error.error)
            }
            // groups is read only inside the success callback below.
            val groups by callAsync { groupsApiService.getGroups() }
            setOnSuccessFunc {
                // Storing this response's link first lets the next loadMoreGroups request the page
                // that follows it.
                groupsState = groups.link
                _uiState.update {
                    // Replaces the list instead of appending, so calling fetchGroups again
                    // restarts from the first page.
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = groups.payload,
                    )
                }
            }
        }
    }

    private fun handleError(error: app.result.ApiError) {
        // Auth, other, retry, MFA challenge and new-device errors all pass null rather than a
        // specific text.
        when (error) {
            is TruthErrors -> {
                val errors = error.errors
                val modifiers = mutableSetOf<Any?>()
                val seenErrorCodes = mutableSetOf<Any?>()

                // An error list with no entries still produces a message, passed null.
                if (errors.isEmpty()) {
                    infoBarManager.showMessageDefault(null)
                } else {
                    // Show only the first error whose field and code are not excluded
                    val firstDistinctError = errors.filterNot { e
                        -> modifiers.contains(e.errorField) || seenErrorCodes.contains(e.errorCode) }.firstOrNull()
                    firstDistinctError?.let {
                        infoBarManager.showMessageDefault(it.toErrorMessage())
                    }
                }
            }
            is ExceptionError -> {
                // An exception without a message passes null instead of an empty string.
                infoBarManager.showMessageDefault(error.exception.message?.let { Str(it) })
            }

            is GenericError -> {
                infoBarManager.showMessageDefault(Str(error.message))
            }

            is ApiErrorAuth -> {
                infoBarManager.showMessageDefault(null)
            }
            is ApiErrorOther -> {
                infoBarManager.showMessageDefault(null)
            }

            is ApiErrorRetry -> {
                infoBarManager.showMessageDefault(null)
            }

            is FileTooLargeError -> {
                // Size is divided by 1024 twice with integer division, e.g. 5,500,000 gives 5371,
                // then 5, so "5" is shown.
                infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeNetwork, (error.size / 1024 / 1024).toString()))
            }

            is MFAChallengeError -> {
                infoBarManager.showMessageDefault(null)
            }
            is NewDeviceDetectedError -> {
                infoBarManager.showMessageDefault(null)
            }

            is RateLimitError -> {
                // The retryAfter value is passed as text for the message to show.
                infoBarManager.showMessageDefault(ResId(ErrorKind.ErrorTypeRateLimit, error.retryAfter.toString()))
            }
        }
    }

    fun loadMoreGroups() {
        // Returns without a request when no link is stored or its next value is null or blank.
        val nextUrl = groupsState?.next?.takeIf { it.isNotBlank() } ?: return
        apiCalls {
            // Unlike fetchGroups, a failure here leaves loadingState and the groups already shown
            // unchanged.
            setOnErrorFunc { error ->
                handleError(error.error)
            }
            val groups by callAsync { groupsApiService.getGroupsPage(nextUrl) }
            setOnSuccessFunc {
                groupsState = groups.link
                _uiState.update {
                    // Appends the new page to the current list; entries that repeat across pages
                    // are kept.
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        groups = it.groups + groups.payload,
                    )
                }
            }
        }
    }
}
