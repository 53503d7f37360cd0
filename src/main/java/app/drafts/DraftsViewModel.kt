/*
 * Holds the drafts screen state in one DraftsViewModelState and fills it from two sources: local
 * drafts and scheduled placeholders observed for the signed-in user, and remote drafts and
 * scheduled posts fetched page by page. init starts four collectors and begins the first remote
 * drafts load; remote scheduled posts load only when both user flags are on. Each remote list has
 * its own page cursor and loading flag, so a first load or refresh resets the cursor, loadTab
 * appends the next page, and any call is dropped while that list is already loading. Failures go
 * through handleError, which turns them into an info bar message.
 */
package app.drafts

import app.common.base.BaseViewModel
import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.extension.isFeatureE
import app.extension.isFeatureFInUs
import infobar.InfoBarController
import errormapping.ErrorMapper
import app.paging2.LinkHeader
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.AppError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import app.support2.fold
import com.torletor.app.features.timeline.galtanex.drafts.tabs.DraftsTabType
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.Feature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DraftsViewModel(
    sessionManager: SessionManager,
    private val infoBarManager: InfoBarController,
    private val interactors: DraftsInteractors,
) : BaseViewModel<DraftsScreenUiState, DraftsViewModelState>() {


    /**
     * Every change in this class goes through state.update, and the stateFlow override hands out
     * this same flow.
     */
    private val state = MutableStateFlow(DraftsViewModelState())
    override val stateFlow get() = state

    /**
     * Paging cursors hold the link header of the last page loaded for each list; while one is
     * null, or its next is null, the next-page loader for that list does nothing.
     */
    private var draftsPage: LinkHeader? = null
    private var scheduledPage: LinkHeader? = null
    /**
     * Set before a request is launched and cleared in both fold branches; first loads, refreshes
     * and next-page loads share one flag, so none of them overlaps another on the same list.
     */
    private var draftsLoading = false
    private var scheduledLoading = false

    init {

        // Load remote scheduled posts when both user flags are on, and mirror the flags into state
        launch {
            // Uses collect, so every user emission with both flags on asks for a scheduled load,
            // and scheduledLoading drops the repeats while one is in flight.
            sessionManager.user.collect { user ->
                if(user.isFeatureE && user.isFeatureFInUs) {
                    loadRemoteScheduled()
                }

                state.update {
                    it.copy(
                        isScheduleEnabled = user.isFeatureE,
                        isScheduleVisible = user.isFeatureFInUs
                    )
                }
            }
        }

        // Mirror the signed-in user's local drafts into state
        launch {
            // collectLatest cancels the inner collect for the previous user when a new user
            // arrives, so one user's drafts cannot keep writing into state after a switch; a null
            // user empties the list.
            sessionManager.user.collectLatest { user ->
                if(user != null) {
                    interactors.observeLocalDrafts(user.id).collect { drafts ->
                        state.update { it.copy(localDrafts = drafts) }
                    }
                } else {
                    state.update { it.copy(localDrafts = emptyList()) }
                }
            }
        }

        // Mirror the signed-in user's local scheduled placeholders into state
        launch {
            sessionManager.user.collectLatest { user ->
                if(user != null) {
                    // Same pattern as the drafts collector above, keyed on user id, for local
                    // scheduled placeholders.
                    interactors.observeScheduledStatusPlaceholders(user.id).collect { drafts ->
                        state.update { it.copy(localScheduled = drafts) }
                    }
                } else {
                    state.update { it.copy(localScheduled = emptyList()) }
                }
            }
        }

        launch {
            interactors.observeFeatureMetadata(Feature.SCHEDULE_LIST).collect { metadata ->
                state.update {
                    it.copy(
                        scheduleListFeatureMetadata = metadata
                    )
                }
            }
        }

        // Media sync starts once, only if a user id exists when the view model is built; later
        // user changes do not repeat it.
        sessionManager.userId?.let {
            interactors.syncAndRetryFailedMedia(it)
        }

        // Only drafts load from init; the scheduled list waits for the flag check in the first
        // collector.
        loadRemoteDrafts()
    }

    fun deletePlaceholder(placeholderId: String) {
        launch {
            // On success the id is removed from both remote lists, because the same delete serves
            // unsent drafts and scheduled posts; local lists update through their own observers.
            interactors.deleteStatusPlaceholder.delete(placeholderId).fold(
                onFailure = { handleError(it) },
                onSuccess = {
                    state.update { current ->
                        val newDrafts = current.remoteDrafts.filter { it.id != placeholderId }
                        val newScheduled = current.remoteScheduled.filter { it.id != placeholderId }
                        current.copy(
                            remoteDrafts = newDrafts,
                            remoteScheduled = newScheduled
                        )
                    }
                }
            )
        }
    }

    /**
     * Appends the next page of the chosen tab; refreshTab reloads from the first page instead.
     */
    fun loadTab(tab: DraftsTabType) {
        when(tab) {
            DraftsTabType.UNSENT -> loadNextRemoteDrafts()
            DraftsTabType.SCHEDULED -> loadNextRemoteScheduled()
        }
    }

    private fun loadNextRemoteDrafts() {
        if(draftsLoading) return

        // Returns early before any first load succeeds and after the last page, whose link is
        // null.
        val page = draftsPage?.next ?: return

        draftsLoading = true

        launch {
            // distinctBy keeps the first copy of each id, so already shown items win: existing [a,
            // b] plus page [b, c] gives [a, b, c].
            interactors.getDrafts.get(page).fold(
                onSuccess = {
                    draftsPage = it.link
                    state.update { current ->
                        current.copy(
                            remoteDrafts =
                                (current.remoteDrafts + it.payload).distinctBy { draft -> draft.id },
                            loadedAllRemoteDrafts = it.link == null
                        )
                    }
                    draftsLoading = false
                },
                onFailure = {
                    draftsLoading = false
                    handleError(it)
                }
            )
        }
    }

    private fun loadNextRemoteScheduled() {
        if(scheduledLoading) return

        val page = scheduledPage?.next ?: return

        scheduledLoading = true

        launch {
            interactors.getScheduledStatusPlaceholders.get(page).fold(
                onSuccess = {
                    scheduledPage = it.link
                    state.update { current ->
                        current.copy(
                            remoteScheduled =
                                (current.remoteScheduled + it.payload).distinctBy { draft -> draft.id },
                            loadedAllRemoteScheduled = it.link == null
                        )
                    }
                    scheduledLoading = false
                },
                onFailure = {
                    scheduledLoading = false
                    handleError(it)
                }
            )
        }
    }

    /**
     * Clears the one-shot scroll flag that a successful first load or refresh sets to true, so the
     * list scrolls to the top only once.
     */
    fun clearTab(tab: DraftsTabType) {
        state.update {
            when (tab) {
                DraftsTabType.UNSENT -> it.copy(remoteDraftsScrollToTop = false)
                DraftsTabType.SCHEDULED -> it.copy(remoteScheduledScrollToTop = false)
            }
        }
    }

    /**
     * isRefreshing only picks REFRESHING over LOADING for the loading state; the request is the
     * same.
     */
    fun refreshTab(isRefreshing: Boolean, tab: DraftsTabType) {
        when(tab) {
            DraftsTabType.UNSENT -> loadRemoteDrafts(isRefreshing)
            DraftsTabType.SCHEDULED -> loadRemoteScheduled(isRefreshing)
        }
    }

    private fun loadRemoteDrafts(isRefreshing: Boolean = false) {
        if(draftsLoading) return

        draftsLoading = true
        // The cursor is cleared before the request, so if the load fails it stays null and
        // next-page calls do nothing until a later load succeeds.
        draftsPage = null

        state.update {
            it.copy(remoteDraftsLoadingState = if(isRefreshing) {
                LoadingState.REFRESHING
            } else {
                LoadingState.LOADING
            })
        }

        launch {
            // get() with no page fetches the first page, and its payload replaces the list instead
            // of being appended.
            interactors.getDrafts.get().fold(
                onSuccess = {
                    draftsPage = it.link
                    state.update { current ->
                        current.copy(
                            remoteDraftsLoadingState = LoadingState.SUCCEEDED,
                            remoteDraftsScrollToTop = true,
                            remoteDrafts = it.payload.distinctBy { draft -> draft.id },
                            loadedAllRemoteDrafts = it.link == null
                        )
                    }
                    draftsLoading = false
                },
                onFailure = {
                    state.update { current -> current.copy(remoteDraftsLoadingState = LoadingState.FAILED) }
                    draftsLoading = false
                    handleError(it)
                }
            )
        }
    }

    private fun loadRemoteScheduled(isRefreshing: Boolean = false) {
        if(scheduledLoading) return

        scheduledLoading = true

        // Same cursor reset as the drafts load: a failed scheduled load leaves no next link to
        // page from.
        scheduledPage = null

        state.update {
            it.copy(remoteScheduledLoadingState = if(isRefreshing) {
                LoadingState.REFRESHING
            } else {
                LoadingState.LOADING
            })
        }

        launch {
            interactors.getScheduledStatusPlaceholders.get().fold(
                onSuccess = {
                    scheduledPage = it.link
                    state.update { current ->
                        current.copy(
                            remoteScheduledLoadingState = LoadingState.SUCCEEDED,
                            remoteScheduledScrollToTop = true,
                            remoteScheduled = it.payload.distinctBy { draft -> draft.id },
                            loadedAllRemoteScheduled = it.link == null
                        )
                    }
                    scheduledLoading = false
                },
                onFailure = {
                    state.update { current -> current.copy(remoteScheduledLoadingState = LoadingState.FAILED) }
                    scheduledLoading = false
                    handleError(it)
                }
            )
        }
    }

    // Shows the error in the info bar; API error lists show their first entry that is not ignored
    private fun handleError(error: AppError) {
        // Nothing is added to these sets in this method, so the filter passes every entry and the
        // first error in the list is used.
        val ignoredDetails = mutableSetOf<Any?>()
        val ignoredCodes = mutableSetOf<Any?>()
        val message: ErrorMessage? = when (error) {
            is ApiError.TruthErrors -> if (error.errors.isNotEmpty()) {
                val first = error.errors.firstOrNull {
                    it.errorMessage !in ignoredDetails && it.errorCode !in ignoredCodes
                } ?: return
                ErrorMapper.toErrorMessage(first)
            } else {
                null
            }
            is ExceptionError -> error.exception.message?.let { Str(it) }
            is GenericError -> Str(error.message)
            is FileTooLargeError -> ResId(ErrorKind.ErrorTypeNetwork, (error.size / 1024 / 1024).toString())
            is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, error.seconds.toString())
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiErrorRetry,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> null
            else -> null
        }
        // showError is called even when message is null, for the listed kinds, an empty error list
        // or an exception without a message.
        infoBarManager.showError(message)
    }
}
