package app.galtanex

import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.data.models.predictions.PredictionStatus
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import resources.StringResources
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.consume
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import app.R
import app.chat.model.NewStatusContent
import app.common.base.BaseViewModel
import app.common.config.AppInstanceManager
import app.errors.ErrorMessage
import app.session.SessionManager
import app.support2.getOrNull
import app.support2.onFailure
import app.feed.items.TruthStatusState
import app.paging2.ApiResponse
import app.status.StatusApi2
import com.torletor.core.common.error.ErrorField
import com.torletor.core.data.models.NewPoll
import com.torletor.core.data.models.StatusVisibility
import app.compose.callbacks.ComposerCallbacks
import composermodels.ComposerMediaItem
import composermodels.Suggestion
import infobar.InfoBarController
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.torletor.core.data.models.MediaPlaceholderState
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import app.api.deferred.ApiCalls
import kotlinx.coroutines.launch
import org.joda.time.Duration
import poll.PollStateOwnerCallbacks

/**
 * The truth composer (and what opens it: drafts, scheduling, editing, sharing into
 * the app). What is written lives in a status placeholder on the server: picked media are added to
 * it at once (and run through the upload pipeline), and Post publishes it.
 */
@OptIn(ExperimentalCoroutinesApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
class GaltaNexViewModel(
    private val savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    private val interactors: GaltaNexInteractors,
    private val appInstanceManager: AppInstanceManager,
    private val infoBarManager: InfoBarController,
    private val statusApiService: StatusApi2,
    // The mention and hashtag search (SuggestionRequest).
    internal val suggestionsStore: app.search.SearchApiService,
) : BaseViewModel<GaltaNexUiState, GaltaNexViewModelState>(), ComposerCallbacks, PollStateOwnerCallbacks {

    // The limits come from the server's instance settings (their defaults until it answered).
    internal val state = MutableStateFlow(
        GaltaNexViewModelState(
            maxTitleCharCount = appInstanceManager.getStatusSpoilerMaxLength(),
            maxTotalCharCount = appInstanceManager.getStatusMaxCharacters(),
            pollMaxOptions = appInstanceManager.getPollMaxOptions(),
            pollMinOptions = appInstanceManager.getPollMinOptions(),
            pollMaxDuration = Duration.standardSeconds(appInstanceManager.getPollMaxDurationSeconds().toLong()),
            pollMinDuration = Duration.standardSeconds(appInstanceManager.getPollMinDurationSeconds().toLong()),
            allowToSelectAnotherGroup = savedStateHandle.get<Boolean>("allowToSelectAnotherGroup") ?: true,
            currentUser = sessionManager.user.value,
            acceptedStatusEditPrompt = sessionManager.user.value?.acceptedStatusEditPrompt,
            predictionEventTitle = savedStateHandle.get<String>("predictionEventTitle").orEmpty(),
            predictionReplyToId = savedStateHandle.get<String>("sytaToId"),
        ),
    )
    override val stateFlow: MutableStateFlow<GaltaNexViewModelState> get() = state

    /** The status placeholder this truth is written into; null until the first media or post. */
    private val placeholderIdState = MutableStateFlow<String?>(null)

    // The truth answered or quoted, by id, as the route gave them.
    private val replyToId: String? = savedStateHandle.get<String>("replyToId")
    private val quoteId: String? = savedStateHandle.get<String>("quoteId")
    private val groupId: String? = savedStateHandle.get<String>("groupId")

    val titleFieldState = TextFieldState()
    val textFieldState = TextFieldState()

    private val userId: String get() = checkNotNull(sessionManager.userId) { "no signed-in user" }

    init {
        // Text from the route (a quote's body, a shared link) or from another app's share.
        val intent = savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")
        val text = intent?.let { ShareIntentUtils.getSharedText(it) }
            ?: listOfNotNull(
                savedStateHandle.get<String>("body")?.let { ShareIntentUtils.decodeUrl(it) },
                savedStateHandle.get<String>("text")?.let { ShareIntentUtils.decodeUrl(it) },
                savedStateHandle.get<String>("url"),
            ).joinToString(" ")
        textFieldState.setTextAndPlaceCursorAtEnd(text)
        // A title shows (and counts) only on a truth to a group: a shared link's page title is not kept.
        savedStateHandle.get<String>("title")?.takeIf { groupId != null }?.let { titleFieldState.setTextAndPlaceCursorAtEnd(ShareIntentUtils.decodeUrl(it)) }

        launch {
            snapshotFlow { titleFieldState.text.toString() to textFieldState.text.toString() }.collect { (title, body) ->
                state.update {
                    it.copy(
                        titleCharCount = title.length,
                        totalCharCount = title.length + body.length,
                        content = it.content.copy(text = body, title = title),
                    )
                }
            }
        }
        // Mentions and hashtags: the word being typed, when it starts with @ or #, is searched
        // (SuggestionSearchCollector); a newer word drops the search still running.
        launch {
            snapshotFlow { textFieldState.text.toString() to textFieldState.selection.start }
                .map { (text, cursor) -> text.substring(0, cursor.coerceIn(0, text.length)).split(' ', '\n').last() }
                .distinctUntilChanged()
                .collectLatest { word ->
                    if (word.length < 2 || (!word.startsWith("@") && !word.startsWith("#"))) {
                        state.update { it.copy(suggestedTextReplacements = emptyList()) }
                    } else {
                        coroutineScope {
                            ApiCalls.apiCalls(this) { SuggestionSearchCollector(this@GaltaNexViewModel, word, word.startsWith("@"), word.startsWith("#"))(this) }
                        }
                    }
                }
        }
        // The placeholder's media with their upload state, as the pipeline advances.
        launch {
            placeholderIdState.filterNotNull().distinctUntilChanged()
                .flatMapLatest { interactors.observeStatusPlaceholder(it) }
                .collect { placeholder ->
                    if (placeholder != null) state.update { it.copy(media = placeholder.content.media) }
                }
        }
        launch {
            val hasDrafts = runCatching { interactors.hasDraftsOrScheduledPlaceholders(userId, true) }.getOrDefault(false)
            state.update { it.copy(hasDraftsOrScheduledPlaceholders = hasDrafts) }
        }
        launch { loadPlaceholder() }
        // A new truth shows the truth it replies to or quotes.
        if (savedStateHandle.get<String>("placeholderId") == null) launch { fetchTruthPertainingToNewTruth(replyToId, quoteId) }
        // The time the schedule picker saved (it was opened from here).
        launch { app.schedule.ScheduleTruthResult.chosen.collect { onScheduledAtChosen(it) } }
        intent?.let { ShareIntentUtils.getSharedUris(it) }?.takeIf { it.isNotEmpty() }?.let { onMediaPicked(it) }
    }

    /** A draft or scheduled truth (placeholderId), or a published one to edit (editPlaceholderId). */
    private suspend fun loadPlaceholder() {
        val editPlaceholderId = savedStateHandle.get<String>("editPlaceholderId")
        val placeholderId = savedStateHandle.get<String>("placeholderId")
        val result = when {
            editPlaceholderId != null -> interactors.getEditStatus(editPlaceholderId)
            placeholderId != null -> interactors.editStatusPlaceholder(userId, placeholderId)
            else -> return
        }
        result.onFailure { failure ->
            val code = (failure as? com.torletor.core.common.error.ApiError.TruthErrors)?.errors?.firstOrNull()?.errorCode
            when (code) {
                ErrorCode.NotFound -> infoBarManager.enqueueInfoBar(StringResources.placeholderNotFound)
                ErrorCode.PlaceholderDistributed -> infoBarManager.enqueueInfoBar(StringResources.placeholderDistributed)
                else -> infoBarManager.showMessageDefault(null)
            }
            state.update { it.copy(isFinished = true) }
        }
        val placeholder = result.getOrNull() ?: return
        val content = placeholder.content
        titleFieldState.setTextAndPlaceCursorAtEnd(content.title.orEmpty())
        textFieldState.setTextAndPlaceCursorAtEnd(content.text.orEmpty())
        placeholderIdState.value = placeholder.id
        state.update {
            val loaded = it.content.copy(
                editingStatusId = content.editingStatusId,
                text = content.text.orEmpty(),
                title = content.title.orEmpty(),
                scheduledAt = content.scheduledAt,
                mediaDescriptions = content.media.mapNotNull { m -> m.description?.let { d -> m.id to d } }.toMap(),
            )
            it.copy(media = content.media, content = loaded, initialContent = loaded)
        }
    }

    /**
     * Fetches the Truth being replied to or quoted: a reply shows it above the text and goes to its
     * group; a quote shows it below the text.
     *
     * @param inReplyId The ID of the Truth being replied to.
     * @param quotedTruthId The ID of the Truth being quoted.
     */
    private suspend fun fetchTruthPertainingToNewTruth(inReplyId: String?, quotedTruthId: String?) {
        // When both ids are given, the reply id wins.
        val truthId = inReplyId ?: quotedTruthId ?: return

        when (val response = statusApiService.getStatusSummary(truthId)) {
            is ApiResponse.Error -> infoBarManager.showMessageDefault(
                (response.error as? ApiError.TruthErrors)?.errors?.firstOrNull()?.let { ErrorMapper.toErrorMessage(it) },
            )
            is ApiResponse.Success -> {
                val initialStatus = TruthStatusState(response.data)
                val targetStatusIsReply = initialStatus.id == inReplyId
                // For a reblog, the group is the reblogged status's.
                val operableStatus = initialStatus.reblog ?: initialStatus
                state.update {
                    it.copy(
                        content = if (targetStatusIsReply) {
                            it.content.copy(replyToTruth = initialStatus, postToGroup = it.content.postToGroup ?: operableStatus.status.group)
                        } else {
                            it.content.copy(quoteTruth = initialStatus)
                        },
                    )
                }
            }
        }
    }

    // ---- posting ----

    fun onSubmitClicked() {
        // What the fields show now (their changes reach the state a frame later).
        val current = state.value.let {
            it.copy(content = it.content.copy(text = textFieldState.text.toString(), title = titleFieldState.text.toString()))
        }
        if (current.isPostingOrSaving) return
        if (current.isEmpty2()) {
            infoBarManager.enqueueInfoBar(R.string.composer_empty)
            return
        }
        state.update { it.copy(isPostingOrSaving = true) }
        launch {
            // Pictures and videos still on their way are waited for (the screen shows it is
            // posting); one that fails stops the post, with its error on the item.
            val media = state.first { s -> s.media.all { it.state == MediaPlaceholderState.Completed || it.state == MediaPlaceholderState.Failed } }.media
            if (media.any { it.state == MediaPlaceholderState.Failed }) {
                state.update { it.copy(isPostingOrSaving = false) }
                effects.showMessage(null, StringResources.mediaUploadFailed)
                return@launch
            }
            val result = interactors.saveOrPublishStatusPlaceholder(placeholderIdState.value, userId, true, current.toNewStatusContent())
            result.id?.let { placeholderIdState.value = it }
            val posted = result.result.getOrNull()
            if (posted != null) {
                state.update { it.copy(isPostingOrSaving = false, isFinished = true) }
            } else {
                state.update { it.copy(isPostingOrSaving = false) }
                result.result.onFailure { failure ->
                    infoBarManager.showMessageDefault((failure as? com.torletor.core.common.error.ApiError.TruthErrors)?.errors?.firstOrNull()?.let { ErrorMapper.toErrorMessage(it) })
                }
            }
        }
    }

    private fun GaltaNexViewModelState.toNewStatusContent() = NewStatusContent(
        editingStatusId = content.editingStatusId,
        text = content.text,
        title = content.title,
        mediaDescriptions = content.mediaDescriptions,
        poll = if (content.pollIsComposing) {
            NewPoll(
                options = content.pollOptions.values.map { it.value.text },
                expiresIn = content.pollSelectedDuration.standardSeconds.toInt(),
                multiple = content.pollMultiSelectChecked,
            )
        } else {
            null
        },
        inReplyToId = predictionReplyToId ?: content.replyToTruth?.status?.id ?: replyToId,
        quoteId = content.quoteTruth?.status?.id ?: quoteId,
        groupId = content.postToGroup?.groupId ?: groupId,
        shareGroupTruthToFeed = content.shareWithFollowersChecked.takeIf { content.postToGroup != null },
        visibility = StatusVisibility.PUBLIC,
        scheduledAt = content.scheduledAt,
        hidePredictionPositions = null,
    )

    // ---- leaving ----

    /** Back with nothing written leaves at once; else it asks whether to discard. */
    fun onBackPressed() {
        if (state.value.isEmpty2() || state.value.isContentUnchanged() == true) {
            state.update { it.copy(isFinished = true) }
        } else {
            state.update { it.copy(showDiscardEditDialog = true) }
        }
    }

    fun dismissDiscardDialog() = state.update { it.copy(showDiscardEditDialog = false) }

    /** Keeps what is written as a draft (the placeholder, saved unpublished) and leaves. */
    fun onSaveDraftClicked() {
        val current = state.value.let {
            it.copy(content = it.content.copy(text = textFieldState.text.toString(), title = titleFieldState.text.toString()))
        }
        if (current.isPostingOrSaving) return
        state.update { it.copy(showDiscardEditDialog = false, isPostingOrSaving = true) }
        launch {
            val result = interactors.saveOrPublishStatusPlaceholder(placeholderIdState.value, userId, false, current.toNewStatusContent())
            result.id?.let { placeholderIdState.value = it }
            if (result.result.isSuccess) {
                state.update { it.copy(isPostingOrSaving = false, isFinished = true) }
            } else {
                state.update { it.copy(isPostingOrSaving = false) }
                result.result.onFailure { failure ->
                    infoBarManager.showMessageDefault((failure as? com.torletor.core.common.error.ApiError.TruthErrors)?.errors?.firstOrNull()?.let { ErrorMapper.toErrorMessage(it) })
                }
            }
        }
    }

    /** Drops the new placeholder and its media (a loaded draft or an edited truth stays). */
    fun discardDraft() {
        state.update { it.copy(showDiscardEditDialog = false) }
        val id = placeholderIdState.value ?: return
        if (savedStateHandle.get<String>("placeholderId") != null || state.value.content.editingStatusId != null) return
        infoBarManager.externalScope.launch { runCatching { interactors.deleteStatusPlaceholder(id) } }
    }

    fun setFinished(finished: Boolean) = state.update { it.copy(isFinished = finished) }

    fun onNavigatedBack() = Unit

    fun onDismissStateDialog() = state.update { it.copy(showMaxMediaDialog = false) }

    fun dismissError() = state.update { it.copy(errorDialogMsg = null) }

    fun dismissErrorMessage() = state.update { it.copy(errorMediaDialogMsg = null) }

    // ---- media ----

    // The bottom bar's picker (nothing when it was closed).
    override fun onAddMedia(uris: List<Uri>) {
        if (uris.isNotEmpty()) onMediaPicked(uris)
    }

    fun onMediaPicked(uris: List<Uri>) {
        // A batch that would take the truth past four is refused whole (no placeholder is made).
        if (state.value.media.size + uris.size > 4) {
            state.update { it.copy(showMaxMediaDialog = true) }
            return
        }
        launch { processAndUploadNewMedia(uris, null) }
    }

    /** Images and videos pasted into a field are attached; the rest stays with the field. */
    fun onContentReceived(content: TransferableContent): TransferableContent? {
        val uris = mutableListOf<Uri>()
        val rest = content.consume { item -> item.uri?.also { uris += it } != null }
        if (uris.isNotEmpty()) onMediaPicked(uris)
        return rest
    }

    fun removeMediaItem(item: ComposerMediaItem) {
        val id = placeholderIdState.value ?: return
        state.update { s -> s.copy(media = s.media.filterNot { it.id == item.id }) }
        launch { interactors.deleteMediaPlaceholder(id, item.id) }
    }

    /** A failed upload, tapped in the media row: it is uploaded again. */
    fun retryMediaItem(mediaId: String) {
        val id = placeholderIdState.value ?: return
        launch { interactors.createMediaPlaceholder.retryUpload(id, mediaId) }
    }

    /** The alt text written for an attached picture (the alt text sheet). */
    fun onMediaDescriptionChanged(mediaId: String, description: String) =
        state.update { it.copy(content = it.content.copy(mediaDescriptions = it.content.mediaDescriptions + (mediaId to description))) }

    /** A failed upload: its error, in the media error dialog. */
    fun onShowMediaErrorDialog(item: ComposerMediaItem) {
        val errors = state.value.media.firstOrNull { it.id == item.id }?.errors
        state.update { it.copy(errorMediaDialogMsg = errors?.errors?.firstOrNull()?.errorMessage) }
    }

    // ---- text ----

    /** Replaces the word being typed with the chosen mention or hashtag. */
    fun onSuggestedReplacementSelected(suggestion: Suggestion) {
        val text = textFieldState.text.toString()
        val cursor = textFieldState.selection.start
        val start = text.lastIndexOfAny(charArrayOf(' ', '\n'), (cursor - 1).coerceAtLeast(0)).let { if (it < 0 || it >= cursor) 0 else it + 1 }
        textFieldState.setTextAndPlaceCursorAtEnd(text.substring(0, start) + suggestion.replacement + text.substring(cursor))
        state.update { it.copy(suggestedTextReplacements = emptyList()) }
    }

    fun onShowAdExpiredBannerError() = infoBarManager.showMessageDefault(null)

    fun onFollowIntent(accountId: String) = Unit

    fun onToggleShowPredictionPositions(show: Boolean) =
        state.update { it.copy(content = it.content.copy(showPredictionPositions = show)) }

    fun onPredictionEventSelected(statusId: String, eventTitle: String) =
        state.update { it.copy(predictionEventTitle = eventTitle, predictionReplyToId = statusId) }

    /** The edit notice was shown (it shows once per edit, and only until the user accepted it). */
    fun onTelteRioPresented() = state.update { it.copy(alreadyPresentedTelteRioBottomSheet = true) }

    /** The group the truth goes to, as the post-to picker chose it (null: everyone). */
    fun onPostToGroupSelected(group: com.torletor.core.data.models.groups.TruthGroup?) =
        state.update { it.copy(content = it.content.copy(postToGroup = group)) }

    /** The schedule picker, opened on the time already chosen. */
    fun onScheduleTruthClick() {
        navHandler.navigate(app.navigation.routes.ScheduleTruthDestination.ScheduleTruthRoute(state.value.content.scheduledAt))
    }

    /** The time the schedule picker chose (null: post now). */
    fun onScheduledAtChosen(scheduledAt: org.joda.time.DateTime?) =
        state.update { it.copy(content = it.content.copy(scheduledAt = scheduledAt)) }

    // ---- poll ----

    override fun addPollClicked() = onPollToggled()

    override fun removePollClicked() = onPollToggled()

    /** A truth to a public group also goes to the author's followers when this is checked. */
    override fun shareWithFollowersCheckedChanged(isChecked: Boolean) =
        state.update { it.copy(content = it.content.copy(shareWithFollowersChecked = isChecked)) }

    override fun continueClicked() = onSubmitClicked()

    override fun editClicked() = state.update { it.copy(showContinueBottomBar = false) }

    fun onPollToggled() {
        if (state.value.content.pollIsComposing) onPollRemoved() else state.update {
            it.copy(content = GaltaNexViewModelState.defaultContent(it.pollMinOptions, it.pollMinDuration).let { poll ->
                it.content.copy(pollIsComposing = true, pollOptions = poll.pollOptions, pollSelectedDuration = poll.pollSelectedDuration)
            })
        }
    }

    override fun changeOption(id: UUID, value: TextFieldValue) = state.update {
        it.copy(content = it.content.copy(pollOptions = it.content.pollOptions + (id to PollOptionState(value))))
    }

    override fun addOption() = state.update {
        if (it.content.pollOptions.size >= it.pollMaxOptions) it
        else it.copy(content = it.content.copy(pollOptions = it.content.pollOptions + (UUID.randomUUID() to PollOptionState())))
    }

    override fun removeOption(id: UUID) = state.update {
        if (it.content.pollOptions.size <= it.pollMinOptions) it
        else it.copy(content = it.content.copy(pollOptions = it.content.pollOptions - id))
    }

    override fun multiSelectCheckedChanged(checked: Boolean) =
        state.update { it.copy(content = it.content.copy(pollMultiSelectChecked = checked)) }

    // The poll's length: the picked days, hours or minutes replace that part of it, the other parts
    // are kept, and the result stays within the server's shortest and longest poll.
    override fun changeExpirationDays(days: Int) = changePollPeriod { it.withDays(days) }

    override fun changeExpirationHours(hours: Int) = changePollPeriod { it.withHours(hours) }

    override fun changeExpirationMinutes(minutes: Int) = changePollPeriod { it.withMinutes(minutes) }

    private fun changePollPeriod(change: (org.joda.time.Period) -> org.joda.time.Period) = state.update {
        val chosen = change(ShareIntentUtils.normalizePeriod(it.content.pollSelectedDuration)).toStandardDuration()
        it.copy(content = it.content.copy(pollSelectedDuration = if (chosen.isShorterThan(it.pollMinDuration)) it.pollMinDuration else if (chosen.isLongerThan(it.pollMaxDuration)) it.pollMaxDuration else chosen))
    }

    fun onPollRemoved() = state.update {
        it.copy(content = it.content.copy(pollIsComposing = false, pollOptions = emptyMap()))
    }

    /** The info bar's message for a failure: its own text, or [fallback] when it has none. */
    private fun InfoBarController.showMessage(message: ErrorMessage?, @StringRes fallback: Int) {
        if (message != null) showMessageDefault(message) else enqueueInfoBar(fallback)
    }

    internal val effects: InfoBarController get() = infoBarManager

    private suspend fun processAndUploadNewMedia(
        uris: List<android.net.Uri>,
        mediaType: String?
    ) {
        // Uploads run one at a time in list order, and a failed upload does not stop the remaining
        // URIs from being tried.
        for (uri in uris) {
            val (id, result) =
                interactors.createMediaPlaceholder.uploadPlaceholderMedia(
                    placeholderId = placeholderIdState.value,
                    userId = userId,
                    uri = uri
                )
            // The returned id replaces the state before the result is checked, so the next URI is
            // uploaded against it even after a failure.
            placeholderIdState.update { id }
            result.onFailure {
                // Errors with these codes are handled separately and are not shown again below
                val codes = setOf(ErrorCode.NotFound, ErrorCode.PlaceholderDistributed)
                val fields = emptySet<ErrorField>()
                (it as? ApiError.TruthErrors)?.errors?.find { it.errorCode == ErrorCode.NotFound }?.let {
                    ErrorMapper.toErrorMessage(it)
                    effects.enqueueInfoBar(StringResources.placeholderNotFound)
                    navHandler.navigateBack()
                }
                (it as? ApiError.TruthErrors)?.errors?.find { it.errorCode == ErrorCode.PlaceholderDistributed }?.let {
                    ErrorMapper.toErrorMessage(it)
                    effects.enqueueInfoBar(StringResources.placeholderDistributed)
                    navHandler.navigateBack()
                }
                // A FileTooLargeError size is shown in whole megabytes by integer division:
                // 5,500,000 bytes gives 5.
                when (it) {
                    is ApiError.TruthErrors ->
                        if (it.errors.isNotEmpty()) {
                            // Only the first error outside the separately handled codes is shown.
                            // Since fields is empty, only the code filter applies.
                            it.errors
                                .find { it.errorField !in fields && it.errorCode !in codes }
                                ?.let {
                                    effects.showMessage(
                                        ErrorMapper.toErrorMessage(it),
                                        StringResources.mediaUploadFailed,
                                    )
                                }
                        } else {
                            // An error list that is empty still produces the generic failure
                            // message, just without detail.
                            effects.showMessage(null, StringResources.mediaUploadFailed)
                        }
                    is GenericError -> effects.showMessage(Str(it.message), StringResources.mediaUploadFailed)
                    is ExceptionError -> effects.showMessage(it.exception.message?.let { Str(it) }, StringResources.mediaUploadFailed)
                    is FileTooLargeError -> effects.showMessage(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (it.size / 1024 / 1024).toString(),
                        ),
                        StringResources.mediaUploadFailed,
                    )
                    is RateLimitError -> effects.showMessage(
                        ResId(ErrorKind.ErrorTypeRateLimit, it.retryAfter.toString()),
                        StringResources.mediaUploadFailed,
                    )

                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> effects.showMessage(null, StringResources.mediaUploadFailed)
                }
            }
        }
    }

    class PredictionStatusCollector(
        private val viewModel: GaltaNexViewModel,
    ) : FlowCollector<List<PredictionStatus>> {
        /**
         * Each emission replaces the media list with the latest one, so an empty list clears it.
         */
        override suspend fun emit(value: List<PredictionStatus>) {
            viewModel.stateFlow.update {
                it.copy(predictionEvents = value)
            }
        }

    }

}

/** Shows a failure's own message in the info bar, or [fallback] when it has none (the suggestion search's errors). */
internal fun InfoBarController.send(message: ErrorMessage?, @StringRes fallback: Int) {
    if (message != null) showMessageDefault(message) else enqueueInfoBar(fallback)
}
