/*
 * A view model for one chat screen. It reads the partner's account handle (or a user id that it
 * resolves to a handle), the draft text and an optional message id from saved state, then loads
 * the partner's header and keeps collecting the chat stream into one ChatState flow. UI actions
 * arrive through handleChatEvent, which runs each in a coroutine and passes any failed ApiResult
 * to handleError, which turns it into an info bar message. Pasted or picked media are processed
 * and uploaded one by one: progress and processed items live in workingMediaMap, and uploaded
 * attachments in outputMediaMap, both keyed by the same UUID. Sending takes the output map's
 * values as the message's attachments.
 */
package com.torletor.app.features.messaging.chat

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.consume
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import api.AccountsApiService
import base.BaseViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.common.extension.UriType
import com.torletor.app.core.common.error.ApiError
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.TruthMediaType
import com.torletor.app.features.messaging.chat.domain.ChatMessageWithDeliveryInfo
import com.torletor.app.features.video.data.StandardVideoItem
import common.ApiErrorMapper
import common.UiText
import common.getUriType
import app.result.AppError
import errors.HttpError
import errors.MessageError
import errors.NetworkError
import errors.NotFoundError
import app.result.RateLimitError
import errors.ServerError
import errors.TimeoutError
import errors.UnauthorizedError
import events.ChatEvent
import extensions.getValue
import formatting.formatRetryTime
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.AppRoute
import repository.ChatRepository
import requests.ApiRequest
import resources.ErrorStrings
import results.ApiResult
import tracking.Analytics
import usecases.ChatInteractors
import video.VideoManager
import java.util.UUID

@OptIn(SavedStateHandleSaveableApi::class)
class ChatViewModel(
    override val accountsApiService: AccountsApiService,
    savedStateHandle: SavedStateHandle,
    private val interactors: ChatInteractors,
    private val infoBarManager: InfoBarManager,
    private val chatRepository: ChatRepository,
    private val contentResolver: ContentResolver,
    private val videoManager: VideoManager,
    private val analytics: Analytics
) : BaseViewModel<ChatEffect, ChatState>() {

    /**
     * Holds the "chatMessage" argument, which is read only to seed the draft below; a missing
     * value gives empty text.
     */
    private val messageState = mutableStateOf(savedStateHandle.get<String>("chatMessage"))

    /**
     * saveable runs this initializer only when the handle has no stored draft, so a restored draft
     * wins over the "chatMessage" argument. This same TextFieldState object sits in ChatState and
     * is cleared in place by clearInput and handleSendChat.
     */
    private val newMessage: TextFieldState by savedStateHandle.saveable {
        mutableStateOf(TextFieldState(messageState.value ?: ""))
    }

    /**
     * The paste listener is bound to receiveContent, so content dropped into the text field
     * reaches the media pipeline without a ChatEvent.
     */
    override val uiStateFlow = MutableStateFlow(
        ChatState(
            newMessage = newMessage,
            receiveContent = ReceiveContentListener(::receiveContent)
        )
    )

    /**
     * Blank when the "acct" argument is absent; fetchAccountFromIdAndSetup may fill it later.
     * Every repository and interactor call reads its current value at call time.
     */
    val accountId = mutableStateOf(savedStateHandle.get<String>("acct") ?: "")

    val userId = mutableStateOf(savedStateHandle.get<String>("userId") ?: "")

    /**
     * Passed to fetchChatAccount in refreshChat and may be null.
     */
    val messageId: String? by savedStateHandle

    init {
        // An account handle takes precedence over a user id; only a blank handle triggers the
        // account lookup.
        when {
            accountId.value.isNotBlank() -> setup()
            userId.value.isNotBlank() -> fetchAccountFromIdAndSetup()
            else -> {
                Firebase.crashlytics.log("We got in the state that we said we shouldn't which means something was null that wasn't supposed to be. ¯\\_(ツ)_/¯")
                // With neither identifier nothing can be loaded, so a generic error is shown and
                // the screen is left.
                infoBarManager.showError(null)
                navigator.navigateUp()
            }
        }
    }

    /**
     * Each event gets its own coroutine, so a slow event does not hold back later ones. The value
     * of the when is whatever the branch returns, for example Unit from clearInput or
     * reactToMessage, which is why the ApiResult check below is needed.
     */
    fun handleChatEvent(event: ChatEvent) {
        launch {
            val result = when (event) {
                is ChatEvent.AcceptChat -> chatRepository.acceptChat(accountId.value)
                is ChatEvent.DeleteChat -> {
                    // Navigation happens only on success, but the result is still returned so that
                    // a failed delete reaches handleError.
                    val deleteResult = chatRepository.deleteChat(accountId.value)
                    deleteResult.onSuccess { navigator.navigateUp() }
                    deleteResult
                }
                is ChatEvent.ClearInput -> clearInput()
                is ChatEvent.MarkRead -> chatRepository.markChatRead(accountId.value)
                is ChatEvent.React -> interactors.reactToMessage.react(
                    accountId.value,
                    event.message.id,
                    event.reaction
                )
                is ChatEvent.ViewReaction -> reactToMessage(event.message, event.reaction)
                is ChatEvent.LoadMore -> chatRepository.loadMore(this, event.item)
                is ChatEvent.RemoveAttachment -> removeAttachment(event.uuid)
                is ChatEvent.SendChat -> handleSendChat()
                is ChatEvent.DeleteMessage -> interactors.deleteMessage.delete(event.messageId)
            }
            // Only results of API calls carry an error to report
            if (result is ApiResult<*>) {
                result.onFailure { error -> handleError(error) }
            }
        }
    }

    /**
     * Suspends for as long as the chat stream emits. Each emission replaces the chat data, message
     * list and request state together in one update, so the UI never sees them out of step.
     */
    private suspend fun observeChats() {
        interactors.observeChat
            .observe(accountId.value)
            .collect { chatUiData ->
                uiStateFlow.update { currentState ->
                    currentState.copy(
                        chatData = chatUiData,
                        chatMessagesWithExtras = chatUiData.chatMessagesWithExtras,
                        messageRequestsState = chatUiData.messageRequestsState
                    )
                }
                // Register every video attachment with the video manager
                chatUiData.chatMessages.forEach { chatMessage ->
                    val messageVideos = chatMessage.mediaAttachments?.filter { mediaAttachment ->
                        mediaAttachment.type == TruthMediaType.Video
                    } ?: listOf()
                    // This runs on every emission, so videos already registered are passed to
                    // addVideo again under the same id.
                    messageVideos.forEach { video ->
                        videoManager.addVideo(video.id, StandardVideoItem(video))
                    }
                }
            }
    }

    private fun fetchAccountFromIdAndSetup() {
        // invokeOnCompletion starts setup once this coroutine ends, whether the request succeeded
        // or not. accountId holds the fetched acct only if onResult ran.
        launch {
            with(ApiRequest) {
                launchRequest {
                    onFailure { failure -> handleError(failure.apiError) }
                    val account = execute { accountsApiService.getAccount(userId.value) }
                    onResult { accountId.value = account.acct }
                }
            }
        }.invokeOnCompletion { setup() }
    }

    /**
     * Two coroutines are needed because observeChats does not return while the stream is live;
     * refreshing in the same coroutine after it would never run.
     */
    private fun setup() {
        launch { refreshChat() }
        launch { observeChats() }
    }

    private suspend fun handleSendChat(): ApiResult<Unit> {
        // Text and attachments are captured before the input and maps are cleared, so the send
        // uses this snapshot. For example, two finished uploads in outputMediaMap both go out with
        // this message, and both maps are empty before the network call starts.
        val currentState = uiStateFlow.value
        val messageText = currentState.newMessage.text.toString()
        currentState.newMessage.clearText()
        val uuid = UUID.randomUUID()
        val messageAttachments = currentState.outputMediaMap.values.toList()
        // ignoreEnterEvent stays true only while send is in flight and is reset after it returns,
        // whatever its result.
        uiStateFlow.update {
            it.copy(ignoreEnterEvent = true, workingMediaMap = emptyMap(), outputMediaMap = emptyMap())
        }
        val sendJob = interactors.sendMessage.send(
            accountId.value,
            uuid,
            messageText,
            messageAttachments
        )
        uiStateFlow.update { currentState ->
            currentState.copy(
                ignoreEnterEvent = false
            )
        }
        return sendJob
    }

    private fun receiveContent(
        transferableContent: TransferableContent
    ): TransferableContent? {
        // consume applies this predicate to each clip item and returns only the items it rejects
        // (or null if none are left), so non-media content goes on to the default handler.
        return transferableContent.consume { clipData ->
            var consumedMediaUri = false
            try {
                // A clip item without a uri is parsed from its text, so a pasted link can also be
                // treated as media.
                val uri = clipData.uri ?: Uri.parse(clipData.text.toString())
                val type = uri.getUriType(contentResolver)

                consumedMediaUri = when (type) {
                    UriType.VIDEO, UriType.IMAGE, UriType.ANIMATED_IMAGE -> true
                    UriType.OTHER -> false
                }

                // only send the uri(s) up for consumption if they are media
                // otherwise, just return it for a content handler to consume
                if (consumedMediaUri) urisSelected(listOf(uri))
            } catch (e: NullPointerException) {
                // When the exception is thrown before the type is known, the flag stays false and
                // the item is left unconsumed.
                e.printStackTrace()
                infoBarManager.show(message = e.message)
            }
            consumedMediaUri
        }
    }

    /**
     * Returns Unit, so handleChatEvent does no error handling for this event.
     */
    private fun clearInput() {
        newMessage.clearText()
    }

    /**
     * Because the progress and upload steps in handleNewMediaItem check workingMediaMap, removing
     * the entry here also stops a later completion from putting it back.
     */
    private fun removeAttachment(uuid: UUID) {
        // remove this ID from the working map and the output map
        uiStateFlow.update { currentState ->
            currentState.copy(
                workingMediaMap = currentState.workingMediaMap - uuid,
                outputMediaMap = currentState.outputMediaMap - uuid
            )
        }
    }

    /**
     * Only opens the reaction details route for this message and reaction name; nothing is sent,
     * so no result reaches handleChatEvent.
     */
    private fun reactToMessage(messageWithDeliveryInfo: ChatMessageWithDeliveryInfo, reaction: EmojiReaction) {
        navigator.navigate(
            AppRoute.Messaging.Reactions.Details(accountId.value, messageWithDeliveryInfo.id, reaction.name)
        )
    }

    /**
     * Called both from receiveContent and from outside for picked media. Each uri's type is
     * resolved through the content resolver before processing.
     */
    fun urisSelected(uris: List<Uri>) {
        // The uris are handled in order in one coroutine, so each limit check sees earlier entries.
        launch {
            uris.forEach { uri ->
                handleNewMediaItem(
                    ChatMediaItem.Placeholder(
                        uri = uri,
                        uriType = uri.getUriType(contentResolver)
                    )
                )
            }
        }
    }

    private suspend fun handleNewMediaItem(placeholder: ChatMediaItem.Placeholder) {
        // The limit counts every working entry, including placeholders still processing. For
        // example, with 2 entries present and 3 uris selected, the first two are added and the
        // third shows chatAttachmentLimit, provided each earlier uri's callback has already
        // inserted its entry.
        if (uiStateFlow.value.workingMediaMap.size >= 4) {
            infoBarManager.show(ErrorStrings.chatAttachmentLimit)
        } else {
            val workingUiItem = listOf(placeholder.uri)
            // process receives a one-item list and reports progress per UUID through this
            // callback. Its return value pairs each UUID with a processing result, which is
            // handled after processing ends.
            interactors.processMedia.process(workingUiItem) { uuid, progress ->
                val updatedPlaceholder = placeholder.copy(progress = progress)
                uiStateFlow.update { currentChatState ->
                    // Once processing has made progress, an entry the user already removed is not added back
                    if (currentChatState.workingMediaMap.containsKey(uuid) || !(progress > 0f)) {
                        currentChatState.copy(
                            workingMediaMap = currentChatState.workingMediaMap + (uuid to updatedPlaceholder)
                        )
                    } else {
                        currentChatState
                    }
                }
            }.forEach { (uuid, result) ->
                result.onSuccess { mediaItem ->
                    val uploadResult = interactors.uploadMedia.upload(mediaItem)
                    uploadResult.onSuccess { attachment ->
                        uiStateFlow.update { currentChatState ->
                            // we should make sure the working map still contains a value for this entry. If the
                            // item was removed before the upload finished, nothing is applied to the output map.
                            if (currentChatState.workingMediaMap.containsKey(uuid)) {
                                // The placeholder is replaced by the processed item, and the
                                // attachment is stored under the same UUID that handleSendChat and
                                // removeAttachment use.
                                currentChatState.copy(
                                    workingMediaMap = currentChatState.workingMediaMap + (uuid to mediaItem),
                                    outputMediaMap = currentChatState.outputMediaMap + (uuid to attachment)
                                )
                            } else {
                                currentChatState
                            }
                        }
                    }
                    uploadResult.onFailure { error -> handleError(error) }
                }
                result.onFailure { error -> handleError(error) }
            }
        }
    }

    /**
     * Maps the error once and shows at most one info bar message. Branches that pass null show the
     * manager's generic error.
     */
    private fun handleError(error: AppError) {
        val errorMapper = ApiErrorMapper(error)
        when (val mappedError = errorMapper.apiError) {
            is ApiError.TruthErrors -> {
                // Guard against cases where the server allows for an empty `errors` array.
                if (mappedError.errors.isEmpty()) {
                    infoBarManager.showError(null)
                } else {
                    // Shows only the first error whose code and field are both not ignored. For
                    // example, with an ignored code first and a normal error second, the second
                    // one is shown; if every error is ignored, nothing is shown.
                    mappedError.errors.firstOrNull {
                        it.code !in errorMapper.ignoredCodes && it.field !in errorMapper.ignoredFields
                    }?.also { apiError ->
                        infoBarManager.showError(errorMapper.uiTextFor(apiError))
                    }
                }
            }

            is AppError.Unexpected -> infoBarManager.showError(
                mappedError.throwable.message?.let { UiText.DynamicString(it) }
            )
            is MessageError -> {
                infoBarManager.showError(UiText.DynamicString(mappedError.errorMessage))
            }
            is RateLimitError -> {
                // The retry delay is formatted into the rate-limit string resource.
                infoBarManager.showError(
                    UiText.StringResource(
                        ErrorStrings.rateLimitedRetryIn,
                        mappedError.formatRetryTime()
                    )
                )
            }

            is HttpError -> {
                // The numeric status is inserted as text, for example 503 becomes "503".
                infoBarManager.showError(
                    UiText.StringResource(
                        ErrorStrings.requestFailedWithCode,
                        mappedError.code.toString()
                    )
                )
            }

            is NetworkError,
            is TimeoutError,
            is UnauthorizedError,
            is NotFoundError,
            is ServerError,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
        }
    }

    /**
     * The header changes only on success with a non-null account; a null account leaves the
     * current header as it is.
     */
    suspend fun refreshChat() {
        // Refresh the profile header with the other user's account
        val displayNameResult = chatRepository.fetchChatAccount(accountId.value, messageId)
        displayNameResult.onSuccess { account ->
            account?.let {
                uiStateFlow.update {
                    it.copy(
                        profileHeaderData = ChatEffect.ProfileHeader.Loaded(account)
                    )
                }
            }
        }
        // A failed header fetch is reported but does not affect the chat stream started in setup.
        displayNameResult.onFailure { error -> handleError(error) }
    }
}
