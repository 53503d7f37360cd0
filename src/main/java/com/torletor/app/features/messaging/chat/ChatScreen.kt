/*
 * Renders one chat conversation. Route collects the ChatViewModel's state, decides how new media
 * may be picked, and hands everything to Screen, which owns the scaffold, the reversed message
 * list state and a one-time jump to a requested message. Screen then picks a body by the state's
 * class: ChatContent for a loaded chat, otherwise ChatErrorState or ChatLoadingState. User actions
 * travel back up as ChatEvent values through the single handleChatEvent callback, except media
 * picking and capture, which Route first checks against the four-attachment limit. The
 * LazyListState is remembered in Screen, outside the animated body, so the top bar, bottom bar and
 * ChatContent all read the same scroll position.
 */
package com.torletor.app.features.messaging.chat

import android.content.res.Resources
import com.torletor.app.features.discover.LoadingContainer
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.CircularProgressIndicator
import androidx.hilt.navigation.compose.hiltViewModel
import app.messaging.composables.ChatBottomBar
import app.messaging.composables.ChatTopAppBar as ChatTopBar
import app.chat.action.ChatAction as ChatEvent
import app.chat.compose.ChatState
import app.chat.compose.ChatViewModel
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.MessageDeliveryStatus
import app.chat.userinfo.ChatUserInfoBlock
import app.lazy.StandardGenericError
import com.torletor.app.R
import app.navigation.routes.ChatRoutes
import app.navigation.routes.MediaViewerRoute
import screens.BaseScreen
import app.dialog.rememberDialogState
import app.dialog.TruthDialog
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler as LocalNavigator
import app.ui.scaffold.AppScaffold
import com.torletor.app.features.messaging.composables.MessageRow
import com.torletor.app.features.messaging.composables.MessageStatusIndicator
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.common.ui.rememberInfiniteLazyListState
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.MessageDirection
import com.torletor.core.data.models.TruthMediaType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import infobar.InfoBarHost

/**
 * Route is the only member here that touches the view model; the other composables receive state
 * and callbacks from it.
 */
object ChatScreen : BaseScreen() {

    /**
     * Owns the media pickers and the attachment-limit dialog, and forwards messageId so Screen can
     * scroll to that message once it is loaded.
     */
    @Composable
    fun Route(
        viewModel: ChatViewModel = hiltViewModel(),
        messageId: String? = null,
    ) {
        val uiState by viewModel.uiState.collectAsState()
        val maxAttachmentsDialog = rememberDialogState { TruthDialog.MaxMediaForMessage(this::dismiss) }
        // Slots left for new attachments, recomputed whenever uiState changes. A Success state
        // with 3 queued items gives 4 - 3 = 1, while Loading or an error state counts as no items
        // and gives 4. rememberUpdatedState lets the onAddMedia and onCaptureMedia lambdas read
        // the latest value.
        val remainingAttachmentSlots by rememberUpdatedState(
            remember(uiState) {
                4 - ((uiState as? ChatState.Success)?.newMediaItems ?: emptyMap()).size
            }
        )

        // A cancelled pick yields a null uri, which listOfNotNull turns into an empty list before
        // it reaches urisSelected.
        val singleMediaPicker = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri -> viewModel.urisSelected(listOfNotNull(uri)) }

        // The multiple picker requires a limit of at least 2
        val multipleMediaPicker = rememberLauncherForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(remainingAttachmentSlots.coerceAtLeast(2)),
            viewModel::urisSelected
        )

        Screen(
            uiState = uiState,
            messageId = messageId,
            onAddMedia = {
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                when (remainingAttachmentSlots) {
                    // No slot left, so the limit dialog opens instead of any picker.
                    0 -> maxAttachmentsDialog.setVisible(true)
                    // With exactly one slot left, the single picker lets the user choose only one
                    // item, so the queue cannot pass four.
                    1 -> singleMediaPicker.launch(request)
                    else -> multipleMediaPicker.launch(request)
                }
            },
            onCaptureMedia = {
                if (remainingAttachmentSlots == 0) {
                    // Capturing is refused the same way as picking once all four slots are taken.
                    maxAttachmentsDialog.setVisible(true)
                } else {
                    viewModel.handleChatEvent(ChatEvent.CaptureMedia)
                }
            },
            handleChatEvent = viewModel::handleChatEvent,
        )
    }

    /**
     * Holds only view-level state: the bottom bar's height cap, the list state and whether the
     * requested message was already scrolled to. Everything else comes from uiState and goes back
     * as ChatEvent values.
     */
    @Composable
    fun Screen(
        uiState: ChatState,
        messageId: String?,
        onAddMedia: () -> Unit,
        onCaptureMedia: () -> Unit,
        handleChatEvent: (ChatEvent) -> Unit,
    ) {
        // Cap for the bottom bar's height in dp, set from the scaffold's measured size and
        // animated so the bar eases to a new cap instead of jumping.
        var maxBottomBarHeight by remember { mutableStateOf(0.dp) }
        val animatedMaxBottomBarHeight by animateDpAsState(maxBottomBarHeight)

        // The callback asks the view model for older messages of this chat, and sends nothing
        // while the state is Loading or an error.
        val messagesListState = rememberInfiniteLazyListState {
            if (uiState is ChatState.Success) {
                handleChatEvent(ChatEvent.LoadMoreChatMessages(uiState.chatWithMessages.id))
            }
        }

        // Stays true once set, so the jump to messageId happens at most once while Screen stays in
        // the composition.
        var hasScrolledToMessage by remember { mutableStateOf(false) }

        // The effect restarts on every new uiState, so an update arriving during the delay cancels
        // the pending scroll and starts the wait again.
        LaunchedEffect(uiState) {
            if (uiState !is ChatState.Success || hasScrolledToMessage) return@LaunchedEffect
            val index = uiState.chatWithMessages.messages.indexOfFirst { it.messageId == messageId }
            // -1 means no loaded message matches messageId yet; a later state with more messages
            // tries again.
            if (index == -1) return@LaunchedEffect
            // Give the list time to lay out before jumping to the requested message
            delay(1000L)
            messagesListState.animateScrollToItem(index)
            // Set only after the scroll completes, so an attempt cancelled by a new state is
            // retried rather than lost.
            hasScrolledToMessage = true
        }

        // onSizeChanged reports pixels. Dividing by 4 and then by the display density gives the
        // cap in dp, e.g. 2400 px / 4 = 600, and 600 / 3.0 = 200 dp. The division by 4 is integer
        // division, so any remainder is dropped first.
        AppScaffold(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    // The bottom bar may take up to a quarter of the screen height
                    maxBottomBarHeight =
                        (size.height / 4 / Resources.getSystem().displayMetrics.density).toInt().dp
                }
                .imePadding(),
            topBar = {
                ChatTopBar(uiState, messagesListState.canScrollForward)
            },
            bottomBar = {
                ChatBottomBar(
                    uiState,
                    messagesListState.canScrollBackward,
                    { handleChatEvent(ChatEvent.ToggleBlockUser(it)) },
                    { handleChatEvent(ChatEvent.Send(it)) },
                    onCaptureMedia,
                    onAddMedia,
                    { handleChatEvent(ChatEvent.RemoveMedia(it)) },
                    Modifier.heightIn(max = animatedMaxBottomBarHeight),
                )
            },
            // The view model's refusals (a message over the limit, a failed upload) show here.
            snackbarHost = { InfoBarHost() },
            isLoading = uiState is ChatState.Loading,
        ) { paddingValues ->
            AnimatedContent(
                targetState = uiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentKey = { it::class },
            ) { animatedUiState ->
                when (animatedUiState) {
                    is ChatState.Success -> {
                        // AnimatedContent is keyed by the state's class, so a new Success state
                        // updates this content in place and only a change to Loading or an error
                        // runs the transition. Both reaction callbacks send the same Reaction
                        // event carrying the chat id, the message and the emoji.
                        ChatContent(
                            state = animatedUiState,
                            listState = messagesListState,
                            onAcceptChat = {
                                handleChatEvent(ChatEvent.AcceptChat(animatedUiState.chatWithMessages.id))
                            },
                            onDeclineChat = {
                                handleChatEvent(ChatEvent.LeaveChat(animatedUiState.chatWithMessages.id))
                            },
                            onAddReaction = { chatMessageWithDeliveryInfo, emojiReaction ->
                                handleChatEvent(
                                    ChatEvent.Reaction(
                                        animatedUiState.chatWithMessages.id,
                                        chatMessageWithDeliveryInfo,
                                        emojiReaction
                                    )
                                )
                            },
                            onRemoveReaction = { chatMessageWithDeliveryInfo, emojiReaction ->
                                handleChatEvent(
                                    ChatEvent.Reaction(
                                        animatedUiState.chatWithMessages.id,
                                        chatMessageWithDeliveryInfo,
                                        emojiReaction
                                    )
                                )
                            },
                            onMessageSeen = { handleChatEvent(ChatEvent.ReadUpTo(it)) },
                        )
                    }
                    is ChatState.ErrorState -> {
                        // Each error class gets its own transition inside ChatErrorState.
                        ChatErrorState(animatedUiState)
                    }
                    ChatState.Loading -> {
                        ChatLoadingState()
                    }
                }
            }
        }
    }

    /**
     * Draws the messages newest-first in a reversed list, with the chat's user info block after
     * the oldest one. It reports the bottom-most visible message as seen whenever the message list
     * changes, and scrolls down when a new message arrives.
     */
    @Composable
    private fun ChatContent(
        state: ChatState.Success,
        listState: LazyListState,
        modifier: Modifier = Modifier,
        onAcceptChat: () -> Unit,
        onDeclineChat: () -> Unit,
        onAddReaction: (ChatMessageWithDeliveryInfo, EmojiReaction) -> Unit,
        onRemoveReaction: (ChatMessageWithDeliveryInfo, EmojiReaction) -> Unit,
        onMessageSeen: (ChatMessageWithDeliveryInfo) -> Unit,
    ) {
        val context = LocalContext.current
        val hapticFeedback = LocalHapticFeedback.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Wrapping layoutInfo in derivedStateOf makes it a State read, so the snapshotFlow below
        // emits again after each layout pass.
        val layoutInfo by remember { derivedStateOf { listState.layoutInfo } }

        LaunchedEffect(state.chatWithMessages.messages) {
            // In the reversed list, index 0 is the newest message at the bottom. The effect runs
            // before the list's first layout, so it waits for the list to show an item.
            val firstVisibleItem = snapshotFlow { layoutInfo.visibleItemsInfo.firstOrNull() }.first { it != null }
            if (firstVisibleItem != null) {
                // When the first visible item is the TopOfChat block, its index equals the message
                // count, so getOrNull returns null and no message is reported.
                state.chatWithMessages.messages.getOrNull(firstVisibleItem.index)?.let { onMessageSeen(it) }
            }
        }

        // The newest message seen so far. It starts as null, so the first non-empty message list
        // also scrolls to index 0.
        var latestMessage by remember { mutableStateOf<ChatMessageWithDeliveryInfo?>(null) }
        val currentUser = LocalCurrentUser.current

        // Scroll to the newest message when a new one arrives
        LaunchedEffect(state.chatWithMessages.messages) {
            val newestMessage = state.chatWithMessages.messages.firstOrNull()
            // Older pages are appended at the end and leave the first element unchanged, so only a
            // new newest message or the first load triggers the scroll. An empty list gives null
            // on both sides and no scroll.
            if (latestMessage?.localId != newestMessage?.localId) {
                latestMessage = newestMessage
                listState.animateScrollToItem(0)
            }
        }

        // The built chat state keeps no loading flag of its own for the messages.
        val isLoading = false
        // With isLoading fixed at false, an empty chat uses Top, so the lone user info item sits
        // at the top. Any messages use Bottom, so a short conversation sits next to the input bar.
        val verticalArrangement = if (isLoading) {
            Arrangement.Center
        } else if (state.chatWithMessages.messages.isEmpty()) {
            Arrangement.Top
        } else {
            Arrangement.Bottom
        }

        LazyColumn(
            modifier = modifier.fillMaxHeight(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = true,
            verticalArrangement = verticalArrangement,
        ) {
            // Compose requires list keys to be unique, so no two messages may share a localId. The
            // text prefix keeps these keys distinct from the "TopOfChat" key.
            items(
                state.chatWithMessages.messages,
                key = { (localId) -> "Chat message localId: $localId" }
            ) { message ->
                val navigator = LocalNavigator.current
                val deliveryInfo = message.deliveryInfo
                // Outbound messages are drawn as the current user, and all others as the chat's
                // account.
                val sender = remember(state.chatWithMessages.account, deliveryInfo) {
                    if (deliveryInfo.direction == MessageDirection.Outbound) {
                        currentUser
                    } else {
                        state.chatWithMessages.account
                    }
                }
                val messageId = remember(message) { message.messageId }
                // The built chat state marks no message as highlighted.
                val isHighlighted = false
                val deliveryStatus = remember(message.deliveryInfo) {
                    MessageDeliveryStatus.of(message.deliveryInfo)
                }
                // Maps each delivery status one-to-one onto the indicator that MessageRow draws.
                val statusIndicator = remember(deliveryStatus) {
                    when (deliveryStatus) {
                        MessageDeliveryStatus.Sent -> MessageStatusIndicator.Sent
                        MessageDeliveryStatus.Sending -> MessageStatusIndicator.Sending
                        MessageDeliveryStatus.Failed -> MessageStatusIndicator.Failed
                        MessageDeliveryStatus.Read -> MessageStatusIndicator.Read
                    }
                }
                // Only Sent and Read show a status. Sending and Failed still pass their indicator,
                // but with showDeliveryStatus false.
                val showDeliveryStatus = remember(deliveryStatus) {
                    listOf(MessageDeliveryStatus.Sent, MessageDeliveryStatus.Read).contains(deliveryStatus)
                }

                // Every callback except onMediaClick first gives long-press haptic feedback and
                // hides the keyboard. onMediaClick casts the clicked media to MediaAttachment, so
                // a media object of any other type throws.
                MessageRow(
                    user = sender,
                    message = message,
                    modifier = Modifier.animateItem(),
                    showDeliveryStatus = showDeliveryStatus,
                    isHighlighted = isHighlighted,
                    statusIndicator = statusIndicator,
                    onMediaClick = { media ->
                        val attachment = media as MediaAttachment
                        when (attachment.type) {
                            // Videos and TV media open the fullscreen player activity by
                            // attachment id; all other types go to the in-app media viewer.
                            TruthMediaType.Video,
                            TruthMediaType.TV -> {
                                FullscreenVideoActivity.startActivity(context, attachment.id)
                            }
                            // Unknown types are sent to the media viewer along with images and
                            // GIFs, addressed by chat id, message id and attachment id.
                            TruthMediaType.Image,
                            TruthMediaType.Gif,
                            TruthMediaType.GifV,
                            TruthMediaType.Unknown -> {
                                navigator.navigate(
                                    MediaViewerRoute.MediaViewerByChatRoute(
                                        state.chatWithMessages.id,
                                        messageId,
                                        attachment.id
                                    ),
                                    null
                                )
                            }
                        }
                    },
                    onLongPress = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        keyboardController?.hide()
                        navigator.navigate(
                            ChatRoutes.ChatScreen.ChatMessageBottomSheet.ChatMessageBottomSheetRoute(state.chatWithMessages.id, messageId),
                            null
                        )
                    },
                    onAddReaction = { messageWithDeliveryInfo, emojiReaction ->
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        keyboardController?.hide()
                        onAddReaction(messageWithDeliveryInfo, emojiReaction)
                    },
                    onRemoveReaction = { messageWithDeliveryInfo, emoji ->
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        keyboardController?.hide()
                        onRemoveReaction(messageWithDeliveryInfo, emoji)
                    },
                    onShowReactions = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        keyboardController?.hide()
                        navigator.navigate(
                            ChatRoutes.ChatScreen.ChatMessageBottomSheet.ChatMessageBottomSheetRoute(state.chatWithMessages.id, messageId, true),
                            null
                        )
                    },
                )
            }

            // Declared after the messages, so in the reversed list it sits above the oldest loaded
            // message. It comes into view only after scrolling past all of them, and its fixed key
            // lets it animate like the message rows.
            item(key = "TopOfChat") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 72.dp)
                        .animateItem(),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the chat partner's details with the accept and decline actions, capped
                    // at 295 dp wide.
                    ChatUserInfoBlock(
                        state,
                        onAcceptChat,
                        onDeclineChat,
                        Modifier.widthIn(max = 295.dp)
                    )
                }
            }
        }
    }

    /**
     * An unknown error shows the generic error text, and a BlockedByAccount error shows the user
     * info block over the whole area. In that state the accept and decline callbacks throw
     * IllegalStateException, so ChatUserInfoBlock must not call them for a blocked chat.
     */
    @Composable
    private fun ChatErrorState(
        error: ChatState.ErrorState,
        modifier: Modifier = Modifier
    ) {
        AnimatedContent(
            targetState = error,
            modifier = modifier,
            contentKey = { it::class },
        ) { error ->
            when (error) {
                is ChatState.ErrorState.UnknownError -> {
                    StandardGenericError(message = stringResource(R.string.error_default_generic))
                }
                is ChatState.ErrorState.BlockedByAccount -> {
                    ChatUserInfoBlock(
                        error,
                        { throw IllegalStateException("This would indicate a bug and that we're in the wrong state.") },
                        { throw IllegalStateException("This would indicate a bug and that we're in the wrong state.") },
                        Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

    /**
     * Shows a spinner anchored bottom-centre with 48 dp of bottom padding, inside LoadingContainer
     * with its flag set to true.
     */
    @Composable
    private fun ChatLoadingState(modifier: Modifier = Modifier) {
        LoadingContainer(true) {
            Column(
                modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 48.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
