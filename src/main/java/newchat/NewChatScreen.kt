/*
 * Builds the screen for starting a new chat: a title bar with a search field sits above a paged
 * list of accounts, and tapping an account opens a chat with that account. Route collects the view
 * model's state and passes its search, paging and message-argument functions down to Screen, which
 * keeps no data of its own. Screen picks a loading, error, empty or list layout from the loading
 * state and the account list. One LazyListState is shared by the list and the top bar, so
 * scrolling drives keyboard focus, the divider under the search bar and further page loads. The
 * search field's FocusRequester is also handed once to the callback provided through
 * LocalFocusRequesterCallback, if there is one.
 */
package newchat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.R
import screens.BaseScreen
import com.torletor.app.features.discover.UiStateOrContent
import locals.LocalNavigator
import app.navigation.routes.ChatRoutes
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.ui.account.DisplayNameAndSubtext
import app.ui.basic.PrimaryEmptyState as EmptyStateLayout
import chatlist.ChatListItemSkeleton as ShimmerLoadingRow
import com.torletor.app.ui.common.LocalFocusRequesterCallback
import app.lazy.StandardGenericError
import pagination.LoadMoreOnScroll
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.common.formatUsername
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.TruthDivider
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import com.torletor.core.ui.common.components.basic.TruthSearchBar
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.common.components.basic.VerticalSpacer

internal object NewChatScreen : BaseScreen() {

    @Composable
    fun Route(
        viewModel: NewChatViewModel = hiltViewModel()
    ) {
        // collectAsState recomposes Route on each state the view model emits, and Screen receives
        // only that state plus function references, so it never touches the view model itself.
        val uiState by viewModel.uiState.collectAsState()
        // getChatMessage is read again on every recomposition of Route, and its value reaches each
        // row, which puts it into the chat route it opens.
        Screen(
            uiState = uiState,
            onLoadMore = viewModel::loadNextPage,
            onSearch = viewModel::search,
            onSearchValueChanged = viewModel::onSearchTextChanged,
            onSearchClear = viewModel::clearSearch,
            chatArgument = viewModel.getChatMessage()
        )
    }

    @Composable
    fun Screen(
        uiState: NewChatUiState,
        onLoadMore: () -> Unit,
        onSearch: (String) -> Unit,
        onSearchValueChanged: (String) -> Unit,
        onSearchClear: () -> Unit,
        chatArgument: String?
    ) {
        // remember keeps one FocusRequester across recompositions, and this same instance goes to
        // the search bar and to the focus callback, so a request from either side reaches the same
        // field.
        val focusRequester = remember { FocusRequester() }
        val listState = rememberLazyListState()
        val keyboardController = LocalSoftwareKeyboardController.current
        val onFocusRequesterReady = LocalFocusRequesterCallback.current
        // Keyed on Unit, this runs once each time Screen enters composition, and when no callback
        // is provided the null-safe call does nothing.
        LaunchedEffect(Unit) {
            onFocusRequesterReady?.invoke(focusRequester)
        }
        // Focus the search field while the list is at the top; hide the keyboard once it is scrolled.
        LaunchedEffect(listState.canScrollBackward) {
            // canScrollBackward is false while the first item sits at the top, and also while the
            // list has no items, as during loading, so a freshly opened screen requests focus.
            if (!listState.canScrollBackward) {
                // The search bar is composed while the scaffold measures; a host that runs this
                // before that layout (the start runner's) has no field to focus yet.
                runCatching { focusRequester.requestFocus() }
            } else {
                // The keyboard controller can be null in this composition, in which case scrolling
                // hides nothing.
                keyboardController?.hide()
            }
        }
        TorleTorScaffold(
            topBar = {
                NewChatTopAppBar(
                    uiState = uiState,
                    onSearchValueChanged = onSearchValueChanged,
                    focusRequester = focusRequester,
                    onSearchClear = onSearchClear,
                    onSearch = onSearch,
                    listState = listState
                )
            },
            content = { padding ->
                val isLoading = uiState.loadingState == UiLoadingState.LOADING
                val isEmpty = uiState.loadingState == UiLoadingState.SUCCEEDED && uiState.accounts.isEmpty()
                val isError = uiState.loadingState == UiLoadingState.FAILED
                UiStateOrContent(
                    isError = isError,
                    isEmpty = isEmpty,
                    errorState = { NewChatErrorState() },
                    emptyState = { NewChatEmptyState() },
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .imePadding(),
                    isLoading = isLoading,
                    loadingState = { NewChatLoadingState() }
                ) {
                    // The list gets the same listState that the top bar reads for its divider and
                    // that the focus effect above reads.
                    NewChatContent(
                        listState = listState,
                        accounts = uiState.accounts,
                        onLoadMore = onLoadMore,
                        chatArgument = chatArgument
                    )
                }
            }
        )
    }

    @Composable
    private fun NewChatContent(
        listState: LazyListState,
        accounts: List<TorleTorUser>,
        onLoadMore: () -> Unit,
        chatArgument: String?
    ) {
        val navigator = LocalNavigator.current

        // The bottom padding from the navigation bar insets lets the last rows scroll clear of the
        // system bar.
        LazyColumn(
            state = listState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues()
        ) {
            // No key is given, so rows are identified by their position in accounts.
            items(accounts) { user ->
                Column(
                    modifier = Modifier
                        .animateItem()
                        .clickable {
                            // Each tap passes the user's id and the shared chatArgument to the
                            // chat route, and the popUpTo block trims the back stack back to the
                            // new-chat route as the chat is opened.
                            navigator.navigateTo(ChatRoutes.ChatScreen.ChatByAccount(user.id, chatArgument)) {
                                popUpTo(ChatRoutes.NewChat.route())
                            }
                        }
                ) {
                    // A blank display name falls back to the raw username. For example, a user
                    // whose display name is "  " and whose username is "sam" shows "sam" above
                    // formatUsername("sam"), and a null verified or premium flag counts as false,
                    // since each is compared with true.
                    TeltaViaItem(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        startSlot = {
                            Avatar(url = user.avatar, size = AvatarSize.Medium)
                        },
                        content = {
                            DisplayNameAndSubtext(
                                displayName = user.getDisplayName().ifBlank { user.username },
                                subtext = formatUsername(user.username),
                                isVerified = user.verified == true,
                                isPremium = user.premium == true
                            )
                        },
                        spacing = 12.dp
                    )
                    // A divider follows every row, the last one included.
                    TruthDivider()
                }
            }
        }

        // LoadMoreOnScroll is an extension on the same listState, so paging through onLoadMore
        // follows this list's scroll position.
        listState.LoadMoreOnScroll(
            onLoadMore = onLoadMore
        )
    }

    @Composable
    private fun NewChatEmptyState() {
        // Both texts come from string resources, so the empty state follows the app's locale.
        EmptyStateLayout(
            title = stringResource(R.string.new_chat_empty_title),
            subtitle = stringResource(R.string.new_chat_empty_subtitle),
        )
    }

    @Composable
    private fun NewChatErrorState() {
        StandardGenericError()
    }

    @Composable
    private fun NewChatLoadingState() {
        Column {
            // Three skeleton rows take the list's place while the state is LOADING.
            repeat(3) {
                ShimmerLoadingRow()
            }
        }
    }

    @Composable
    private fun NewChatTopAppBar(
        uiState: NewChatUiState,
        onSearchValueChanged: (String) -> Unit,
        focusRequester: FocusRequester,
        onSearchClear: () -> Unit,
        onSearch: (String) -> Unit,
        listState: LazyListState
    ) {
        // searchActive lives only in this composable and not in the view model, so it starts again
        // at false if the top bar leaves composition.
        val searchActive = remember { mutableStateOf(false) }
        Column {
            TruthTopAppBar(
                title = stringResource(R.string.new_chat_title),
            )
            // Submitting a query disables the field until it is cleared. For example, typing "al"
            // and submitting sets searchActive to true, and the clear button, shown because the
            // value is not empty, sets it back to false and calls onSearchClear.
            TruthSearchBar(
                value = uiState.searchValue,
                onValueChange = { query ->
                    onSearchValueChanged(query)

                    // Leave search mode once the query is cleared.
                    if (query.isEmpty()) {
                        searchActive.value = false
                    }
                },
                modifier = Modifier.padding(horizontal = 16.dp),
                leadingIconSlot = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                focusRequester = focusRequester,
                onClear = {
                    searchActive.value = false
                    onSearchClear()
                },
                enabled = !searchActive.value,
                showClearButton = uiState.searchValue.isNotEmpty(),
                onSearch = { query ->
                    searchActive.value = true
                    onSearch(query)
                }
            )
            VerticalSpacer(16.dp)
            // The divider under the search bar shows only once the list has scrolled away from its
            // top, the same condition that hides the keyboard in Screen.
            AnimatedVisibility(visible = listState.canScrollBackward) {
                TruthDivider()
            }
        }
    }
}
