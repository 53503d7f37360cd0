/*
 * Renders the chats inbox from one state object. ChatsListScreen picks the error, empty, loading
 * or list content, and ChatsListContent builds one swipeable row per chat. Each row keeps its own
 * swipe state and dialog flag, which small action classes change, while one isResetting flag is
 * shared by every row. The start swipe opens a confirm dialog for leaving the chat; the end swipe
 * toggles silence and then resets the row.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package messaging.inbox.screen

import androidx.compose.foundation.layout.fillMaxSize
import app.support2.ProvideLoadingState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import app.jalrolin.SwipeToAction
import swipe.SwipeToActionBox
import swipe.rememberSwipeActionState
import chatlist.ChatListItem
import chatlist.ChatListItemSkeleton
import com.torletor.app.features.discover.StateContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.Chat as ChatSummary
import com.torletor.core.data.models.ChatType
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.ListDivider
import app.lazy.StandardGenericError
import common.LocalBottomContentPadding
import app.dialog.TruthDialog as ChatDialogs
import app.messaging.inbox.MessagesInboxState.ChatsList as MessagingInboxState
import locals.LocalNavHandler as LocalNavigationHandler
import pagination.LoadMoreOnScroll
import res.EmptyChatsIcon
import res.LeaveChatIcon
import res.NotificationsIcon
import androidx.compose.ui.res.stringResource
import resources.Strings
import scrollbar.verticalScrollbar
import state.StateMessage
import state.StateMessageStyle
import theme.ActionIconColor

/**
 * Chats inbox list with pull-to-refresh; shows the error, empty or loading state,
 * or the swipeable chat rows, depending on [uiState].
 */
@Composable
internal fun ChatsListScreen(
  uiState: MessagingInboxState,
  onRefresh: () -> Unit,
  onLeaveChat: (ChatSummary) -> Unit,
  onToggleSilenceChat: (ChatSummary) -> Unit,
  onLoadMore: () -> Unit,
) {
  // Derived from the same loadingState that is passed to ProvideLoadingState, so the refresh indicator follows
  // it.
  val isRefreshing = uiState.loadingState == LoadingState.REFRESHING

  ProvideLoadingState(uiState.loadingState) {
    BoxWithRefresh(isRefreshing, onRefresh) {
      // Only FAILED counts as an error, and emptiness is judged by the chat list alone;
      // StateContent decides which content wins when flags overlap.
      StateContent(
        isError = uiState.loadingState == LoadingState.FAILED,
        isEmpty = uiState.chats.isEmpty(),
        errorContent = { ChatsListErrorState(onRefresh) },
        emptyContent = { ChatsListEmptyState() },
        loadingContent = { ChatsListLoadingState() },
      ) {
        ChatsListContent(uiState, onLeaveChat, onToggleSilenceChat, onLoadMore)
      }
    }
  }
}

@Composable
private fun ChatsListContent(
  uiState: MessagingInboxState,
  onLeaveChat: (ChatSummary) -> Unit,
  onToggleSilenceChat: (ChatSummary) -> Unit,
  onLoadMore: () -> Unit,
) {
  val navHandler = LocalNavigationHandler.current
  val lazyListState = rememberLazyListState()
  // Swipe resets launched from rows run in this scope, so they are cancelled when this list leaves
  // composition.
  val scope = rememberCoroutineScope()
  // True while a swiped row is animating back; rows are not clickable meanwhile.
  val isResetting = remember { mutableStateOf(false) }

  // Keeps the list at the top when a new first chat arrives while the user is near the top.
  LaunchedEffect(uiState.chats.firstOrNull()) {
    // The effect reruns whenever the first chat changes. For example, with the first visible index
    // at 0 or 1 the list jumps to item 0; at index 5 the user's scroll position is kept.
    if (lazyListState.firstVisibleItemIndex < 2 && uiState.chats.isNotEmpty()) {
      lazyListState.scrollToItem(0, 0)
    }
  }

  LazyColumn(
    modifier = Modifier
      .fillMaxWidth(1f)
      .verticalScrollbar(lazyListState),
    state = lazyListState,
    contentPadding = PaddingValues(bottom = LocalBottomContentPadding.current),
  ) {
    // Keying by chat id makes each row's remembered swipe state and dialog flag follow its chat
    // when the list reorders. Compose rejects duplicate keys, so ids must be unique.
    items(uiState.chats, key = { it.chat.id }) { data ->
      val swipeState = rememberSwipeActionState()
      val showDialog = remember { mutableStateOf(false) }
      val showLeaveChatDialog = remember { ShowDialogAction(showDialog) }
      // This is keyed on swipeState so that a recreated swipe state gets a cancel action that
      // resets the new state.
      val cancelLeaveChat = remember(scope, swipeState) {
        CancelLeaveChatAction(scope, swipeState, isResetting, showDialog)
      }
      // This is keyed on data so that confirming always passes the row's current chat to
      // onLeaveChat.
      val leaveChat = remember(onLeaveChat, data) {
        ConfirmLeaveChatAction(onLeaveChat, data, showDialog)
      }

      if (showDialog.value) {
        ChatDialogs.LeaveChat(cancelLeaveChat, leaveChat)
      }

      // Swiping only opens the dialog and leaves the row swiped. Only the cancel path resets it.
      val leaveChatAction = SwipeToAction(
        MaterialTheme.colors.error,
        ActionIconColor,
        LeaveChatIcon,
        { showLeaveChatDialog() },
      )
      // A silenced chat shows the plain notifications icon; an unsilenced chat shows the
      // crossed-out one.
      val silenceIcon = if (data.isSilenced) NotificationsIcon else Icons.Outlined.NotificationsOff
      // The lambda ignores its argument and launches the toggle in the list's scope. This path
      // does not set isResetting.
      val toggleSilenceChatAction = SwipeToAction(
        MaterialTheme.colors.primary,
        ActionIconColor,
        silenceIcon,
        remember(onToggleSilenceChat, data, swipeState) {
          { _ -> scope.launch { ToggleSilenceCoroutine(onToggleSilenceChat, data, swipeState).run() } }
        },
      )

      Column(modifier = Modifier.animateItem()) {
        SwipeToActionBox(
          startAction = leaveChatAction,
          endAction = toggleSilenceChatAction,
          state = swipeState,
        ) {
          // A channel with a display name shows that name. Any other chat, or a channel whose
          // display name is null, falls back to the account's display name or acct.
          val chatName = remember(data.chat) {
            if (data.chat.chatType == ChatType.Channel && data.chat.chatDisplayName != null) {
              data.chat.chatDisplayName
            } else data.chat.account.getDisplayNameOrAcct()
          }
          // The same rule picks the avatar: a channel avatar if present, else the account avatar.
          val chatPreview = remember(data.chat) {
            if (data.chat.chatType == ChatType.Channel && data.chat.chatAvatar != null) {
              data.chat.chatAvatar
            } else data.chat.account.avatar
          }

          // A null isMuted or isPinned counts as false.
          ChatListItem(
            chatName,
            chatPreview,
            false,
            false,
            data.chat.lastMessage,
            data.isSilenced,
            showContextMenu = !isResetting.value,
            openMessage = remember(navHandler, data) { ChatItemAction(navHandler, data) },
          )
        }
        ListDivider()
      }
    }
  }

  // Hands onLoadMore to the list state's load-more helper, so paging follows this list's
  // scrolling.
  lazyListState.LoadMoreOnScroll(onLoadMore = onLoadMore)
}

@Composable
private fun ChatsListLoadingState() {
  // Shows a fixed ten skeleton rows with scrolling disabled.
  LazyColumn(userScrollEnabled = false) {
    items(10) {
      ChatListItemSkeleton()
    }
  }
}

@Composable
private fun ChatsListErrorState(onRetryClick: () -> Unit) {
  StandardGenericError(
    Modifier.fillMaxSize(),
    onRetry = onRetryClick,
  )
}

@Composable
private fun ChatsListEmptyState() {
  StateMessage(
    message = stringResource(Strings.chatsEmpty),
    button = EmptyChatsIcon,
    types = StateMessageStyle.Variant.Empty,
    modifier = Modifier
      .fillMaxSize()
      .fillMaxWidth(1f),
  )
}
