/*
 * Drives a screen that shows one status's edit history as a feed, with the first edit under one
 * header and the later edits under a second header. The init block collects the interactor's edit
 * list into feedItems, folds user and group relationship emissions into the shared state flow,
 * starts the first fetch and refetches when a create or edit event for this status arrives. The
 * fetch results only set loadingState and report errors, while the items themselves come through
 * getEditHistoryList. A single loadingInProgress flag keeps the first-page load and the next-page
 * load from running together, and clearing the view model clears the interactor's stored history.
 */
package app.edithistory

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.common.base.LegacyTimelineViewModel
import app.data.StatusCreatedEditedService
import app.edithistory.EditHistoryInteractor as EditHistoryInteractors
import app.chat.model.Identified as FeedItem
import app.feed.items.HeaderSectionTitle
import app.groups.GroupRelationshipStore
import app.groups.actions.GroupModerationAction
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.support2.map
import app.errors.ErrorMessage
import app.R
import errorkinds.ErrorKind
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.paging2.LinkHeader
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import relationships.UserRelationshipsCache
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarManager
import app.navhost.NavHandler
import app.video.player.VideoPlayerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class EditHistoryViewModel(
    savedStateHandle: SavedStateHandle,
    userRelationshipsCache: UserRelationshipsCache,
    groupRelationshipsCache: GroupRelationshipStore,
    navHandler: NavHandler,
    private val interactors: EditHistoryInteractors,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarManager,
) : LegacyTimelineViewModel<EditHistoryUiState, EditHistoryViewModelState>(videoManager, infoBarManager) {

    /**
     * Shared guard for both getStatusAndHistory and getNextHistory. It is set before the coroutine
     * starts and is cleared only once that coroutine sees a success or a failure.
     */
    private var loadingInProgress = false

    override val userRelationshipsCache = userRelationshipsCache
    override val groupRelationshipsCache = groupRelationshipsCache

    /**
     * Read from the "statusId" saved-state key and URL-decoded. When this yields null, the elvis
     * throws IllegalStateException, so the view model cannot be built without a status id.
     */
    private val statusId =
        Uri.decode(savedStateHandle.get<String>("statusId"))
            ?: throw IllegalStateException("Required value was null.")

    /**
     * Seeded with the current value of both relationship flows, so the state holds relationship
     * data before the collectors below run.
     */
    private val state = MutableStateFlow(
        EditHistoryViewModelState(
            adScopeKey = sessionId,
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
        ),
    )

    override val stateFlow: MutableStateFlow<EditHistoryViewModelState>
        get() = state

    init {
        launch {
            // Each emission rebuilds the list from scratch. For example, edits [A, B, C] become
            // [first header, A, other header, B, C], [A] becomes [first header, A], and an empty
            // list leaves feedItems empty.
            interactors.getEditHistoryList(statusId).collect { edits ->
                // The first edit gets its own header, the remaining ones are grouped under a second header
                val newItems = mutableListOf<FeedItem>()
                if (edits.isNotEmpty()) {
                    newItems += HeaderSectionTitle(
                        textId = R.string.edit_history_first_title,
                        paddingValues = PaddingValues(horizontal = 16.dp),
                    )
                    newItems += edits.first()
                    if (edits.size > 1) {
                        newItems += HeaderSectionTitle(
                            textId = R.string.edit_history_other_titles,
                            paddingValues = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
                            lightBackgroundColor = GrayPalette.gray800,
                            darkBackgroundColor = StatusPalette.success,
                        )
                        newItems += edits.drop(1)
                    }
                }
                // Replaces feedItems entirely, so the previous list is never merged with the new
                // one.
                state.update { it.copy(feedItems = newItems) }
            }
        }

        launch {
            userRelationshipsCache.relationshipsFlow.collect { newRelationships ->
                state.update {
                    // The emission is added onto the existing value with + rather than replacing
                    // it.
                    it.copy(
                        userRelationships = it.userRelationships + newRelationships,
                    )
                }
            }
        }

        launch {
            groupRelationshipsCache.relationshipsFlow.collect { newRelationships ->
                state.update {
                    // Same merge as for user relationships, applied to group relationships.
                    it.copy(
                        groupRelationships = it.groupRelationships + newRelationships,
                    )
                }
            }
        }

        // Runs after the collectors are launched and shows LOADING, since isRefreshing defaults to
        // false.
        getStatusAndHistory()

        launch {
            // Events for any status arrive here; only events for this status are kept, bursts of them
            // within 500 ms collapse into one, and each triggers a refresh, shown as REFRESHING rather than LOADING.
            statusCreatedEditedService.statusFlow.filter { it.id == statusId }.debounce(500).collect { status ->
                if (statusId == status.id) {
                    getStatusAndHistory(true)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the history the interactor holds for this screen once the view model is cleared.
        interactors.clearEditHistory.clear()
    }

    fun onIntent(intent: GroupModerationAction.Mute) {
        // Forwards the mute action to the base class handler, passing false as its second
        // argument.
        handleMuteGroupIntent(intent, false)
    }

    fun getNextHistory() {
        // A request made while any load is running is dropped rather than queued.
        if (loadingInProgress) {
            return
        }

        // The next link comes from the page header the interactor holds. If that value is not a
        // LinkHeader or has no next link, the method returns before setting the flag, so no
        // request is made.
        val pageUrl = (interactors.getNextPageUrl.getEditHistory().value as? LinkHeader)?.next ?: return
        loadingInProgress = true
        launch {
            val nextPageResult = interactors.fetchNextEditHistory(pageUrl)
            // Unlike the first-page load, this never touches loadingState. New pages reach the
            // screen only through the edit list flow.
            if (nextPageResult.isSuccess) {
                loadingInProgress = false
            }
            if (nextPageResult.failureOf() != null) {
                loadingInProgress = false
                showFailure(nextPageResult.failureOf()!!)
            }
        }
    }

    /**
     * isRefreshing selects REFRESHING over LOADING. Because the flag is shared, an edit event that
     * arrives while a next page is loading does not start a refresh.
     */
    fun getStatusAndHistory(isRefreshing: Boolean = false) {
        if (loadingInProgress) {
            return
        }
        loadingInProgress = true
        state.update { it.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        launch {
            val editHistoryResult = interactors.fetchEditHistory(statusId)
            if (editHistoryResult.isSuccess) {
                state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                loadingInProgress = false
            }
            if (editHistoryResult.failureOf() != null) {
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                showFailure(editHistoryResult.failureOf()!!)
                loadingInProgress = false
            }
        }
    }

    private fun showFailure(failure: ApiFailure) {
        // Both sets stay empty, so find returns the first error in the list. An empty list falls
        // through to the default message with null.
        val allowedErrorFields = mutableSetOf<ErrorField>()
        val allowedErrorCodes = mutableSetOf<ErrorCode>()

        when (failure) {
            is TruthErrors -> {
                if (failure.errors.isNotEmpty()) {
                    val error = failure.errors.find {
                        !allowedErrorFields.contains(it.errorField) &&
                            !allowedErrorCodes.contains(it.errorCode)
                    }
                    if (error != null) {
                        // The chosen error is turned into display text by ErrorMapper.
                        infoBarManager.showMessageDefault(ErrorMapper.map(error))
                    }
                } else {
                    infoBarManager.showMessageDefault(null)
                }
            }

            is ExceptionError -> {
                // An exception without a message passes null, which gives the same default message
                // as the empty-errors case.
                infoBarManager.showMessageDefault(
                    failure.exception.message?.let { Str(it) },
                )
            }

            is GenericError -> {
                // The failure's own message is shown verbatim.
                infoBarManager.showMessageDefault(Str(failure.message))
            }

            is FileTooLargeError -> {
                // convert to megabytes
                infoBarManager.showMessageDefault(
                    ResId(
                        ErrorKind.fileTooLarge,
                        (failure.size / 1024 / 1024).toString(),
                    ),
                )
            }

            is RateLimitError -> {
                // retryAfter is passed as the string argument of the rate-limited message.
                infoBarManager.showMessageDefault(
                    ResId(ErrorKind.rateLimited, failure.retryAfter.toString()),
                )
            }

            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError,
            -> {
                // None of these kinds carries text of its own, so each one shows the default
                // message with null.
                infoBarManager.showMessageDefault(null)
            }
        }
    }
}
