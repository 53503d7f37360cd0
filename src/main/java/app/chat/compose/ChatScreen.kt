package app.chat.compose

import android.text.Html
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.content.contentReceiver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.action.ChatAction
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.FailedToDeliver
import app.navigation.routes.ChatRoutes
import com.torletor.app.R
import com.torletor.core.data.models.MessageDirection
import infobar.InfoBarHost
import kotlinx.coroutines.flow.map
import locals.LocalNavHandler

/**
 * The conversation itself over [ChatViewModel]: the other account in the top bar, the messages
 * newest at the bottom (read marks sent as they show), a chat request's accept/decline, and the
 * composer (text, picked media, send). A long press on a message opens its menu sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatScreen(messageId: String?, viewModel: ChatViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navHandler = LocalNavHandler.current
    val success = uiState as? ChatState.Success

    // Four attachments at most; the multiple picker needs a limit of at least 2.
    val remaining = 4 - (success?.newMediaItems?.size ?: 0)
    val mediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(remaining.coerceAtLeast(2)),
        viewModel::urisSelected,
    )

    Scaffold(
        modifier = Modifier.fillMaxSize().imePadding().testTag(ChatRoutes.ChatScreen.routeSuffix()),
        // The view model's errors (a refused message, a failed upload) show in the info bar.
        snackbarHost = { InfoBarHost() },
        topBar = {
            TopAppBar(
                title = { chatTitle(uiState) },
                navigationIcon = {
                    IconButton(onClick = navHandler::navigateUp) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.chat_back))
                    }
                },
                // The chat's details, once the chat has loaded.
                actions = {
                    if (success != null) {
                        IconButton(onClick = {
                            navHandler.navigate(ChatRoutes.ChatDetails.ChatDetailsRoute(success.chatWithMessages.id), null)
                        }) {
                            Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.chat_details_open))
                        }
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        },
        bottomBar = {
            if (success != null) {
                bottomBar(
                    state = success,
                    onAddMedia = {
                        mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    },
                    onSend = { viewModel.handleChatEvent(ChatAction.Send(success.chatWithMessages.id)) },
                )
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (val state = uiState) {
                is ChatState.Success -> chatList(state, messageId, viewModel::handleChatEvent) { message ->
                    navHandler.navigate(
                        ChatRoutes.ChatScreen.ChatMessageBottomSheet.ChatMessageBottomSheetRoute(state.chatWithMessages.id, message.messageId),
                        null,
                    )
                }
                is ChatState.ErrorState.BlockedByAccount -> Text(
                    stringResource(R.string.chat_blocked_message),
                    Modifier.align(Alignment.Center).padding(24.dp),
                )
                is ChatState.ErrorState -> Text(
                    stringResource(R.string.error_default_generic),
                    Modifier.align(Alignment.Center).padding(24.dp),
                )
                ChatState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
private fun chatTitle(uiState: ChatState) {
    val chat = (uiState as? ChatState.Success)?.chatWithMessages ?: return
    val name = chat.chatDisplayName ?: chat.account.getDisplayName().ifBlank { chat.account.username }
    Column {
        Text(name, style = MaterialTheme.typography.subtitle1)
        Text(stringResource(R.string.chat_subtitle, chat.account.acct), style = MaterialTheme.typography.caption)
    }
}

/**
 * The messages, newest first in a reversed list so the newest sits at the bottom; the newest one
 * shown is reported read. A chat request not yet accepted offers accept and decline above them.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun chatList(
    state: ChatState.Success,
    messageId: String?,
    onAction: (ChatAction) -> Unit,
    onLongPress: (ChatMessageWithDeliveryInfo) -> Unit,
) {
    val chat = state.chatWithMessages
    val listState = rememberLazyListState()

    LaunchedEffect(chat.messages.firstOrNull()?.localId) {
        val newest = chat.messages.firstOrNull() ?: return@LaunchedEffect
        listState.animateScrollToItem(0)
        if (newest.deliveryInfo.direction == MessageDirection.Inbound && newest.unread) {
            onAction(ChatAction.ReadUpTo(newest))
        }
    }
    // A message the route names (a search hit, a notification) is scrolled to once it is loaded.
    LaunchedEffect(messageId, chat.messages.size) {
        val index = chat.messages.indexOfFirst { it.messageId == messageId }
        if (index >= 0) listState.scrollToItem(index)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        reverseLayout = true,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        items(chat.messages, key = { "Chat message localId: ${it.localId}" }) { message ->
            messageRow(
                message,
                onLongPress = { onLongPress(message) },
                onShowReaction = { onAction(ChatAction.ViewReaction(chat.id, message, it)) },
            ) {
                onAction(ChatAction.Reaction(chat.id, message, it))
            }
        }
        if (!chat.accepted) {
            item(key = "ChatRequest") {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                ) {
                    Button(onClick = { onAction(ChatAction.AcceptChat(chat.id)) }) { Text(stringResource(R.string.accept)) }
                    OutlinedButton(onClick = { onAction(ChatAction.LeaveChat(chat.id)) }) { Text(stringResource(R.string.chat_decline)) }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun messageRow(
    message: ChatMessageWithDeliveryInfo,
    onLongPress: () -> Unit,
    onShowReaction: (com.torletor.core.data.models.EmojiReaction) -> Unit,
    onReaction: (com.torletor.core.data.models.EmojiReaction) -> Unit,
) {
    val outbound = message.deliveryInfo.direction == MessageDirection.Outbound
    val text = remember(message.content) {
        message.content?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().trim() }.orEmpty()
    }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (outbound) Alignment.End else Alignment.Start) {
        Box(
            Modifier
                .widthIn(max = 295.dp)
                .background(
                    if (outbound) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
                    RoundedCornerShape(16.dp),
                )
                .combinedClickable(onClick = {}, onLongClick = onLongPress)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Column {
                if (text.isNotEmpty()) {
                    Text(text, color = if (outbound) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface)
                }
                message.mediaAttachments.orEmpty().forEach { media ->
                    Text(media.description ?: stringResource(R.string.chat_media_attachment), style = MaterialTheme.typography.caption)
                }
            }
        }
        val reactions = message.reactions.orEmpty().filter { it.count > 0 }
        if (reactions.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                reactions.forEach { reaction ->
                    Text(
                        "${reaction.name} ${reaction.count}",
                        Modifier
                            .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = if (reaction.me) 0.6f else 0.12f), RoundedCornerShape(12.dp))
                            .combinedClickable(onClick = { onReaction(reaction) }, onLongClick = { onShowReaction(reaction) })
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
        if (message.deliveryInfo is FailedToDeliver) {
            Text(stringResource(R.string.message_failed_to_deliver), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}

/** The composer: add media, the message field (content from the keyboard goes to the view model), send. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun bottomBar(state: ChatState.Success, onAddMedia: () -> Unit, onSend: () -> Unit) {
    val hasText by remember(state.newMessage) {
        snapshotFlow { state.newMessage.text.isNotBlank() }
    }.collectAsState(initial = state.newMessage.text.isNotBlank())
    // Media still compressing or uploading (placeholders) holds the send back.
    val mediaReady = state.newMediaItems.values.none { it is ChatMediaItem.Placeholder }
    val canSend = !state.isSendingMessage && mediaReady && (hasText || state.newMediaItems.isNotEmpty())

    Column(Modifier.fillMaxWidth().background(MaterialTheme.colors.surface)) {
        if (state.newMediaItems.isNotEmpty()) {
            Text(
                stringResource(R.string.chat_media_count, state.newMediaItems.size),
                Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                style = MaterialTheme.typography.caption,
            )
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onAddMedia, enabled = state.newMediaItems.size < 4) {
                Icon(Icons.Outlined.Image, contentDescription = stringResource(R.string.chat_add_media))
            }
            BasicTextField(
                state = state.newMessage,
                modifier = Modifier
                    .weight(1f)
                    .testTag("chat_message_field")
                    .contentReceiver(state.receiveContentListener)
                    .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f), RoundedCornerShape(20.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface),
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
                decorator = { field ->
                    Box {
                        if (!hasText) Text(stringResource(R.string.chat_message_hint), color = MaterialTheme.colors.onSurface.copy(alpha = 0.5f))
                        field()
                    }
                },
            )
            IconButton(onClick = onSend, enabled = canSend) {
                Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = stringResource(R.string.chat_send))
            }
        }
    }
}
