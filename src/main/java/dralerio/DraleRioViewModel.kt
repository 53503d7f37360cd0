/*
 * Loads a group's member list (the draleRio field of the state) page by page from GroupRepository,
 * keeps it in a state flow, and lets the user unban a member. Construction subscribes to group
 * update events and then starts the first load. loadDraleRio clears the cursor and replaces the
 * list, and loadNextDraleRio follows the cursor's next link and appends to it. The two share
 * nextCursor and loadingInProgress, so a call made while another load is running returns early. An
 * unban does not edit the list directly: it sends an UnBannedUser event, and this class's own
 * collector removes the member when that event comes back for the same group.
 */
package dralerio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.common.base.BaseViewModel
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.groups.GroupRelationshipStore
import app.group.GroupRepository
import app.data.GroupEvent
import app.data.GroupsUpdateService
import infobar.InfoBarController
import app.group.interactors.DraleRioInteractors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.paging2.LinkHeader
import errorkinds.ErrorKind
import relationships.UserRelationshipsCache

class DraleRioViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val draleRioInteractors: DraleRioInteractors,
    savedStateHandle: SavedStateHandle,
    private val groupsApiService: GroupRepository,
    private val groupsUpdateService: GroupsUpdateService,
    private val infoBarManager: InfoBarController
) : BaseViewModel<DraleRioState, DraleRioViewModelState>() {

    /**
     * Only groupId is read from these saved arguments, and it is used for the first-page request,
     * the unban call and the check on incoming events.
     */
    private val accountIdStore = DraleRioArgs(savedStateHandle)

    /**
     * groupRelationships takes the cache's value at construction time; nothing in this class
     * writes it again.
     */
    override val stateFlow: MutableStateFlow<DraleRioViewModelState> = MutableStateFlow(
        DraleRioViewModelState(
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
        ),
    )

    /**
     * This holds the Link header of the last page that loaded. It is null before the first page
     * arrives and after each reset, and while it is null loadNextDraleRio does nothing.
     */
    private var nextCursor: LinkHeader? = null
    /**
     * Both load functions set this before their request and clear it in both onError and
     * onSuccess. An exit path that skipped the reset would make every later load return early.
     */
    private var loadingInProgress = false

    /**
     * Data loads as soon as the view model is built, so the screen need not call loadDraleRio for
     * its first page.
     */
    init {
        subscribeGroupUpdates()
        loadDraleRio()
    }

    /**
     * The collection runs in viewModelScope, so it ends when the view model is cleared.
     */
    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.events.collect(BannedMemberUpdateCollector())
        }
    }

    /**
     * isRefreshing only picks REFRESHING over LOADING, and both cases reset the cursor and replace
     * the list. A call made while any load is running is dropped, not queued, so a refresh during
     * a next-page load has no effect.
     */
    fun loadDraleRio(isRefreshing: Boolean = false) {
        if (loadingInProgress) return
        loadingInProgress = true

        // The old cursor is cleared first, so loadNextDraleRio returns early until the fresh
        // first page supplies a new link.
        nextCursor = null

        stateFlow.update { currentState ->
            currentState.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
            )
        }

        // onError and onSuccess are the two exits of this block, and each one clears
        // loadingInProgress.
        apiCalls {
            onError { failure ->
                val baseError = failure.error
                // Only loadingState changes on failure, so a list that was already loaded stays in
                // the state.
                stateFlow.update { currentState ->
                    currentState.copy(
                        loadingState = LoadingState.FAILED,
                    )
                }
                loadingInProgress = false
                // Show the first error whose field and code aren't excluded
                val excludedFields = mutableSetOf<Any?>()
                val excludedCodes = mutableSetOf<Any?>()
                // For FileTooLargeError the size is divided by 1024 twice with integer division,
                // so 5,767,168 becomes "5" and anything under 1,048,576 becomes "0". An
                // ExceptionError with a null message passes null, like the catch-all branches do.
                when (baseError) {
                    is TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull { it.errorField !in excludedFields && it.errorCode !in excludedCodes }
                                ?.let { nonSpecificError ->
                                    infoBarManager.showMessageDefault(
                                        ErrorMapper.toErrorMessage(
                                            nonSpecificError,
                                        ),
                                    )
                                }
                        } else {
                            // An empty error list falls back to the same null message as the
                            // ApiErrorAuth and similar branches.
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is ExceptionError -> infoBarManager.showMessageDefault(baseError.exception.message?.let(::Str))
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (baseError.size / 1024 / 1024).toString(),
                        ),
                    )

                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeRateLimit,
                            baseError.limit.toString(),
                        ),
                    )

                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is MFAChallengeError,
                    is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                }
            }
            // The first page is requested by groupId, while later pages use only the link from the
            // previous response.
            val result = call { groupsApiService.getGroupUsers(accountIdStore.groupId) }
            onSuccess {
                // If the response link carries no next value, later calls to loadNextDraleRio
                // return early and paging stops.
                nextCursor = result.link
                // The whole list is replaced. distinctBy keeps the first entry for each userId, so
                // a page holding users A, B, A stores A, B.
                stateFlow.update { currentState ->
                    currentState.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        draleRio = result.payload.distinctBy { it.userId },
                    )
                }
                loadingInProgress = false
            }
        }
    }

    /**
     * This needs a link that a successful earlier load has stored.
     */
    fun loadNextDraleRio() {
        if (loadingInProgress) return
        // The function returns before setting the flag, so with no next link the state stays
        // unchanged.
        val next = nextCursor?.next ?: return
        loadingInProgress = true

        apiCalls {
            onError { failure ->
                val baseError = failure.error
                // A failed next page leaves both loadingState and the cursor as they were, so
                // calling again retries the same link.
                loadingInProgress = false
                // Show the first error whose field and code aren't excluded
                val excludedFields = mutableSetOf<Any?>()
                val excludedCodes = mutableSetOf<Any?>()
                // The mapping matches loadDraleRio's, and FileTooLargeError sizes are again shown
                // in whole mebibytes rounded down.
                when (baseError) {
                    is TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull { it.errorField !in excludedFields && it.errorCode !in excludedCodes }
                                ?.let { nonSpecificError ->
                                    infoBarManager.showMessageDefault(
                                        ErrorMapper.toErrorMessage(
                                            nonSpecificError,
                                        ),
                                    )
                                }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is ExceptionError -> infoBarManager.showMessageDefault(baseError.exception.message?.let(::Str))
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (baseError.size / 1024 / 1024).toString(),
                        ),
                    )

                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeRateLimit,
                            baseError.limit.toString(),
                        ),
                    )

                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is MFAChallengeError,
                    is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                }
            }
            // This request follows the stored link, not groupId.
            val result = call { groupsApiService.getGroupMembersPage(next) }
            onSuccess {
                nextCursor = result.link
                // distinctBy runs on the new page alone before it is appended, so entries are
                // checked against each other but not against earlier pages.
                stateFlow.update { currentState ->
                    currentState.copy(
                        draleRio = currentState.draleRio
                            .plus(result.payload.distinctBy { it.userId }),
                    )
                }
                loadingInProgress = false
            }
        }
    }

    /**
     * The single id is wrapped in a one-item list for the bulk unban interactor.
     */
    fun unBanUser(accountId: String) {
        launch {
            val result = draleRioInteractors.unbanGroupMembers.unbanMembers(accountIdStore.groupId, listOf(accountId))
            // Errors here go to the info bar through the same mapping as the load functions, and
            // the list is left unchanged.
            result.getErrorOrNull()?.let { baseError ->
                // Show the first error whose field and code aren't excluded
                val excludedFields = mutableSetOf<Any?>()
                val excludedCodes = mutableSetOf<Any?>()
                when (baseError) {
                    is TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            baseError.errors.firstOrNull { it.errorField !in excludedFields && it.errorCode !in excludedCodes }
                                ?.let { nonSpecificError ->
                                    infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(nonSpecificError))
                                }
                        } else {
                            infoBarManager.showMessageDefault(null)
                        }
                    }

                    is ExceptionError -> infoBarManager.showMessageDefault(baseError.exception.message?.let(::Str))
                    is GenericError -> infoBarManager.showMessageDefault(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (baseError.size / 1024 / 1024).toString(),
                        ),
                    )

                    is RateLimitError -> infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeRateLimit,
                            baseError.limit.toString(),
                        ),
                    )

                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is MFAChallengeError,
                    is NewDeviceDetectedError -> infoBarManager.showMessageDefault(null)
                }
            }

            // On success the event is sent through the shared update service and is not applied to
            // the state here. This class's collector then removes the user, and any other
            // collector of the service gets the same event.
            if (result.isSuccess) {
                groupsUpdateService.sendEvent(GroupEvent.UnBannedUser(accountIdStore.groupId, accountId))
            }
        }
    }

    /**
     * As an inner class this collector reads and writes the enclosing view model's stateFlow and
     * group id.
     */
    private inner class BannedMemberUpdateCollector : FlowCollector<GroupEvent> {
        override suspend fun emit(value: GroupEvent) {
            // Every other event type is a no-op, so bans, promotions and membership changes do not
            // update this list until the next reload.
            when (value) {
                is GroupEvent.UnBannedUser -> {
                    // Events for other groups are ignored, so an unban on another group's screen
                    // leaves this list alone.
                    if (value.groupId == accountIdStore.groupId) {
                        // The list is copied and then removeIf drops every entry with that userId,
                        // so duplicates from different pages are removed together.
                        val updatedList = stateFlow.value.draleRio.toMutableList()
                        updatedList.removeIf { it.userId == value.accountId }
                        stateFlow.update { currentState ->
                            currentState.copy(
                                draleRio = updatedList,
                            )
                        }
                    }
                }

                is GroupEvent.BannedUser,
                is GroupEvent.CancelledGroupRequest,
                is GroupEvent.DemoteUser,
                is GroupEvent.JoinedGroup,
                is GroupEvent.LeftGroup,
                is GroupEvent.PromoteUser,
                is GroupEvent.RequestedGroupAccess,
                -> Unit
            }
        }
    }
}
