package messaging.inbox.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.TopAppBar
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import app.chat.compose.ChatScreen
import app.chatdetails.chatDetailsDestination
import app.bridge.reportChatMessageDestination
import app.messaging.inbox.MessagesInboxState
import app.navhost.routes.composable
import app.navhost.routes.addComposable
import app.chat.menu.ChatMessageBottomSheet
import messaging.viewreactions.addChatMessageViewReactionsBottomSheet
import app.navigation.routes.ChatRoutes
import com.torletor.app.R
import com.torletor.app.features.messaging.inbox.MessagesInboxViewModel
import locals.LocalNavHandler
import newchat.NewChatScreen

/**
 * The Chat tab's start screen: the inbox of chats over [MessagesInboxViewModel], newest first,
 * with pull-to-refresh, paging, and the leave and silence swipe actions of each row.
 */
object MessagesInboxDestination {

    @Composable
    fun Content(viewModel: MessagesInboxViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.messages_inbox_label)) },
                    // A new chat with an account (job 53).
                    actions = {
                        val navHandler = LocalNavHandler.current
                        IconButton(onClick = { navHandler.navigate(ChatRoutes.NewChat.NewChatRoute(), null) }) {
                            Icon(Icons.Outlined.Edit, contentDescription = stringResource(R.string.new_chat_label))
                        }
                    },
                    backgroundColor = MaterialTheme.colors.background,
                )
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding).testTag(ChatRoutes.Inbox.route)) {
                when (val state = uiState) {
                    is MessagesInboxState.ChatsList -> ChatsListScreen(
                        uiState = state,
                        // Despite its name, refreshSearch reloads the chats from the server.
                        onRefresh = { viewModel.refreshSearch() },
                        onLeaveChat = viewModel::leaveChat,
                        onToggleSilenceChat = viewModel::toggleSilenceChat,
                        onLoadMore = viewModel::loadMore,
                    )
                    // The search states come from the search bar, which is not on this screen yet;
                    // leaving them shows the chats again.
                    else -> LaunchedEffect(state) { viewModel.clearSearch() }
                }
            }
        }
    }
}

/** The Chat tab's screens, registered in the tab's graph (the inbox replaces the empty start). */
fun NavGraphBuilder.chatTabDestinations() {
    composable(ChatRoutes.Inbox) { MessagesInboxDestination.Content() }
    // The conversation the inbox rows (ChatById) and the new-chat sheet (ChatByAccount) open.
    composable(ChatRoutes.ChatScreen) { ChatScreen(messageId = it.arguments?.getString("messageId")) }
    composable(ChatRoutes.NewChat) { NewChatScreen.Route() }
    // A message's menu (react, copy, delete, report), opened by a long press on it.
    addComposable(ChatRoutes.ChatScreen.ChatMessageBottomSheet) { ChatMessageBottomSheet.route() }
    // Who reacted with an emoji, opened by a long press on a message's reaction.
    addChatMessageViewReactionsBottomSheet()
    // The chat's details (expiration, silence, block, leave), opened from the conversation's top bar.
    chatDetailsDestination()
    // Reporting a message (from its menu sheet), then the "reported" dialog that offers to block its author.
    reportChatMessageDestination()
}
