/*
 * Backs a screen that lists a group's pending join requests and lets the user accept or reject
 * them. On creation it resolves the group id from saved arguments, either directly or through a
 * slug lookup, and then loads the first page. loadMore follows the stored next link and refresh
 * reloads the first page; both merge results through applyPendingMembers. Each user's accept or
 * reject progress is kept in a map inside stateFlow. Every failed request is shown in the info bar
 * by reportFailure.
 */
package app.features.pendingmembers

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.common.base.BaseViewModel
import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus
import app.errors.toErrorMessage
import app.data.GroupEvent as GroupsUpdateEvent
import app.data.GroupsUpdateService
import app.R
import app.errors.ResId
import app.errors.Str
import app.group.interactors.GroupsInteractors
import app.navhost.NavHandler
import app.navigation.routes.AlertsGraph
import app.query.PendingMembers
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.common.savedstate.getValue
import appstate.AppStateManager
import app.support2.TruthResult
import app.support2.getOrNull
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class GroupPendingRequestsViewModel(
    navHandler: NavHandler,
    override var appStateManager: AppStateManager,
    private val savedStateHandle: SavedStateHandle,
    private val groupsInteractors: GroupsInteractors,
    private val groupsUpdateService: GroupsUpdateService,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<GroupPendingRequestsUiState, GroupPendingRequestsViewModelState>() {

    /**
     * Assigned only by lookupGroupByArgs. Reading it before assignment throws
     * IllegalStateException.
     */
    private var groupId: String by Delegates.notNull()

    override val stateFlow = MutableStateFlow(GroupPendingRequestsViewModelState())

    init {
        launch {
            lookupGroupByArgs()
            // Reading the unset delegate throws, so runCatching tells whether the id was resolved.
            // If the arguments were missing or the slug lookup failed, no pending members are
            // requested.
            if (runCatching { groupId }.isSuccess) loadPendingMembers()
        }
    }

    fun acceptMember(user: TorleTorUser) {
        acceptOrRejectMember(user, true)
    }

    fun rejectMember(user: TorleTorUser) {
        acceptOrRejectMember(user, false)
    }

    private fun acceptOrRejectMember(user: TorleTorUser, accept: Boolean) {
        // The in-progress status is stored before the request is sent, so state reflects the
        // pending action while the call runs.
        val newStatus = if (accept) PendingMemberStatus.Accepting else PendingMemberStatus.Rejecting
        stateFlow.update {
            it.copy(
                pendingMembersStatuses = it.pendingMembersStatuses + (user.userId to newStatus)
            )
        }
        if (accept) {
            launch {
                handleResult(
                    resultOf = groupsInteractors.acceptPendingMember.acceptPendingMember(groupId, user.userId),
                    user,
                    newStatus = PendingMemberStatus.Accepted
                ) {
                    // Runs only after the accept call succeeded, and announces the group change
                    // through the shared update service.
                    groupsUpdateService.sendEvent(GroupsUpdateEvent.JoinedGroup(groupId))
                }
            }
        } else {
            launch {
                handleResult(
                    resultOf = groupsInteractors.rejectPendingMember.rejectPendingMember(groupId, user.userId),
                    user,
                    newStatus = PendingMemberStatus.Rejected
                ) {
                    // Runs only after the reject call succeeded.
                    groupsUpdateService.sendEvent(GroupsUpdateEvent.LeftGroup(groupId))
                }
            }
        }
    }

    /**
     * Any failure is reported first and clears the in-progress status. The final status update
     * and block run only when the result is a success.
     */
    private inline fun handleResult(
        resultOf: TruthResult<Unit>,
        user: TorleTorUser,
        newStatus: PendingMemberStatus,
        block: () -> Unit
    ) {
        resultOf.failureOf()?.let {
            // The entry is removed rather than given a status, so the user returns to the state
            // they had before the action started.
            stateFlow.update { state ->
                state.copy(pendingMembersStatuses = state.pendingMembersStatuses - user.userId)
            }
            reportFailure(it)
        }
        if (resultOf.isSuccess) {
            stateFlow.update {
                it.copy(
                    pendingMembersStatuses = it.pendingMembersStatuses + (user.userId to newStatus)
                )
            }
            block()
        }
    }

    private fun reportFailure(failure: ApiFailure) {
        // Both sets start empty and nothing adds to them, so the filter below passes every error
        // and the first error in the list is the one shown.
        val excludedFields = LinkedHashSet<Any?>()
        val excludedCodes = LinkedHashSet<Any?>()
        when (failure) {
            is TruthErrors -> {
                if (failure.errors.isNotEmpty()) {
                    failure.errors
                        .firstOrNull { !excludedFields.contains(it.errorField) && !excludedCodes.contains(it.errorCode) }
                        ?.let {
                            infoBarManager.showMessageDefault(
                                message = it.toErrorMessage()
                            )
                        }
                } else {
                    // An empty error list still produces the default message, so a failure is
                    // never silent.
                    infoBarManager.showMessageDefault()
                }
            }
            is ExceptionError -> {
                val message = failure.exception.message
                // An exception without a message falls back to the default text.
                if (message != null) {
                    infoBarManager.showMessageDefault(
                        message = Str(message)
                    )
                } else {
                    infoBarManager.showMessageDefault()
                }
            }
            is GenericError -> {
                infoBarManager.showMessageDefault(
                    message = Str(failure.message)
                )
            }
            is FileTooLargeError -> {
                // Integer division rounds down, so 5,500,000 bytes gives 5,500,000 / 1024 = 5371,
                // then 5371 / 1024 = 5 MB. Any size under 1 MiB shows as 0.
                val sizeInMB = failure.size / 1024 / 1024
                infoBarManager.showMessageDefault(
                    message = ResId(
                        R.string.file_too_large,
                        sizeInMB.toString(),
                    )
                )
            }
            is RateLimitError -> {
                infoBarManager.showMessageDefault(
                    message = ResId(
                        R.string.limit_exceeded,
                        failure.retryAfter.toString(),
                    )
                )
            }
            is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> {
                // These failure kinds carry nothing shown to the user, so each one gets the
                // default message.
                infoBarManager.showMessageDefault()
            }
        }
    }

    fun loadMore() {
        // A null link means no further page is known, either because the last page was reached or
        // because nothing has loaded yet, so no request is made.
        val link = stateFlow.value.nextLink ?: return

        launch {
            val result = groupsInteractors.getGroupPendingMembersNext(link)
                result.failureOf()?.let { reportFailure(it) }
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        applyPendingMembers(it)
                    }
                }
        }
    }

    /**
     * The join makes this suspend function return only after the fetch and the state update have
     * finished. Results merge into the current list: users already shown stay, unseen users are
     * appended, and nextLink is replaced by the first page's link.
     */
    suspend fun refresh() {
        launch {
            val result = groupsInteractors.getGroupPendingMembers(groupId)
                result.failureOf()?.let { reportFailure(it) }
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        applyPendingMembers(it)
                    }
                }
        }.join()
    }

    /**
     * Appends only users not already listed, matched by userId. For example, current [A, B] plus
     * page [B, C] gives [A, B, C]. The total count and next link are taken from the new page as
     * they are.
     */
    private fun applyPendingMembers(newPendingMembers: PendingMembers) {
        stateFlow.update {
            it.copy(
                totalPendingMembersCount = newPendingMembers.totalCount,
                pendingMembers = it.pendingMembers + newPendingMembers.membersOnThisPage
                    .filter { m -> it.pendingMembers.none { existing -> existing.userId == m.userId } },
                nextLink = newPendingMembers.nextPage
            )
        }
    }

    /**
     * isLoading is cleared on failure and on a success that carries data, ending the initial
     * loading state.
     */
    private fun loadPendingMembers() {
        launch {
            val result = groupsInteractors.getGroupPendingMembers(groupId)
                result.failureOf()?.let {
                    stateFlow.update { state -> state.copy(isLoading = false) }
                    reportFailure(it)
                }
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        applyPendingMembers(it)
                        stateFlow.update { state -> state.copy(isLoading = false) }
                    }
                }
        }
    }

    // Resolves the group id from the saved arguments, either directly or by looking the group up by its slug.
    private suspend fun lookupGroupByArgs() {
        // This local shadows the groupId field, which is why the assignments below qualify the
        // field with this.
        val groupId: String? by savedStateHandle
        val slug: String? by savedStateHandle
        if (groupId != null) {
            this.groupId = requireNotNull(groupId)
            return
        }
        if (slug == null) {
            // With neither an id nor a slug the group cannot be resolved, so a default error is
            // shown and the screen is left.
            infoBarManager.showMessageDefault()
            navHandler.navigateBack()
            return
        }
        // The lookup is joined so that it has finished before init checks whether groupId was set.
        // On failure the field stays unassigned.
        launch {
            val result = groupsInteractors.lookupGroup.lookup(slug = slug)
                result.failureOf()?.let {
                    stateFlow.update { state -> state.copy(isLoading = false) }
                    reportFailure(it)
                }
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        // The label targets the view model's field, not the shadowing local
                        // delegate.
                        this@GroupPendingRequestsViewModel.groupId = it.groupId
                    }
                }
        }.join()
    }

    // The view model's coroutines run in viewModelScope and end with it.
    private fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
