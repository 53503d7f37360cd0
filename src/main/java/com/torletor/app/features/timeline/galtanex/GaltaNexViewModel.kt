/*
 * Runs the composer screen for writing a status: its text, up to four media attachments, an
 * optional poll, a reply or quote target, a target group, stored drafts (status placeholders) and
 * submission. GaltaNexViewModel keeps live UI state in stateOwner and pollStateOwner. It also
 * holds its own snapshot of the loaded draft (originalText, mediaPlaceholders, poll), which
 * isDraftUnchanged compares against to drive the draft-saved flag. On creation, init first
 * resolves any reply or quote target. Only then does it restore a saved placeholder, apply a
 * selected group or shared intent content, and start three long-running collectors for drafts,
 * text edits and @/# suggestion search. The private helpers at the top filter and map text/caret
 * flows, pick a debounce delay, and turn search responses and search errors into suggestion items
 * or an error message on the model.
 */
package com.torletor.app.features.timeline.galtanex

import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import scope.ViewModelScope
import network.ApiResponse
import network.ApiResponse2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.Error
import com.torletor.core.data.models.SearchResponseModel
import textinput.Caret
import common.currentWordAt
import common.ApiErrorMapper
import common.ErrorMessage
import content.TransferredContent
import res.ErrorStrings
import details.ErrorDetails
import suggestion.SuggestionItem
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.consume
import androidx.compose.foundation.content.hasMediaType
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import ads.AdImpressionManager
import com.arthenica.ffmpegkit.FFmpegKit
import com.torletor.app.common.extension.UriType
import com.torletor.app.core.common.error.ErrorCode
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.NewPoll
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.app.data.models.placeholder.MediaPlaceholder
import com.torletor.app.data.models.placeholder.StatusPlaceholderWithMedia
import composer.TruthComposerActions
import composerstate.TruthComposerStateOwner
import coroutines.JobLauncher
import destinations.Destination
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.TruthComposerInteractors
import items.TruthStatusItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.AppLifecycleObserver
import navigation.navigate
import placeholder.StatusPlaceholderRepository
import poll.PollActions
import poll.PollStateOwner
import repository.StatusRepository
import resources.R
import rumble.RumbleApiService
import search.SearchApiService
import app.data.GroupsUpdateService
import app.session.SessionManager
import app.data.StatusEventEmitter as StatusUpdateService
import suggestions.SuggestedTextReplacement
import app.actions.EngagementActions as BaseTimelineInteractors
import base.BaseTimelineViewModel
import utils.ErrorHandler
import utils.describe
import utils.getUriType
import utils.queryTokenRange
import video.VideoManager
import worker.StatusWorkerManager
import java.net.URLDecoder

/**
 * Flow wrapper that forwards a text/caret pair only when the caret is collapsed, by routing each
 * pair through a FilteringCollector.
 */
internal class FilteredFlow(
    private val upstream: Flow<Pair<String, Caret>>,
) : Flow<Pair<String, Caret>> {

    /**
     * A new FilteringCollector wraps each downstream collector, and the upstream is collected once
     * per call, so each collector gets its own filtered pass.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<String, Caret>>,
    ) {
        val filter: FlowCollector<Pair<String, Caret>> = FilteringCollector(collector)
        upstream.collect(filter)
    }
}

/**
 * Flow wrapper that turns each text/caret pair into the word at the caret start, by routing the
 * pair through a MappingCollector.
 */
internal class MappedFlow(
    private val upstream: Flow<Pair<String, Caret>>,
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        // A mapping collector is built per collect call and wraps the downstream, so each
        // collector maps its own stream.
        val mapping: FlowCollector<Pair<String, Caret>> = MappingCollector(collector)
        upstream.collect(mapping)
    }
}

// Debounces the suggestion search only while a mention or hashtag is being typed.
private object MentionDebounceDelay : (String) -> Long {

    /**
     * Fits the (T) -> Long shape taken by a per-value debounce, so it can be passed straight to a
     * text flow's debounce.
     */
    override fun invoke(
        text: String,
    ): Long = delayFor(text)

    private fun delayFor(text: String): Long {
        return if (text.contains("@")) {
            searchDebounceMs()
        } else {
            if (text.contains("#")) {
                searchDebounceMs()
            } else {
                immediateMs()
            }
        }
    }

    private fun searchDebounceMs(): Long = 500L

    private fun immediateMs(): Long = 0L
}

/**
 * Runs one suggestion search for a query. Failures go to SearchErrorHandler, and successful
 * results go to SuggestionsUpdater with the mention/hashtag flags given here.
 */
private class SuggestionSearchCoroutine(
    private val model: GaltaNexViewModel,
    private val query: String,
    private val isMention: Boolean,
    private val isHashtag: Boolean,
) {

    /**
     * The error handler is registered before the request and the success block after it. The
     * success block does not read result itself: it passes a lambda, so the value is read only
     * when SuggestionsUpdater.run calls awaitSearch.
     */
    suspend fun ViewModelScope.run() {
        onError { failure ->
            SearchErrorHandler(model).handleResult(failure)
        }
        val result by request {
            SearchRequestCoroutine(model, query).run()
        }
        onSuccess {
            SuggestionsUpdater(
                model = model,
                isMention = isMention,
                isHashtag = isHashtag,
                searchResult = { result },
            ).run()
        }
    }
}

private class ImageMimeCheck(
    private val payload: TransferredContent,
) : () -> Boolean {
    override fun invoke(): Boolean = hasImageItem()

    private fun hasImageItem(): Boolean =
        payload.clipMetadata.clipDescription.hasMimeType("image/*")
}

private class VideoMimeCheck(
    private val payload: TransferredContent,
) : () -> Boolean {
    override fun invoke(): Boolean = hasVideoItem()

    private fun hasVideoItem(): Boolean =
        payload.clipMetadata.clipDescription.hasMimeType("video/*")
}

/**
 * Converts the ApiError carried by a search response into at most one message on model.errorState,
 * then clears the model's suggestion list.
 */
private class SearchErrorHandler(
    private val model: GaltaNexViewModel,
) {

    fun handleResult(result: ApiResponse2.ApiResponseSuccess) {
        handleApiSuccessResult(result.error)
    }

    /**
     * The branch order matters: TruthErrors is tested first, then failures, messages, HTTP and
     * code errors, and last the fallback set. A result that matches none of these shows nothing,
     * though suggestions are still cleared. For example, ApiResultTimeout falls to the fallback
     * and shows the default string.
     */
    private fun handleApiSuccessResult(error: ApiError) {
        val mapper = errorMapper(error)
        val apiResult = mapper.toApiResult()
        if (apiResult is ApiError.TruthErrors) {
            emitTruthErrors(mapper, apiResult)
        } else if (apiResult is ApiResult.ApiResultFailure) {
            emitFailureApiResult(apiResult)
        } else if (apiResult is ApiResultMessage) {
            emitApiMessageResult(apiResult)
        } else if (apiResult is ApiResultHttpError) {
            emitApiHttpErrorResult(apiResult)
        } else if (apiResult is ApiResultCodeError) {
            emitApiCodeErrorResult(apiResult)
        } else if (apiResult.shouldApplyDefaultFallback()) {
            emitDefaultSearchError()
        }
        // Runs after every branch, including when no message was shown, so a failed search never
        // leaves stale suggestions on screen.
        clearSuggestionItems()
    }

    /**
     * These seven result types carry no message of their own, so they all get the generic default
     * error.
     */
    private fun ApiResult.shouldApplyDefaultFallback(): Boolean {
        return this is ApiResultNetworkError ||
            this is ApiResultTimeout ||
            this is ApiResultOffline ||
            this is ApiResultRateLimited ||
            this is ApiResultNoConnection ||
            this is ApiError.MFAChallengeError ||
            this is ApiError.NewDeviceDetectedError
    }

    /**
     * An empty errors list gets the default message. Otherwise the first error that the mapper
     * does not ignore is shown.
     */
    private fun emitTruthErrors(
        mapper: ApiErrorMapper,
        apiResult: ApiError.TruthErrors,
    ) {
        val errors = apiResult.errors
        if (errors.isEmpty()) {
            emitDefaultSearchError()
        } else {
            emitFirstAllowedTruthError(mapper, errors)
        }
    }

    private fun emitFailureApiResult(
        apiResult: ApiResult.ApiResultFailure,
    ) {
        // A throwable without a message gives a null ErrorMessage, so show receives null together
        // with the default string.
        val message = apiResult.throwable.message
        val toErrorMessage = message?.let { ErrorMessage.Text(it) }
        emitSearchError(toErrorMessage)
    }

    private fun emitApiMessageResult(
        apiResult: ApiResultMessage,
    ) {
        val message = ErrorMessage.Text(apiResult.message)
        emitSearchError(message)
    }

    private fun emitApiHttpErrorResult(
        apiResult: ApiResultHttpError,
    ) {
        // The HTTP error's description is used as the format argument of the httpError string
        // resource.
        val resource = ErrorDetails.describe(apiResult)
        val resourceMessage = ErrorMessage.Resource(ErrorStrings.httpError, resource)
        emitSearchError(resourceMessage)
    }

    private fun emitApiCodeErrorResult(
        apiResult: ApiResultCodeError,
    ) {
        // The numeric code becomes the format argument of the errorCode string, so a code of 422
        // is inserted as "422".
        val code = apiResult.code.toString()
        val message = ErrorMessage.Resource(ErrorStrings.errorCode, code)
        emitSearchError(message)
    }

    private fun emitDefaultSearchError() {
        model.errorState.show(null, ErrorStrings.defaultError)
    }

    private fun emitFirstAllowedTruthError(
        mapper: ApiErrorMapper,
        errors: List<Error>,
    ) {
        // The first error whose code and field are both not ignored by the mapper.
        val firstRelevantError = errors.firstOrNull { error ->
            !mapper.ignoredCodes.contains(error.code) && !mapper.ignoredFields.contains(error.field)
        } ?: return
        // Only reached when some error survives the ignore filter. If all are ignored, the early
        // return shows nothing, but the caller still clears suggestions.
        val message = messageFor(mapper, firstRelevantError)
        emitSearchError(message)
    }

    private fun messageFor(
        mapper: ApiErrorMapper,
        error: Error,
    ): ErrorMessage = mapper.toErrorMessage(error)

    private fun errorMapper(
        error: ApiError,
    ): ApiErrorMapper = ApiErrorMapper(error)

    private fun clearSuggestionItems() {
        model.suggestions.update(emptyList())
    }

    private fun emitSearchError(
        error: ErrorMessage?,
    ) {
        model.errorState.show(error, ErrorStrings.defaultError)
    }
}

/**
 * Builds the suggestion list from a search result. If isMention is set it takes users and wins
 * over isHashtag; if isHashtag is set it takes hashtags; with neither set it pushes an empty list,
 * which clears earlier suggestions.
 */
private class SuggestionsUpdater(
    private val model: GaltaNexViewModel,
    private val isMention: Boolean,
    private val isHashtag: Boolean,
    private val searchResult: () -> SearchResponseModel,
) {

    suspend fun run() {
        val stateOwner = model.suggestions
        // The search result is read only in the mention and hashtag branches; the empty branch
        // never calls searchResult.
        val suggestionItems = if (isMention) {
            userSuggestionItems(awaitSearch())
        } else if (isHashtag) {
            hashtagSuggestionItems(awaitSearch())
        } else {
            emptyList()
        }
        stateOwner.update(suggestionItems)
    }

    /**
     * Each user becomes one UserItem, in the order the response lists them.
     */
    private fun userSuggestionItems(
        searchResponseModel: SearchResponseModel,
    ): List<SuggestionItem> =
        searchResponseModel.users.map { torleTorUser ->
            SuggestionItem.UserItem(torleTorUser)
        }

    /**
     * Each hashtag in the response becomes one HashtagItem, keeping the response order.
     */
    private fun hashtagSuggestionItems(
        searchResponseModel: SearchResponseModel,
    ): List<SuggestionItem> =
        searchResponseModel.hashtags.map { hashtagResponse ->
            SuggestionItem.HashtagItem(hashtagResponse)
        }

    private fun awaitSearch(): SearchResponseModel =
        searchResult()
}

/**
 * Sends the query to model.searchService and returns the raw response for the caller to treat as
 * success or error.
 */
private class SearchRequestCoroutine(
    private val model: GaltaNexViewModel,
    private val query: String,
) {

    suspend fun run(): ApiResponse<SearchResponseModel> = requestSearch()

    private fun requestSearch(): ApiResponse<SearchResponseModel> = model.searchService.search(query)
}

// Passes values on only while the selection is collapsed to a cursor.
private class FilteringCollector(
    private val downstream: FlowCollector<Pair<String, Caret>>,
) : FlowCollector<Pair<String, Caret>> {

    /**
     * A caret length of 0 means no text is selected. For example, a selection spanning 3..7 has
     * length 4 and is dropped without reaching the downstream.
     */
    override suspend fun emit(
        value: Pair<String, Caret>,
    ) {
        val payload: Pair<String, Caret> = value
        val caret: Caret = payload.second

        if (caret.length == 0) {
            downstream.emit(payload)
        }
    }
}

private class MappingCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Pair<String, Caret>> {

    override suspend fun emit(
        value: Pair<String, Caret>,
    ) {
        val payload: Pair<String, Caret> = value
        // The word is located from the caret's start index, not its end; with a collapsed caret
        // the two are equal.
        val currentWord = payload.first.toString().currentWordAt(payload.second.start)

        downstream.emit(currentWord)
    }
}

/**
 * Drives the Truth Composer screen: manages attached media, polls, visibility,
 * group targeting, drafts, and submission lifecycle for creating a Truth.
 */
class GaltaNexViewModel(
    savedStateHandle: SavedStateHandle,
    private val statusRepository: StatusRepository,
    private val searchApiService: SearchApiService,
    private val contentResolver: ContentResolver,
    private val interactors: TruthComposerInteractors,
    private val stateOwner: TruthComposerStateOwner,
    private val pollStateOwner: PollStateOwner,
    private val statusWorkerManager: StatusWorkerManager,
    private val statusPlaceholderRepository: StatusPlaceholderRepository,
    private val appLifecycleObserver: AppLifecycleObserver,
    override var sessionManager: SessionManager,
    statusApiService: StatusApiService,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : BaseTimelineViewModel(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors
),
    TruthComposerActions {

    /**
     * State flows exposed to the UI, taken once from the state owners at construction.
     */
    val stateFlow = stateOwner.state()
    val pollStateFlow = pollStateOwner.state()
    /**
     * The same poll state owner, exposed only through its PollActions interface.
     */
    val pollState: PollActions = pollStateOwner

    /**
     * The single live placeholder observer. observeStatusPlaceholder cancels it before starting a
     * new one, so two observers never write to the composer at once.
     */
    private var observeJob: Job? = null

    private var isUploading: Boolean = false

    /**
     * Media placeholder ID -> FFmpeg session ID, used to cancel in-progress FFmpeg transcodes.
     */
    private val ffmpegSessionIds = mutableMapOf<String, Long>()

    /**
     * Text of the draft as loaded. It stays empty until loadPlaceholderStatusById fills it, and
     * isDraftUnchanged compares against it.
     */
    private var originalText: String = ""

    /**
     * Media of the draft as loaded; isDraftUnchanged compares the current media ids with these.
     */
    private var mediaPlaceholders: List<MediaPlaceholder> = emptyList()

    /**
     * Poll stored for the draft when it was loaded, or null if it had none. isDraftUnchanged
     * compares it with the current poll.
     */
    private var poll: NewPoll? = null

    /**
     * True while loadPlaceholderStatusById is reading a draft. observeTextChanges skips
     * updateSubmitEnabled meanwhile, so the flag is not computed against half-set snapshots.
     */
    private var isPlaceholderLoading = false

    /**
     * Set only when quoting a locked, public group's status whose group the user has not joined.
     * submit copies this value and groupLocked onto a newly created placeholder.
     */
    private var statusVisibility: StatusApiService.StatusVisibility? = null

    private var groupLocked: Boolean? = null

    /**
     * Order matters here. The reply/quote lookup runs first, and everything else waits in
     * invokeOnCompletion until that job ends. isNewTruth starts as true and is reassigned inside
     * the launched job before the completion handler reads it.
     */
    init {
        var isNewTruth = true
        launch {
            isNewTruth = savedStateHandle.get<String>("placeholderId") == null
            if (isNewTruth) {
                fetchTruthPertainingToNewTruth(
                    savedStateHandle.get<String>("inReplyToId"),
                    savedStateHandle.get<String>("quoteId")
                )
            }
        }.invokeOnCompletion {
            // Runs for both new and saved composers; with no placeholderId in saved state it
            // returns without doing anything.
            restoreFromSavedState(savedStateHandle)
            if (isNewTruth) {
                fetchGroupIfOneWasExplicitlySpecified(savedStateHandle.get<String>("groupId"))
                // Applies a share intent only when composing a new status. Shared text replaces
                // the field's text with the cursor placed at the end, and shared URIs go through
                // the normal upload path with its media limit.
                savedStateHandle.get<Intent>("intent")?.let { intent ->
                    intent.sharedText()?.let { stateOwner.textFieldState().setTextAndPlaceCursorAtEnd(it) }
                    intent.sharedUris()?.let { processAndUploadNewMedia(it) }
                }
            }
            // Each collector suspends while it collects, so each gets its own coroutine and none
            // blocks the others.
            launch { loadDrafts() }
            launch { observeTextChanges() }
            launch { collectAndSearchForSuggestedReplacements() }
        }
    }

    companion object {
        /**
         * Checked in processAndUploadNewMedia against media already shown plus the new batch; for
         * example, 3 attached + 2 new = 5 exceeds 4 and the whole batch is refused.
         */
        private const val MAX_MEDIA_COUNT = 4
    }

    /**
     * Clears the message set when a submitted Truth's visibility was moved.
     */
    fun clearSelectedGroup() {
        stateOwner.setVisibilityMovedMessage(null)
    }

    /**
     * Dismisses the media limit warning.
     */
    fun resetSubmitState() {
        stateOwner.setMediaLimitExceeded(false)
    }

    /**
     * Handles closing in three cases. When editing a draft, it leaves edit mode and reverts via
     * onEditClicked. When there is no text, no poll (or an empty one) and no media, it deletes any
     * stored placeholder and leaves. In every other case it asks through the discard-draft dialog.
     */
    fun onCloseClicked() {
        if (stateOwner.state().value.isEditingDraft) {
            stateOwner.setEditing(false)
            onEditClicked()
        } else if (stateOwner.state().value.characterCount <= 0 &&
            (!pollStateOwner.hasPoll() || pollStateOwner.isPollEmpty()) &&
            stateOwner.state().value.media.isEmpty()
        ) {
            if (stateOwner.placeholderId() != null) {
                val placeholderId = stateOwner.placeholderId()
                if (placeholderId != null) {
                    // The stored placeholder is deleted and the id cleared before leaving, so an
                    // empty composer leaves no draft behind.
                    statusPlaceholderRepository.deleteStatusPlaceholder(placeholderId)
                    stateOwner.setPlaceholderId(null)
                    navigator.navigateUp()
                }
            } else {
                navigator.navigateUp()
            }
        } else {
            navigator.navigate(Destination.Dialog.DiscardDraft())
        }
    }

    /**
     * Reverts the current placeholder to an editable draft.
     * If the placeholder was already distributed, the user is told so and the draft is deleted.
     */
    override fun onEditClicked() {
        val statusWithMedia = stateOwner.statusPlaceholder()
        if (statusWithMedia != null) {
            // Editing is turned off only on success. The PlaceholderDistributed error code also
            // deletes the local placeholder, and any other error only reaches the generic handle
            // block.
            launch {
                statusPlaceholderRepository.prepareForEditing(statusWithMedia)
                    .onSuccess {
                        stateOwner.setEditing(false)
                    }
                    .onFailure { error ->
                        ErrorHandler(error)
                            .on(ErrorCode.PlaceholderDistributed) {
                                infoBarManager.show(textRes = R.string.draft_already_posted)
                                statusPlaceholderRepository.deleteStatusPlaceholder(statusWithMedia.statusPlaceholder.id)
                            }
                            .handle { message -> infoBarManager.showError(message) }
                    }
            }
        }
    }

    /**
     * Saves the current state of the composer as a draft and closes the composer.
     */
    fun onSaveDraftClicked() {
        // Navigation waits for the save to finish. A failed save is reported inside
        // saveCurrentStatusAsDraft, and the screen still closes afterwards.
        launch {
            saveCurrentStatusAsDraft()
            navigator.navigateUp()
        }
    }

    fun discardDraftAndClose() {
        // Deletion is requested before navigating, so leaving always drops the current placeholder
        // if one exists.
        deleteCurrentDraft()
        navigator.navigateUp()
    }

    fun onDraftSelected(statusPlaceholderWithMedia: StatusPlaceholderWithMedia) {
        // The draft load is launched and not awaited, so navigating up happens immediately while
        // the load completes in the background.
        loadPlaceholderStatusById(statusPlaceholderWithMedia.statusPlaceholder.id)
        navigator.navigateUp()
    }

    /**
     * Sets the group the Truth will be posted to.
     */
    fun onGroupSelected(truthGroup: TruthGroup?) {
        stateOwner.setGroup(truthGroup)
    }

    override fun onBack() {
        navigator.navigateUp()
    }

    /**
     * Persist the composer into a [StatusPlaceholderWithMedia] draft.
     */
    private suspend fun saveCurrentStatusAsDraft() {
        // An existing placeholder is saved in place. Otherwise a new one is created, its id and
        // object are stored on the state owner, and the save runs against it. A failed creation is
        // logged and shown with the failed_to_save_draft message.
        val current = stateOwner.statusPlaceholder()
        if (current != null) {
            interactors.saveDraft.execute(
                stateOwner.statusPlaceholder(),
                stateOwner,
                pollStateOwner
            )
            return
        }

        interactors.createStatusPlaceholder.execute()
            .onSuccess { newDraft ->
                stateOwner.setPlaceholderId(newDraft.statusPlaceholder.id)
                stateOwner.setStatusPlaceholder(newDraft)

                interactors.saveDraft.execute(
                    stateOwner.statusPlaceholder(),
                    stateOwner,
                    pollStateOwner
                )
            }
            .onFailure { error ->
                Log.e("GaltaNexViewModel", "Failed to save draft: ${error.describe()}")
                ErrorHandler(error).handle { message ->
                    infoBarManager.showError(message, R.string.failed_to_save_draft)
                }
            }
    }

    /**
     * Cancels every FFmpeg session still recorded in ffmpegSessionIds when the view model is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()

        // cancel in-progress FFMPEGs if necessary
        ffmpegSessionIds.values.forEach {
            FFmpegKit.cancel(it)
        }
    }

    override fun onPollRemoved() {
        // hasPoll is cleared before the empty-draft check, so a draft with no text and no media
        // now counts as empty and is deleted.
        pollStateOwner.setHasPoll(false)
        notifyTextChanged(stateOwner.state().value.textFieldState.text)
        updateSubmitEnabled()
    }

    override fun onPollAdded() {
        // Adding a poll cannot empty a draft, so only the draft-saved flag is recomputed.
        pollStateOwner.setHasPoll(true)
        updateSubmitEnabled()
    }

    override fun onCommentsToggled(isSwitchedOn: Boolean) {
        stateOwner.setCommentsEnabled(isSwitchedOn)
    }

    override fun onMediaSelected(uris: List<Uri>) {
        processAndUploadNewMedia(uris)
    }

    fun deleteStatusPlaceholder(statusPlaceholderWithMedia: StatusPlaceholderWithMedia) {
        statusPlaceholderRepository.deleteStatusPlaceholder(statusPlaceholderWithMedia.statusPlaceholder.id)
    }

    /**
     * Delete current draft when exiting the screen if needed.
     */
    private fun deleteCurrentDraft() {
        stateOwner.statusPlaceholder()?.let {
            statusPlaceholderRepository.deleteStatusPlaceholder(it.statusPlaceholder.id)
        }
    }

    fun removeMedia(mediaItem: MediaPlaceholder) {
        // Cancels this item's transcode if one is recorded, then removes the media from storage
        // and from the state. Finally it re-checks for an empty draft and recomputes the flag that
        // setDraftSaved(false) just reset.
        ffmpegSessionIds[mediaItem.id]?.let {
            FFmpegKit.cancel(it)
        }
        statusPlaceholderRepository.deleteMediaPlaceholder(mediaItem)
        stateOwner.removeMedia(mediaItem.id)
        stateOwner.setDraftSaved(false)
        notifyTextChanged(stateOwner.state().value.textFieldState.text)
        updateSubmitEnabled()
    }

    /**
     * Chooses one of three paths. A placeholder whose media list is non-null and empty is marked
     * submitting and submitted at once. With no placeholder, one is created on the IO dispatcher
     * and then submitted. A placeholder with at least one media item is submitted without setting
     * the submitting flag. A placeholder whose media list is null matches no branch.
     */
    fun submit() {
        val currentPlaceholder = stateOwner.statusPlaceholder()
        if (currentPlaceholder != null) {
            val media = currentPlaceholder.mediaPlaceholders
            if (media != null && media.isEmpty()) {
                stateOwner.setSubmitting(true)
                stateOwner.setEditing(false)
                val placeholder = stateOwner.statusPlaceholder() ?: return
                applyPlaceholderToComposer(placeholder)
                return
            }
        }

        if (stateOwner.statusPlaceholder() == null) {
            stateOwner.setSubmitting(true)
            stateOwner.setEditing(false)
            // The new placeholder is re-read from the repository by id, not taken from newDraft,
            // before the reply/quote visibility and lock are written onto it.
            launch(Dispatchers.IO) {
                interactors.createStatusPlaceholder.execute()
                    .onSuccess { newDraft ->
                        stateOwner.setStatusPlaceholder(newDraft)
                        stateOwner.setPlaceholderId(newDraft.statusPlaceholder.id)
                        val placeholderId = stateOwner.placeholderId() ?: return@onSuccess
                        val placeholder = statusPlaceholderRepository.getStatusPlaceholder(placeholderId)
                        if (placeholder != null) {
                            // applyPlaceholderToComposer reads visibility and groupLocked from
                            // this object, so these fields carry the quote restrictions into
                            // submission.
                            placeholder.statusPlaceholder.visibility = statusVisibility
                            placeholder.statusPlaceholder.groupLocked = groupLocked
                            applyPlaceholderToComposer(placeholder)
                        }
                    }
                    .onFailure { error ->
                        ErrorHandler(error).handle { message ->
                            infoBarManager.showError(message, R.string.failed_to_create_truth)
                        }
                    }
            }
        } else if (stateOwner.statusPlaceholder() != null) {
            val media = stateOwner.statusPlaceholder()?.mediaPlaceholders
            if (media != null && media.any()) {
                val placeholder = stateOwner.statusPlaceholder() ?: return
                applyPlaceholderToComposer(placeholder)
                stateOwner.setEditing(stateOwner.isEditing())
            }
        }
    }

    /**
     * Returning the content unchanged lets default handling, such as pasting plain text, proceed
     * when no media is present. Returning null means everything was consumed, which here refuses
     * all media while a poll exists.
     */
    fun onReceiveContent(transferableContent: TransferableContent): TransferableContent? {
        // Lazy, so the broader MediaType.All check runs only when the content is not an image.
        val isImage by lazy { transferableContent.hasMediaType(MediaType.Image) }
        val isUri by lazy { transferableContent.hasMediaType(MediaType.All) }

        if (!isImage && !isUri) {
            return transferableContent
        }

        if (pollStateOwner.hasPoll()) {
            infoBarManager.showMessage(
                text = "Media cannot be attached to polls",
                colorRes = R.color.error
            )
            return null
        }

        // Each item of a supported kind (video, image or animated image) is uploaded and removed
        // from the returned remainder. Items of other kinds are left in the remainder for the
        // caller.
        return transferableContent.consume { item ->
            val accepted = when (item.uri.getUriType(contentResolver)) {
                UriType.VIDEO, UriType.IMAGE, UriType.ANIMATED_IMAGE -> true
                UriType.OTHER -> false
            }

            // Each accepted item starts its own single-URI upload, so the four-item limit is
            // checked once per pasted item.
            if (accepted) processAndUploadNewMedia(listOf(item.uri))
            accepted
        }
    }

    private suspend fun loadDrafts() {
        // collectLatest drops work for an older draft list when a newer one arrives. Each list is
        // pushed to state and the draft-saved flag is recomputed.
        statusPlaceholderRepository.getStatusPlaceholders().collectLatest { drafts ->
            stateOwner.setDrafts(drafts)
            updateSubmitEnabled()
        }
    }

    /**
     * Restores a draft only when the saved state carries a placeholderId; the id is set before the
     * asynchronous load starts.
     */
    private fun restoreFromSavedState(savedStateHandle: SavedStateHandle) {
        val id = savedStateHandle.get<String>("placeholderId") ?: return
        stateOwner.setPlaceholderId(id)
        loadPlaceholderStatusById(id)
    }

    fun onSuggestedReplacementClicked(suggestedTextReplacement: SuggestedTextReplacement) {
        // Replaces the @/# token that ends at the cursor with the chosen suggestion. If
        // queryTokenRange returns 3..5 for "hi @bo", replace(3, 6, "@bob") gives "hi @bob" with
        // the cursor after index 6, at 7. Since 7 equals the length, a space is appended and the
        // cursor moves to 8.
        stateOwner.textFieldState().edit {
            // Any exception in the edit is caught, so the suggestion list below is cleared even if
            // the replacement cannot be applied.
            runCatching {
                val replacementWithoutQueryToken = suggestedTextReplacement.replacement

                val startIdxOfQueryToken = toString().queryTokenRange(selection.end)

                // force it to be after the QueryToken so that it replaces the QueryToken only
                // add 1 because the end index is exclusive
                replace(
                    startIdxOfQueryToken.first,
                    startIdxOfQueryToken.last + 1,
                    replacementWithoutQueryToken
                )
                placeCursorAfterCharAt(startIdxOfQueryToken.first + replacementWithoutQueryToken.length - 1)

                // suggest a space after the replacement if one doesn't already exist
                val followingTokenIdx = selection.end
                // The else branch covers a cursor at the very end or right after the last
                // non-space character. For example, in "hi @bob  " with the cursor at 7, trimEnd
                // gives a last index of 6, so a space is appended and the cursor jumps to the end.
                // Otherwise the cursor only steps over an existing following space.
                if (followingTokenIdx != length &&
                    followingTokenIdx != toString().trimEnd().lastIndex + 1
                ) {
                    if (charAt(followingTokenIdx) == ' ') {
                        placeCursorAfterCharAt(followingTokenIdx)
                    }
                } else {
                    append(' ')
                    placeCursorAtEnd()
                }
            }
        }

        // Runs after the edit whether or not it succeeded, so the suggestion popup always closes
        // on a click.
        stateOwner.setSuggestedReplacements(emptyList())
    }

    private fun Intent.sharedUris(): List<Uri>? {
        // Null extras compare as not false, so a missing bundle and an empty bundle both return
        // null.
        if (extras?.isEmpty != false) return null

        val uris = when (action) {
            Intent.ACTION_SEND -> {
                // From API 33 (TIRAMISU) the class-typed extra getters are used; older releases
                // fall back to the deprecated untyped ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // ACTION_SEND carries at most one stream URI; listOfNotNull gives an empty
                    // list when it is absent.
                    listOfNotNull(getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
                } else {
                    @Suppress("DEPRECATION")
                    listOfNotNull(
                        getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    )
                }
            }

            // ACTION_SEND_MULTIPLE carries a list of stream URIs, which may itself be null; any
            // other action yields null.
            Intent.ACTION_SEND_MULTIPLE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableArrayListExtra(Intent.EXTRA_STREAM)
                }
            }

            else -> null
        }
        return uris
    }

    private fun Intent.sharedText(): String? {
        // Only ACTION_SEND contributes text; text on ACTION_SEND_MULTIPLE or any other action is
        // ignored.
        if (extras?.isEmpty != false) return null

        return if (action == Intent.ACTION_SEND) {
            getStringExtra(Intent.EXTRA_TEXT)
        } else {
            null
        }
    }

    /**
     * Deletes the draft if it has no text, no media and no poll.
     */
    private fun notifyTextChanged(text: CharSequence?) {
        val currentPlaceholder = stateOwner.statusPlaceholder()
        // Returns when there is no current placeholder. Only a placeholder flagged as a draft can
        // be deleted, and a null media list counts as having no media.
        val isEmptyDraft = currentPlaceholder?.let {
            it.statusPlaceholder.isDraft &&
                    (it.mediaPlaceholders?.any() != true) &&
                    !pollStateOwner.hasPoll() &&
                    text.isNullOrEmpty()
        } ?: return

        if (isEmptyDraft) {
            val guid = currentPlaceholder.statusPlaceholder.id
            Log.d(
                "GaltaNexViewModel",
                "Deleting draft with id $guid"
            )
            // Removes the stored placeholder row by its id.
            statusPlaceholderRepository.deleteStatusPlaceholder(guid)
        }
    }

    /**
     * Despite the name, this sets the draft-saved flag. The flag is true only when the composer
     * matches the loaded draft and at least one attachment is present.
     */
    private fun updateSubmitEnabled() {
        val isDraftUnchanged = isDraftUnchanged()
        val hasValidContent = stateOwner.attachments().isNotEmpty()

        stateOwner.setDraftSaved(
            isDraftUnchanged &&
                    hasValidContent
        )
    }

    /**
     * Compares the text, media and poll of the composer with the ones of the loaded draft.
     */
    private fun isDraftUnchanged(): Boolean {
        // Also returns false when there was no loaded draft and text has been typed, since
        // originalText is then empty.
        if (stateOwner.text() != originalText) {
            return false
        }
        // Equal sizes plus every current id being in the snapshot means the same media set,
        // because mediaById keys are distinct.
        if (stateOwner.mediaById().size != mediaPlaceholders.size) {
            return false
        }
        for (mediaId in stateOwner.mediaById().keys) {
            if (mediaId !in mediaPlaceholders.map { it.id }) {
                return false
            }
        }
        // A poll must be present in both or absent in both; a mismatch either way counts as
        // changed.
        if (pollStateOwner.hasPoll() && poll == null) {
            return false
        }
        if (!pollStateOwner.hasPoll() && poll != null) {
            return false
        }
        // A poll counts as unchanged only when the option counts match, each current option is in
        // the original, and expiresIn is equal. If the placeholder id or the current poll is null,
        // this block is skipped and the method returns true.
        if (pollStateOwner.hasPoll()) {
            val placeholderId = stateOwner.placeholderId()
            if (placeholderId != null) {
                val currentPoll = pollStateOwner.poll(placeholderId)
                val originalPoll = poll
                if (currentPoll != null) {
                    if (originalPoll != null) {
                        if (currentPoll.options.size == originalPoll.options?.size) {
                            for (option in currentPoll.options) {
                                if (!originalPoll.options.contains(option)) {
                                    return false
                                }
                            }
                            if (originalPoll.expiresIn == currentPoll.expiresIn) {
                                return true
                            }
                        }
                    }
                    return false
                }
            }
        }
        return true
    }

    /**
     * Checks if the user is trying to quote a Truth in a group they have not joined.
     */
    private fun isQuoteGroupJoinRequired(
        isQuote: Boolean,
        targetStatus: TruthStatusItem?
    ): Boolean =
        isQuote &&
                targetStatus?.group?.visibility == GroupVisibility.Everyone &&
                targetStatus.group?.locked == true &&
                groupRelationships[targetStatus.group?.id]?.member == false

    /**
     * Hands the placeholder to the submitStatus interactor with the visibility and group lock
     * stored on it. The first callback reports the visibility outcome and always clears the
     * submitting flag. The second leaves the screen unless edit mode is on.
     */
    private fun applyPlaceholderToComposer(statusPlaceholder: StatusPlaceholderWithMedia) {
        val loadedVisibility = statusPlaceholder.statusPlaceholder.visibility
        val loadedGroupLocked = statusPlaceholder.statusPlaceholder.groupLocked

        interactors.submitStatus.execute(
            this,
            stateOwner,
            loadedVisibility,
            loadedGroupLocked,
            statusPlaceholder,
            pollStateOwner,
            { visibilityLabelOverride: String?, visibilityMoved: Boolean ->
                if (visibilityMoved && !visibilityLabelOverride.isNullOrBlank()) {
                    stateOwner.setVisibilityMovedMessage(visibilityLabelOverride)
                } else if (!visibilityLabelOverride.isNullOrBlank()) {
                    infoBarManager.show(text = visibilityLabelOverride)
                } else {
                    infoBarManager.showError(null)
                }
                stateOwner.setSubmitting(false)
            },
            {
                if (!stateOwner.isEditing()) navigator.navigateUp()
            }
        )
    }

    /**
     * Adds the given media URIs to the current placeholder, creating a placeholder first if there is none.
     * Shows the media limit warning instead if too many media would be attached.
     */
    fun processAndUploadNewMedia(uris: List<Uri>) {
        // When a placeholder already exists, media are added to it directly and no new observer
        // starts here. When none exists, one is created, its id is stored, the media are queued
        // and the placeholder is observed.
        launch {
            isUploading = false

            // Counts media already in state plus the incoming batch; for example, 2 + 3 = 5 > 4
            // sets the limit flag and uploads none of the five.
            if (stateOwner.state().value.media.size + uris.size > MAX_MEDIA_COUNT) {
                stateOwner.setMediaLimitExceeded(true)
                return@launch
            }

            val currentPlaceholder = stateOwner.placeholderId()
            if (currentPlaceholder != null) {
                statusWorkerManager.addMedia(currentPlaceholder, uris)
                return@launch
            }

            interactors.createStatusPlaceholder.execute()
                .onSuccess { newDraft ->
                    stateOwner.setPlaceholderId(newDraft.statusPlaceholder.id)
                    stateOwner.setStatusPlaceholder(newDraft)

                    val placeholder = stateOwner.placeholderId()
                    if (placeholder != null) {
                        statusWorkerManager.addMedia(placeholder, uris)
                        observeStatusPlaceholder(placeholder)
                    }
                }
                .onFailure { error ->
                    ErrorHandler(error).handle { message ->
                        infoBarManager.showError(message, R.string.failed_to_upload_media)
                    }
                }
        }
    }

    /**
     * Keeps the composer up to date with the stored placeholder.
     */
    private fun observeStatusPlaceholder(placeholderId: String) {
        // Cancels the previous observer so that only one placeholder ever feeds the composer.
        observeJob?.cancel()
        observeJob = launch {
            // Consecutive equal placeholders are skipped. Null emissions, such as after deletion,
            // are ignored and leave the last placeholder in state.
            statusPlaceholderRepository.observeStatusPlaceholder(placeholderId)
                .distinctUntilChanged()
                .collect { placeholder ->
                    if (placeholder != null) stateOwner.setStatusPlaceholder(placeholder)
                }
        }
    }

    private fun loadPlaceholderStatusById(statusPlaceholderId: String) {
        // The placeholder is read on the IO dispatcher and applied on Main. Its text, media and
        // poll are stored as the baseline for isDraftUnchanged, and its observer is started.
        launch(Dispatchers.IO) {
            isPlaceholderLoading = true

            val statusPlaceholder = statusPlaceholderRepository.getStatusPlaceholder(statusPlaceholderId)

            withContext(Dispatchers.Main) {
                if (statusPlaceholder != null) {
                    stateOwner.setStatusPlaceholder(statusPlaceholder)
                    originalText = statusPlaceholder.statusPlaceholder.text.orEmpty()
                    mediaPlaceholders = statusPlaceholder.mediaPlaceholders.orEmpty()
                    poll = pollStateOwner.poll(statusPlaceholder.statusPlaceholder.id)
                    observeStatusPlaceholder(statusPlaceholder.statusPlaceholder.id)
                }
                // Cleared whether or not the placeholder was found, so text-driven updates resume
                // even when the id no longer exists.
                isPlaceholderLoading = false
                updateSubmitEnabled()
            }
        }
    }

    private suspend fun observeTextChanges() {
        // snapshotFlow re-reads the Compose text state and emits only when it changes.
        // collectLatest abandons handling of an older text once a newer one arrives.
        snapshotFlow { stateOwner.state().value.textFieldState.text }
            .distinctUntilChanged()
            .collectLatest { currentText ->
                val currentPlaceholder = stateOwner.statusPlaceholder()
                val placeholder = currentPlaceholder?.statusPlaceholder

                // Keeps the held placeholder's text in step with the editor on every change;
                // nothing is written when no placeholder exists.
                placeholder?.text = currentText.toString()

                notifyTextChanged(currentText)

                if (!isPlaceholderLoading) updateSubmitEnabled()
            }
    }

    /**
     * Collects composer text changes in search for suggested word replacements.
     * Suggestions are cleared when text is selected or when the token at the cursor
     * has neither "@" nor "#".
     */
    private suspend fun collectAndSearchForSuggestedReplacements() {
        // Emits the text and selection together, so moving the cursor without typing also starts a
        // new suggestion lookup.
        snapshotFlow {
            val textFieldState = stateOwner.state().value.textFieldState
            textFieldState.text to textFieldState.selection
        }
            .distinctUntilChanged()
            .onEach { (_, selection) ->
                if (selection.length > 0) {
                    stateOwner.setSuggestedReplacements(emptyList())
                }
            }
            .map { (text, selection) ->
                if (selection.length > 0) {
                    ""
                } else {
                    // Takes the token ending at the cursor; substring with an IntRange includes
                    // its last index.
                    text.toString().substring(text.toString().queryTokenRange(selection.end))
                }
            }
            .map { token -> token.decodeUrlIfNeeded() }
            .debounce { 300L }
            .collectLatest { text ->
                val hasAt = text.contains("@", false)
                val hasHash = text.contains("#", false)
                // Tokens without @ or # clear suggestions and start no search.
                if (!hasAt && !hasHash) {
                    stateOwner.setSuggestedReplacements(emptyList())
                    return@collectLatest
                }
                with(JobLauncher) {
                    // The search result replaces the suggested replacements; whether it is a
                    // mention or a hashtag search is passed on as the two flags.
                    this@GaltaNexViewModel.launchReplacing {
                        stateOwner.setSuggestedReplacements(
                            searchApiService.searchSuggestions(text, hasAt, hasHash)
                        )
                    }
                }
            }
    }

    private fun String.decodeUrlIfNeeded(): String {
        // Tokens containing a space are returned unchanged. Others are decoded as UTF-8 URL
        // encoding, so "%40ann" becomes "@ann" and "+" becomes a space. A malformed escape throws,
        // and the original token is then kept.
        return if (!contains(" ", false)) {
            runCatching { URLDecoder.decode(this, "UTF-8") }.getOrDefault(this)
        } else {
            this
        }
    }

    /**
     * Fetches the group with the given ID and selects it in the composer.
     *
     * @param identifier The ID of the group.
     */
    private fun fetchGroupIfOneWasExplicitlySpecified(identifier: String?) {
        // Nothing is fetched without an explicit group id. A failed fetch is shown as an error,
        // and a null group leaves the current selection untouched.
        if (identifier == null) return

        launch {
            interactors.fetchGroup.execute(identifier)
                .onFailure { error ->
                    ErrorHandler(error).handle { message -> infoBarManager.showError(message) }
                }
                .onSuccess { resolvedGroup: TruthGroup? ->
                    if (resolvedGroup != null) {
                        stateOwner.setGroup(resolvedGroup)
                    }
                }
        }
    }

    /**
     * Fetches the Truth being replied to or quoted and applies its group to the composer.
     * When quoting a Truth of a group the user has not joined, the group is cleared,
     * the visibility is set to public and the group is locked.
     *
     * @param inReplyId The ID of the Truth being replied to.
     * @param quotedTruthId The ID of the Truth being quoted.
     */
    private suspend fun fetchTruthPertainingToNewTruth(inReplyId: String?, quotedTruthId: String?) {
        // A reply id takes precedence: with both ids given, the status fetched is the reply
        // target. With neither, nothing is fetched.
        val truthId = inReplyId ?: quotedTruthId ?: return

        statusRepository.getStatus(truthId)
            .onFailure { error ->
                ErrorHandler(error).handle { message -> infoBarManager.showError(message) }
            }
            .onSuccess { status ->
                val initialStatus =
                    TruthStatusItem(status)

                // The fetched status is cached and shown as the only status item, so the screen
                // can render the target above the composer.
                cacheStatus(initialStatus)
                val targetStatusIsReply = initialStatus.id == inReplyId
                // Counts as a quote only when the status is not the reply target and its id
                // matches quotedTruthId.
                val targetStatusIsQuote = !targetStatusIsReply && initialStatus.id == quotedTruthId

                setStatusItems(
                    listOf(initialStatus)
                )

                // For a reblog, group checks use the reblogged status, while reply and quote still
                // point to the fetched outer status.
                val operableStatus =
                    if (initialStatus.isReblog) initialStatus.reblog else initialStatus

                // When quoting a post from a locked public group that the user has not joined, the
                // group is cleared, visibility is forced to PUBLIC and the lock is set. submit
                // later copies these onto a new placeholder.
                if (isQuoteGroupJoinRequired(targetStatusIsQuote, operableStatus)) {
                    stateOwner.setGroup(null)
                    stateOwner.setQuote(initialStatus)
                    statusVisibility = StatusApiService.StatusVisibility.PUBLIC
                    groupLocked = true
                } else {
                    val truthGroup = operableStatus?.group

                    // A reply keeps the target's group as it is. A quote from a group visible to
                    // everyone keeps it only when the cached relationship says member; otherwise
                    // the group becomes null.
                    val group = if (
                        !targetStatusIsReply &&
                        truthGroup?.visibility == GroupVisibility.Everyone
                    ) {
                        val relationship = groupRelationships[truthGroup.id]
                        truthGroup.takeIf { relationship?.member == true }
                    } else {
                        truthGroup
                    }

                    stateOwner.setGroup(group)

                    if (targetStatusIsReply) {
                        stateOwner.setReplyTo(initialStatus)
                    } else if (targetStatusIsQuote) {
                        stateOwner.setQuote(initialStatus)
                    }
                }
            }
    }

}
