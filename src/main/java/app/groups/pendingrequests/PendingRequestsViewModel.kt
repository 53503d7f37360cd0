/*
 * Keeps a paginated list of pending group requests for the UI, along with the group relationships
 * shown next to them. loadPendingGroups fetches the first page and replaces the list, while
 * loadNextPendingGroups follows the stored next link and appends to it. Both share the
 * loadingInFlight flag, so only one load runs at a time. Group events either drop an entry by
 * group id or ask for a fresh load, which is deferred through reloadPending while a load is
 * running. Every load path must end in finishLoading, which clears the flag and starts any
 * deferred reload.
 */
package app.groups.pendingrequests

import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.BaseViewModel
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.errors.toErrorMessage as toInfoBarMessage
import app.result.ApiErrorAuth as AuthError
import app.result.ApiErrorRetry as ConnectionError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.RateLimitError as LimitExceededError
import app.result.GenericError
import app.result.ApiErrorOther as ServerError
import app.group.GroupRepository
import app.data.GroupEvent
import app.data.GroupsUpdateService
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.errors.ResId as ResourceMessage
import app.errors.Str as TextMessage
import app.paging2.LinkHeader
import app.groups.GroupRelationshipStore
import app.R
import pendingrequests.PendingRequestsViewModelInteractors as GroupsInteractors
import app.groups.pendingrequests.PendingRequestsUiState
import app.groups.pendingrequests.PendingRequestsViewModelState as PendingRequestsState

class PendingRequestsViewModel(
    private val interactors: GroupsInteractors,
    private val groupsApiService: GroupRepository,
    private val groupsUpdateService: GroupsUpdateService,
    private val groupsRelationshipsCache: GroupRelationshipStore,
    private val infoBarManager: InfoBarController,
) : BaseViewModel<PendingRequestsUiState, PendingRequestsState>() {

    /**
     * Seeds the state with the cache's current relationships so the first emission already carries
     * them; the collector in init keeps them in step afterwards.
     */
    override val stateFlow: MutableStateFlow<PendingRequestsState> = MutableStateFlow(
        PendingRequestsState(
            groupRelationships = groupsRelationshipsCache.relationshipsFlow.value,
        ),
    )

    /**
     * True from the start of a load until finishLoading; while it is set, both load methods return
     * at once and a RequestedGroupAccess event only marks reloadPending.
     */
    private var loadingInFlight = false
    /**
     * Link of the last loaded page; it is reset to null when a first-page load begins, so
     * loadNextPendingGroups does nothing until that load succeeds.
     */
    private var pageInfo: LinkHeader? = null
    /**
     * Set when a reload is asked for during a load; finishLoading consumes it and starts one
     * first-page load, so several requests during one load collapse into a single reload.
     */
    private var reloadPending = false

    init {
        launch {
            groupsRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update { it.copy(groupRelationships = relationships) }
            }
        }

        // The subscription is set up before the first load starts, so events seen during that load
        // go through the loadingInFlight check.
        subscribeGroupUpdates()
        loadPendingGroups()
    }

    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            // Cancelling, joining or leaving removes that group's request, a new access request
            // reloads the list, and the ban, unban, promote and demote events change nothing here.
            groupsUpdateService.events.collect { event ->
                when (event) {
                    is GroupEvent.BannedUser -> {}

                    is GroupEvent.PromoteUser -> {}

                    is GroupEvent.DemoteUser -> {}

                    is GroupEvent.UnBannedUser -> {}

                    is GroupEvent.CancelledGroupRequest -> {
                        removeGroupRequest(event.groupId)
                    }

                    is GroupEvent.JoinedGroup -> {
                        removeGroupRequest(event.groupId)
                    }

                    is GroupEvent.LeftGroup -> {
                        removeGroupRequest(event.groupId)
                    }

                    is GroupEvent.RequestedGroupAccess -> {
                        // If a load is already running, the reload is run again once it finishes.
                        if (loadingInFlight) reloadPending = true else loadPendingGroups()
                    }
                }
            }
        }
    }

    /**
     * Filters a new copy of the list rather than the previous state's list; an id that isn't
     * present leaves the contents unchanged, and every entry with that id is removed.
     */
    private fun removeGroupRequest(groupId: String) {
        stateFlow.update {
            it.copy(
                pendingGroups = it.pendingGroups.toMutableList().apply {
                    removeIf { group -> group.groupId == groupId }
                },
            )
        }
    }

    /**
     * Called at the end of each success and failure path; the flag is cleared before the check so
     * that the deferred loadPendingGroups passes its own loadingInFlight guard.
     */
    private fun finishLoading() {
        loadingInFlight = false
        if (reloadPending) {
            reloadPending = false
            loadPendingGroups()
        }
    }

    /**
     * Has no effect while any load runs or when the stored link has no next URL, for example
     * before the first page has loaded.
     */
    fun loadNextPendingGroups() {
        if (loadingInFlight) return

        val nextUrl = pageInfo?.next ?: return
        loadingInFlight = true

        apiCalls {
            // A next-page failure leaves the loading state and the list already shown as they are;
            // the flag is released and then only an info bar message is shown.
            onError { failure ->
                val baseError = failure.error
                finishLoading()
                // Errors whose code or field appear in these sets are skipped when the message is
                // picked; if every entry is skipped, no info bar is shown at all.
                val ignoredCodes: Set<Any?> = emptySet()
                val ignoredKeys: MutableSet<Any?> = LinkedHashSet()
                when (baseError) {
                    is TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            val firstError = baseError.errors.firstOrNull {
                                it.errorCode !in ignoredCodes && it.errorField !in ignoredKeys
                            }
                            if (firstError != null) {
                                infoBarManager.show(firstError.toInfoBarMessage())
                            }
                        } else {
                            // A TruthErrors with no entries shows the info bar with a null
                            // message, the same as the auth, connection and server cases below.
                            infoBarManager.show(null)
                        }
                    }

                    is ExceptionError -> infoBarManager.show(baseError.throwable.message?.let { TextMessage(it) })

                    is GenericError -> infoBarManager.show(TextMessage(baseError.message))

                    // Size is given in bytes and shown in megabytes
                    is FileTooLargeError -> infoBarManager.show(
                        ResourceMessage(R.string.file_too_large, (baseError.maxSizeBytes / 1024 / 1024).toString()),
                    )

                    is LimitExceededError -> infoBarManager.show(
                        ResourceMessage(R.string.limit_exceeded, baseError.limit.toString()),
                    )

                    is AuthError, is ConnectionError, is ServerError, is MFAChallengeError, is NewDeviceDetectedError ->
                        infoBarManager.show(null)
                }
            }
            // The request goes to the stored next URL; on success its link replaces pageInfo, so
            // each page supplies the link to the one after it.
            val results = callSync { groupsApiService.getGroupsNextPage(nextUrl) }
            onSuccess {
                this@PendingRequestsViewModel.pageInfo = results.link
                val newGroups = results.payload
                val ids = newGroups.map { group -> group.groupId }
                // Asks for relationships only for this page's group ids, before those groups are
                // appended.
                interactors.groupRelationships(ids)
                // Appends in page order; for example, 20 groups shown plus 20 fetched gives a list
                // of 40.
                stateFlow.update {
                    it.copy(
                        pendingGroups = it.pendingGroups + newGroups,
                    )
                }
                finishLoading()
            }
        }
    }

    /**
     * isRefreshing only chooses the loading state shown (loadPendingGroups(true) sets REFRESHING,
     * the default sets LOADING); the request and result handling are the same.
     */
    fun loadPendingGroups(isRefreshing: Boolean = false) {
        if (loadingInFlight) return
        loadingInFlight = true
        // Dropping the old link means loadNextPendingGroups cannot follow a link from the earlier
        // list once this load ends, even if the load fails.
        pageInfo = null

        stateFlow.update {
            it.copy(
                pendingGroupsLoadingState = when (isRefreshing) {
                    true -> LoadingState.REFRESHING
                    false -> LoadingState.LOADING
                },
            )
        }

        apiCalls {
            onError { failure ->
                val baseError = failure.error
                // Unlike a next-page failure, a first-page failure marks the loading state FAILED
                // before any message is shown.
                stateFlow.update { it.copy(pendingGroupsLoadingState = LoadingState.FAILED) }
                finishLoading()
                val ignoredCodes: Set<Any?> = emptySet()
                val ignoredKeys: MutableSet<Any?> = LinkedHashSet()
                when (baseError) {
                    is TruthErrors -> {
                        if (baseError.errors.isNotEmpty()) {
                            val firstError = baseError.errors.firstOrNull {
                                it.errorCode !in ignoredCodes && it.errorField !in ignoredKeys
                            }
                            if (firstError != null) {
                                infoBarManager.show(firstError.toInfoBarMessage())
                            }
                        } else {
                            infoBarManager.show(null)
                        }
                    }

                    is ExceptionError -> infoBarManager.show(baseError.throwable.message?.let { TextMessage(it) })

                    is GenericError -> infoBarManager.show(TextMessage(baseError.message))

                    // Size is given in bytes and shown in megabytes
                    is FileTooLargeError -> infoBarManager.show(
                        ResourceMessage(R.string.file_too_large, (baseError.maxSizeBytes / 1024 / 1024).toString()),
                    )

                    is LimitExceededError -> infoBarManager.show(
                        ResourceMessage(R.string.limit_exceeded, baseError.limit.toString()),
                    )

                    is AuthError, is ConnectionError, is ServerError, is MFAChallengeError, is NewDeviceDetectedError ->
                        infoBarManager.show(null)
                }
            }
            val results = callSync { groupsApiService.getGroups(true) }

            onSuccess {
                pageInfo = results.link
                val newGroups = results.payload

                val ids = newGroups.map { group -> group.groupId }
                interactors.groupRelationships(ids)

                // Replaces the list rather than appending to it, and sets pendingGroupsScrollToTop
                // so the UI can return to the top; clearError resets that flag.
                stateFlow.update {
                    it.copy(
                        pendingGroupsLoadingState = LoadingState.SUCCEEDED,
                        pendingGroups = newGroups,
                        pendingGroupsScrollToTop = true,
                    )
                }
                finishLoading()
            }
        }
    }

    /**
     * Only resets pendingGroupsScrollToTop to false; the loading state and any info bar message
     * stay as they are.
     */
    fun clearError() {
        stateFlow.update {
            it.copy(
                pendingGroupsScrollToTop = false,
            )
        }
    }
}
