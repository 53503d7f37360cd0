/*
 * Composes the inbox screen from the view model's uiState and registers the Chat tab's graph. The
 * search field stays above whatever the state shows: focusing it calls showSearchLoading, typing
 * calls onSearchTextChanged, and back or the close button calls clearSearch. Meanwhile the body
 * switches by state between the chat list, the paged search tabs and the recent searches. Every
 * user action goes to the view model, which then emits the next state, and the screen keeps no
 * state of its own beyond the pager.
 */
package messaging.inbox.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TextButton
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.torletor.app.features.messaging.inbox.screens.ActiveSearchTab
import kotlinx.coroutines.launch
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
import androidx.navigation.NavHostController
import app.chat.compose.addChatDestinations
import app.navhost.NavHandler
import app.messaging.inbox.MessagesInboxState
import app.navhost.routes.composable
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
        // Collection pauses while the lifecycle is below started, so a backgrounded inbox stops
        // recomposing on updates.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.messages_inbox_label)) },
                    // A new chat with an account.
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
            Column(Modifier.fillMaxSize().padding(padding).testTag(ChatRoutes.Inbox.route)) {
                // A local copy lets the checks and the when below smart-cast, which a delegated
                // property can't do.
                val state = uiState
                // Searching chats, messages and accounts: the field above the list; back
                // or its close button leaves the search.
                BackHandler(enabled = state !is MessagesInboxState.ChatsList) { viewModel.clearSearch() }
                // Shows the typed query only in Searching; in the other states the field shows
                // empty text.
                searchField(
                    value = (state as? MessagesInboxState.Searching)?.searchValue.orEmpty(),
                    active = state !is MessagesInboxState.ChatsList,
                    onFocus = viewModel::showSearchLoading,
                    onValueChange = viewModel::onSearchTextChanged,
                    onClose = viewModel::clearSearch,
                )
                when (state) {
                    is MessagesInboxState.ChatsList -> ChatsListScreen(
                        uiState = state,
                        // Despite its name, refreshSearch reloads the chats from the server.
                        onRefresh = { viewModel.refreshSearch() },
                        onLeaveChat = viewModel::leaveChat,
                        onToggleSilenceChat = viewModel::toggleSilenceChat,
                        onLoadMore = viewModel::loadMore,
                    )
                    is MessagesInboxState.Searching -> {
                        // Remembered inside this branch, so leaving search forgets the pager and a
                        // new search opens again on the first page; the page count follows the
                        // enum.
                        val pagerState = rememberPagerState { ActiveSearchTab.entries.size }
                        val scope = rememberCoroutineScope()
                        // Tab selection reads the pager, so swiping between pages moves the
                        // selected tab too.
                        TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = MaterialTheme.colors.background) {
                            ActiveSearchTab.entries.forEach { tab ->
                                Tab(
                                    selected = pagerState.currentPage == tab.ordinal,
                                    onClick = { scope.launch { pagerState.scrollToPage(tab.ordinal) } },
                                    text = { Text(stringResource(tabTitle(tab))) },
                                )
                            }
                        }
                        // Gets the same state and pager as the tab row above, so both show one
                        // page; the load-more callbacks reach the Accounts and Messages tabs.
                        ActiveSearchScreen(
                            uiState = state,
                            pagerState = pagerState,
                            onLoadMoreSearchAccounts = viewModel::loadMoreSearchAccounts,
                            onLoadMoreSearchMessages = viewModel::loadMoreSearchMessages,
                        )
                    }
                    is MessagesInboxState.SearchFocused -> RecentSearchesScreen(
                        uiState = state,
                        onRecentSearchItemClicked = { viewModel.search(it) },
                        onDeleteRecentSearchItem = viewModel::deleteRecentSearch,
                        onClearRecentSearches = viewModel::clearRecentSearches,
                    )
                }
            }
        }
    }

    /**
     * An exhaustive when over the enum, so adding a tab fails to compile until it gets a title
     * here.
     */
    private fun tabTitle(tab: ActiveSearchTab): Int = when (tab) {
        ActiveSearchTab.All -> R.string.inbox_search_all
        ActiveSearchTab.Accounts -> R.string.inbox_search_accounts
        ActiveSearchTab.Messages -> R.string.inbox_search_messages
    }

    @Composable
    private fun searchField(value: String, active: Boolean, onFocus: () -> Unit, onValueChange: (String) -> Unit, onClose: () -> Unit) {
        val focusManager = LocalFocusManager.current
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("inbox_search_field")
                .onFocusChanged { if (it.isFocused) onFocus() },
            placeholder = { Text(stringResource(R.string.inbox_search_hint)) },
            leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
            trailingIcon = if (active) {
                {
                    // Focus is dropped first so the keyboard closes and the next tap on the field
                    // counts as a new focus, calling showSearchLoading again.
                    IconButton(onClick = { focusManager.clearFocus(); onClose() }) {
                        Icon(Icons.Outlined.Close, contentDescription = stringResource(R.string.inbox_search_close))
                    }
                }
            } else null,
            singleLine = true,
        )
    }
}

/**
 * The Chat tab's screens, registered in the tab's graph (the inbox replaces the empty start): the
 * inbox, the new-chat sheet, and the chat graph (addChatDestinations: the conversation the inbox
 * rows and the new-chat sheet open, its message menu, who reacted, the capture sheet, the chat's
 * details and the message report).
 */
fun NavGraphBuilder.chatTabDestinations(navController: NavHostController, navHandler: NavHandler) {
    // Registers the inbox and new-chat routes on this builder, then the chat graph beside them;
    // navController and navHandler are passed on only to addChatDestinations.
    composable(ChatRoutes.Inbox) { MessagesInboxDestination.Content() }
    composable(ChatRoutes.NewChat) { NewChatScreen.Route() }
    addChatDestinations(navController, navHandler)
}
