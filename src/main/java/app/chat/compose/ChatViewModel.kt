/*
 * Runs a chat screen's state. Startup takes a chat id, message id and account id from the
 * SavedStateHandle, refreshes the chat from the server, then streams the chat into one
 * MutableStateFlow that the screen observes. User actions arrive through handleChatEvent, and
 * every failed result is shown in the info bar by showApiError. The draft text survives in saved
 * state. Each pending attachment is keyed by a UUID in two maps. newMediaItems goes from
 * placeholder to compressed item, and newMediaAttachments receives the uploaded result. Picked or
 * pasted media enters through urisSelected, which allows at most four items.
 */
package app.chat.compose

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.consume
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.delete
import androidx.compose.foundation.text.input.selectAll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.saveable
import app.chat.action.ChatAction
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.StandardVideoItem
import app.chat.usecase.ChatInteractors
import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import errorkinds.ErrorKind
import app.extension.getUriType
import app.navhost.NavHandler
import app.navigation.routes.ChatRoutes
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.support2.getFailure
import app.support2.onSuccess
import androidx.compose.foundation.ExperimentalFoundationApi
import app.result.RateLimitError
import app.support2.TruthResult
import app.video.player.VideoPlayerManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.R
import com.torletor.app.common.extension.UriType
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.TruthMediaType
import infobar.InfoBarController
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every state change goes through chatState.update with copy, so each field not named in a copy
 * keeps its old value.
 */
@Suppress("LongParameterList", "TooManyFunctions")
@OptIn(ExperimentalFoundationApi::class)
class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    override val navHandler: NavHandler,
    private val interactors: ChatInteractors,
    private val infoBarManager: InfoBarController,
    private val contentResolver: ContentResolver,
    private val videoManager: VideoPlayerManager
) : BaseViewModel<ChatState, ChatViewModelState>() {
    /**
     * Holds the saved "chatMessage" string only so that buildMessageState can seed the text field;
     * a missing value becomes empty text.
     */
    private val chatMessageState = mutableStateOf(savedStateHandle.get<String>("chatMessage"))

    /**
     * The TextFieldState is kept through saveable, so typed text is restored from saved state. Its
     * first value comes from buildMessageState, so chatMessageState must be declared above it.
     */
    private val newMessage by savedStateHandle.saveable {
        buildMessageState()
    }

    /**
     * The same newMessage instance and a listener bound to receiveContent are put in the state, so
     * the screen edits and pastes into what this class reads on send.
     */
    private val chatState = MutableStateFlow(
        ChatViewModelState(
            newMessage = newMessage,
            receiveContentListener = ReceiveContentListener(::receiveContent)
        )
    )

    override val stateFlow get() = chatState

    init {
        // Each id is passed through Uri.decode. A missing key stays null and is never decoded.
        val chatId = savedStateHandle.get<String>("chatId")?.let(Uri::decode)
        val messageId = savedStateHandle.get<String>("messageId")?.let(Uri::decode)
        val accountId = savedStateHandle.get<String>("accountId")?.let(Uri::decode)

        // If either the chatId or the accountId is neither null nor blank, go ahead with
        //  updating the chat.  The chatId can be either null or empty because we could be starting
        //  a new chat with someone who we don't know yet, therefore we won't have a chatId yet,
        //  just an accountId.
        if (!chatId.isNullOrBlank() || !accountId.isNullOrBlank()) {
            // Collection starts only after the refresh and with the id the refresh returned, which
            // may differ from the saved chatId or exist only when an accountId was given. A failed
            // refresh returns null and nothing is collected.
            launch {
                val newChatId = refreshChat(chatId, messageId, accountId)

                if (newChatId != null) {
                    collectChat(newChatId)
                }
            }
        } else {
            // Reached only when chatId and accountId are both null or blank. The screen logs,
            // shows a generic error and closes.
            Firebase.crashlytics.log(
                "We got in the state that we said we shouldn't which means something was null that " +
                    "wasn't supposed to be. ¯\\_(ツ)_/¯"
            )
            infoBarManager.enqueueInfoBar(R.string.error_default_generic)
            navHandler.navigateUp()
        }
    }

    /**
     * Each event runs in its own launched coroutine. Branches that only navigate or edit local
     * state yield null and skip the failure check. For LeaveChat, navigation happens only on
     * success, and a failure is still shown below.
     */
    fun handleChatEvent(event: ChatAction) {
        launch {
            val result: TruthResult<*>? = when (event) {
                is ChatAction.AcceptChat -> interactors.acceptChat(event.chatId)
                is ChatAction.Reaction -> interactors.toggleMessageReaction.toggleReaction(
                    event.chatId,
                    event.messageWithDeliveryInfo.messageId,
                    event.reaction
                )
                is ChatAction.ViewReaction -> {
                    reactToMessage(event.chatId, event.messageWithDeliveryInfo, event.reaction)
                    null
                }
                is ChatAction.CaptureMedia -> {
                    navigateToChats()
                    null
                }
                is ChatAction.LoadMoreChatMessages -> interactors.loadMoreMessages(event.chatId)
                is ChatAction.ReadUpTo -> interactors.markMessagesAsRead(event.messageWithDeliveryInfo)
                is ChatAction.RemoveMedia -> {
                    removeAttachment(event.uuid)
                    null
                }
                is ChatAction.Send -> handleSendChat(event.chatId)
                is ChatAction.ToggleBlockUser -> interactors.toggleBlockAccount(event.accountId)
                is ChatAction.LeaveChat -> interactors.leaveChat(event.chatId).onSuccess {
                    navHandler.navigateUp()
                }
            }

            result?.getFailure()?.let {
                showApiError(it)
            }
        }
    }

    private fun buildMessageState(): MutableState<TextFieldState> {
        // A null saved message becomes an empty field.
        return mutableStateOf(TextFieldState(chatMessageState.value.orEmpty()))
    }

    /**
     * Suspends for as long as the flow keeps emitting. Each emission replaces the chat and both
     * grouping maps, then registers every video attachment of every message with the video manager
     * by its id, including ones already registered by earlier emissions.
     */
    private suspend fun collectChat(chatId: String) {
        interactors.chatWithMessages(chatId).collect { result ->
            chatState.update {
                it.copy(
                    chatWithMessages = result,
                    messageIdsOfFirstMessageOfDay = result.messageIdsOfFirstMessageOfDay,
                    messageIdsToPlacementInGroup = result.messageIdsToPlacementInGroup
                )
            }

            //  The messages are in the result, grab the videos and register them with the
            //  video manager.
            result.messages.forEach { message ->
                message.mediaAttachments.orEmpty()
                    .filter { mediaAttachment -> mediaAttachment.type == TruthMediaType.Video }
                    .forEach { videoMedia ->
                        videoManager.putVideoItem(videoMedia.id, StandardVideoItem(videoMedia))
                    }
            }
        }
    }

    /**
     *  Refreshes the chat from the server and returns its chat id, or null if that failed.
     */
    private suspend fun refreshChat(
        chatId: String?,
        messageId: String?,
        accountId: String?
    ): String? {
        // Stays null unless the server call succeeds, so the caller can tell failure apart.
        var newChatId: String? = null
        interactors.updateChatAndMessagesFromServer(
            chatId = chatId,
            messageId = messageId,
            accountId = accountId
        )
            .onSuccess { value ->
                if (value.third.blockedBy) {
                    // A blocked chat still returns its id below, so the chat is collected while
                    // the error state shows the block.
                    chatState.update {
                        it.copy(error = ChatState.ErrorState.BlockedByAccount(value.second))
                    }
                }
                newChatId = value.first
            }
            .getFailure()
            ?.let { chatFailure ->
                chatState.update { it.copy(error = ChatState.ErrorState.UnknownError) }
                // On failure, the state is marked UnknownError and the message is shown as well.
                showApiError(chatFailure)
            }

        return newChatId
    }

    private fun navigateToChats() {
        navHandler.navigateTo(navigate = ChatRoutes.ChatScreen.ChatCaptureMediaSelection.ChatCaptureMediaSelectionAlias)
    }

    private suspend fun handleNewMediaItem(placeholder: ChatMediaItem.Placeholder) {
        // Make sure the max number of attachments is 4.
        if (chatState.value.newMediaItems.size >= 4) {
            infoBarManager.enqueueInfoBar(R.string.chat_error_max_media_items)
            return
        }

        val list = listOf(placeholder.uri)

        // Only one uri is passed. The interactor assigns the UUID that keys the item, and it
        // reports progress with it.
        val results = interactors.compressMultipleMediaItems(
            uris = list,
            onProgressUpdate = { uuid, progress -> updateUploadProgress(placeholder, uuid, progress) }
        )

        // Upload starts only after compression succeeds. A failure at either step is shown and
        // leaves any placeholder in place.
        results.forEach { result ->
            val uuid = result.first

            result.second.onSuccess { compressedItem ->
                val uploadResult = interactors.uploadChatNewMediaItem.uploadMedia(compressedItem)

                uploadResult.onSuccess { mediaAttachment ->
                    chatState.update { state ->
                        if (state.newMediaItems.containsKey(uuid)) {
                            state.copy(
                                newMediaItems = state.newMediaItems + (uuid to compressedItem),
                                newMediaAttachments = state.newMediaAttachments + (uuid to mediaAttachment)
                            )
                        } else {
                            state
                        }
                    }
                }.getFailure()?.let(::showApiError)
            }.getFailure()?.let(::showApiError)
        }
    }

    /**
     * Replaces the map entry with a copy of the placeholder that carries the latest progress.
     */
    private fun updateUploadProgress(
        placeholder: ChatMediaItem.Placeholder,
        uuid: UUID,
        progress: Float
    ) {
        // The placeholder is added while progress has not started yet; afterwards only items
        //  that are still in the map get their progress updated.
        chatState.update { state ->
            if (state.newMediaItems.containsKey(uuid) || !(progress > 0f)) {
                state.copy(
                    newMediaItems =
                        state.newMediaItems + (uuid to placeholder.copy(progress = progress))
                )
            } else {
                state
            }
        }
    }

    /**
     * Both maps must lose the entry, or a removed item could still be sent as an attachment.
     * Removing a UUID that is absent changes nothing.
     */
    private fun removeAttachment(uuid: UUID) {
        // Ensure that *BOTH* maps get the entry removed from them
        chatState.update {
            it.copy(
                newMediaItems = it.newMediaItems - uuid,
                newMediaAttachments = it.newMediaAttachments - uuid
            )
        }
    }

    private suspend fun handleSendChat(chatId: String): TruthResult<*> {
        val value = chatState.value
        // The text is read before the field is cleared; the clear deletes the whole range and
        // leaves an empty selection.
        val message = value.newMessage.text.toString()
        value.newMessage.edit {
            delete(0, length)
            selectAll()
        }
        val uuid = UUID.randomUUID()


        // Attachments are taken before both maps are cleared. Uploads still in flight then find
        // their UUID gone and are dropped.
        val attachments = value.newMediaAttachments

        chatState.update {
            it.copy(
                isSendingMessage = true,
                newMediaAttachments = emptyMap(),
                newMediaItems = emptyMap()
            )
        }

        // A new random local id is made for each send. isSendingMessage is reset after the call
        // returns, whether it succeeded or failed.
        return interactors.validateAndSendMessage.validateAndSend(
            chatId = chatId,
            localId = uuid,
            content = message,
            mediaAttachments = attachments.values.toList()
        ).also {
            chatState.update { it.copy(isSendingMessage = false) }
        }
    }

    private fun reactToMessage(
        chatId: String,
        messageWithDeliveryInfo: ChatMessageWithDeliveryInfo,
        reaction: EmojiReaction
    ) {
        // Only opens the reactions sheet for this message and reaction name; it does not change
        // any reaction.
        navHandler.navigateTo(
            ChatRoutes.ChatScreen.ChatMessageViewReactionsBottomSheet.ChatMessageViewReactionsBottomSheetRoute(
                chatId,
                messageWithDeliveryInfo.messageId,
                reaction.name
            )
        )
    }

    /**
     * Takes the supported media out of received content and queues it as new attachments.
     */
    private fun receiveContent(transferableContent: TransferableContent): TransferableContent? {
        // consume runs the lambda once per clip item and drops the items that return true. It
        // returns what is left, or null when every item was taken. A uri is used if present,
        // otherwise the item's text is parsed as one.
        return transferableContent.consume { clipData ->
            try {
                val uri = clipData.uri ?: Uri.parse(clipData.text.toString())
                val uriType = uri.getUriType(contentResolver)
                val isSupported = when (uriType) {
                    UriType.VIDEO, UriType.IMAGE, UriType.ANIMATED_IMAGE -> {
                        true
                    }
                    UriType.OTHER -> false
                }

                if (isSupported) {
                    urisSelected(listOf(uri))
                }

                isSupported
            } catch (e: NullPointerException) {
                e.printStackTrace()
                infoBarManager.showMessageDefault(e.message?.let { Str(it) })
                false
            }
        }
    }

    /**
     * Maps each failure type to one info bar message.
     */
    private fun showApiError(error: ApiFailure) {
        when (error) {
            is ApiErrorOther,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            is ApiErrorRetry,
            is ApiErrorAuth ->
                infoBarManager.showMessageDefault()
            is ApiError.TruthErrors -> {
                if (error.errors.isEmpty()) {
                    infoBarManager.showMessageDefault()
                } else {
                    val uniqueErrorFields = HashSet<Any?>()
                    val uniqueErrorCodes = HashSet<Any?>()

                    // Both sets start empty and nothing is added to them, so the first error in
                    // the list is the one shown.
                    error.errors.firstOrNull {
                        !uniqueErrorFields.contains(it.errorField) &&
                            !uniqueErrorCodes.contains(it.errorCode)
                    }?.let { errorObject ->
                        infoBarManager.showMessageDefault(
                            message = errorObject.toErrorMessage()
                        )
                    }
                }
            }
            is ExceptionError ->
                infoBarManager.showMessageDefault(
                    message = error.exception.message?.let {
                        Str(it)
                    }
                )
            is GenericError ->
                infoBarManager.showMessageDefault(message = Str(error.message))

            is FileTooLargeError -> {
                // The size is divided by 1024 twice, so a size of 2097152 gives 2. This is passed
                // as text to the message.
                infoBarManager.showMessageDefault(
                    message = ResId(
                        ErrorKind.ErrorTypeNetwork,
                        (error.size / 1024 / 1024).toString()
                    )
                )
            }

            is RateLimitError -> {
                // The failure's value is passed as text to the rate-limit message.
                infoBarManager.showMessageDefault(
                    message = ResId(
                        ErrorKind.ErrorTypeRateLimit,
                        error.value.toString()
                    )
                )
            }
        }
    }

    fun urisSelected(uris: List<Uri>) {
        // The number of free slots never goes below zero. With 3 items held and 3 uris given,
        // remaining is 1: the limit warning shows and only the first uri is handled.
        val remaining = (4 - chatState.value.newMediaItems.size).coerceAtLeast(0)
        if (uris.size > remaining) {
            infoBarManager.enqueueInfoBar(R.string.chat_error_max_media_items)
        }
        // Each kept uri gets its own coroutine that finds its type and then compresses and uploads
        // it, so several items can progress at once.
        uris.take(remaining).forEach { uri ->
            launch {
                val uriType = uri.getUriType(contentResolver)
                handleNewMediaItem(
                    placeholder = ChatMediaItem.Placeholder(
                        uri = uri,
                        uriType = uriType
                    )
                )
            }
        }
    }
}
