/*
 * Renders the recent-searches view shown while inbox search is focused. The public entry point
 * wraps everything in LoadingStateContainer and UiStateOrContent, giving RecentSearchesErrorState
 * as the error content and RecentSearchesContent as the main content. The content is one
 * LazyColumn filled by two LazyListScope extensions, always in the same order. First comes a
 * preview row of avatar slots. Then comes a recent-searches header, one swipe-to-delete row per
 * term, and an empty-history item when there are no terms. Search callbacks pass straight down
 * from the caller, while avatar taps navigate through LocalNavHandler.
 */
package messaging.inbox.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUserAvatar
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import app.lazy.StandardGenericError
import app.messaging.inbox.MessagesInboxState
import app.ui.basic.clickableIfNotNull
import app.compose.icons.DeleteIcon
import app.jalrolin.SwipeToAction as swipeAction
import app.navigation.routes.ChatRoutes.ChatScreen.ChatByAccount
import buttons.LinkText
import com.torletor.app.R.string as StringResources
import common.LocalBottomContentPadding
import locals.LocalNavHandler
import modifiers.scrollbar
import swipe.SwipeToActionBox
import swipe.rememberSwipeActionState
import theme.ActionIconColor

/**
 * Recent searches shown while searching in the messages inbox.
 *
 * Shows preview accounts and the recent search terms, which can be deleted by swiping
 * or cleared all at once.
 *
 * @param uiState Current UI state
 * @param onRecentSearchItemClicked Called when a recent search item is tapped
 * @param onDeleteRecentSearchItem Called when a recent search item is deleted via swipe
 * @param onClearRecentSearches Called when the clear button of the recent searches header is tapped
 */
@Composable
fun RecentSearchesScreen(
    uiState: MessagesInboxState.SearchFocused,
    onRecentSearchItemClicked: (String) -> Unit,
    onDeleteRecentSearchItem: (String) -> Unit,
    onClearRecentSearches: () -> Unit
) {
    // The error flag is true only when loadingState equals UiLoadingState.FAILED. The positional
    // false and the empty lambda are passed to UiStateOrContent unchanged.
    LoadingStateContainer(uiState.loadingState) {
        UiStateOrContent(
            isError = uiState.loadingState == UiLoadingState.FAILED,
            false,
            { RecentSearchesErrorState() },
            {},
        ) {
            RecentSearchesContent(
                uiState = uiState,
                onRecentSearchItemClicked = onRecentSearchItemClicked,
                onDeleteRecentSearchItem = onDeleteRecentSearchItem,
                onClearRecentSearches = onClearRecentSearches
            )
        }
    }
}

/**
 * Error state for the recent searches screen.
 */
@Composable
internal fun RecentSearchesErrorState() {
    // fillMaxSize makes the generic error take all the space the screen is given.
    StandardGenericError(
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Internal content composable for the recent searches screen.
 * Composes the LazyColumn with preview avatars and recent search items.
 */
@Composable
private fun RecentSearchesContent(
    uiState: MessagesInboxState.SearchFocused,
    onRecentSearchItemClicked: (String) -> Unit,
    onDeleteRecentSearchItem: (String) -> Unit,
    onClearRecentSearches: () -> Unit
) {
    // The same remembered list state goes to both the scrollbar modifier and the LazyColumn, so
    // the scrollbar follows the list's actual scroll position across recompositions.
    val listState = rememberLazyListState()
    // The bottom inset comes from LocalBottomContentPadding and is applied as content padding, so
    // the last rows can scroll up past that inset.
    val contentPadding = PaddingValues(bottom = LocalBottomContentPadding.current)
    LazyColumn(
        modifier = Modifier
            .scrollbar(listState)
            .fillMaxHeight(),
        state = listState,
        contentPadding = contentPadding
    ) {
        // Previews are emitted before the recent searches, which places the avatar row above the
        // header and terms.
        previews(uiState)
        recentSearches(
            uiState,
            onClearRecentSearches,
            onDeleteRecentSearchItem,
            onRecentSearchItemClicked
        )
    }
}

/**
 * The preview header is added only when previews exist. The avatar row item is added every time,
 * so with no previews the row holds four empty slots under no header.
 */
private fun LazyListScope.previews(uiState: MessagesInboxState.SearchFocused) {
    if (uiState.previews.isNotEmpty()) {
        SectionHeaderRow(title = StringResources.recent_search_previews)
    }
    // The fixed key "previews" lets animateItem track this row as the same item across
    // recompositions.
    item(key = "previews", contentType = "previews") {
        Row(
            modifier = Modifier
                .animateItem()
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Always four slots; missing previews leave an empty slot
            val previewAccounts = remember(uiState.previews) {
                // Pads or truncates to four entries. For example, previews [a, b] become [a, b,
                // null, null], and a fifth preview is dropped. remember keyed on previews rebuilds
                // the list only when previews changes.
                List(4) { uiState.previews.getOrNull(it) }
            }
            previewAccounts.forEach {
                PreviewAccountAvatar(it)
            }
        }
    }
}

/**
 * The header is always emitted, even with no terms, but its clear link appears only when
 * recentSearches is not empty.
 */
private fun LazyListScope.recentSearches(
    uiState: MessagesInboxState.SearchFocused,
    onClearRecentSearches: () -> Unit,
    onDeleteRecentSearchItem: (String) -> Unit,
    onRecentSearchItemClicked: (String) -> Unit
) {
    // Recent searches header with the clear button
    SectionHeaderRow(
        title = StringResources.recent_searches,
        modifier = Modifier.padding(top = 16.dp),
        trailingContent = {
            if (uiState.recentSearches.isNotEmpty()) {
                LinkText(
                    stringResource(StringResources.clear_recent_searches),
                    onClick = onClearRecentSearches
                )
            }
        }
    )

    // Swipe-to-delete items
    items(uiState.recentSearches, key = { it }) { searchTerm ->
        val deleteRecentSearchItemAction = swipeAction(
            MaterialTheme.colors.error,
            ActionIconColor,
            DeleteIcon,
            { onDeleteRecentSearchItem(searchTerm) }
        )
        // Rows are keyed by the term itself, so each term must appear only once in recentSearches.
        // animateItem uses that key to animate rows being added and removed.
        Column(modifier = Modifier.animateItem()) {
            // Only the end action is set, and it deletes this row's term. Each row remembers its
            // own swipe state.
            SwipeToActionBox(startAction = null, endAction = deleteRecentSearchItemAction, state = rememberSwipeActionState()) {
                // clickable sits on a full-width Box, so a tap anywhere on the row reports its
                // term.
                Box(
                    modifier = Modifier
                        .clickable { onRecentSearchItemClicked(searchTerm) }
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    Text(
                        text = searchTerm,
                        style = MaterialTheme.typography.searchItem
                    )
                }
            }
        }
    }

    // The empty-history title and message, shown when there are no recent searches
    if (uiState.recentSearches.isEmpty()) {
        // Added only for an empty history, so it sits directly under the header, which then has no
        // clear link.
        item(content = RecentSearchesSingletons.lambda_4)
    }
}

/**
 * Preview avatar item with the account's name on a single line.
 * Tapping it opens the chat with the account when it has a handle.
 */
@Composable
private fun PreviewAccountAvatar(
    previewAccount: TorleTorUserAvatar?
) {
    // A null slot resolves to an empty name. That name is never drawn, because the text is shown
    // only for a non-null account.
    val displayName = remember(previewAccount) {
        previewAccount?.resolveDisplayName() ?: ""
    }
    val avatarSize = AvatarSizes.preview
    val navHandler = LocalNavHandler.current
    val handle = previewAccount?.id
    // The click is null when there is no account or it has no id. Otherwise it navigates to
    // ChatByAccount with that id and a null second argument. For example, id "x" leads to
    // ChatByAccount("x").
    val onAvatarClick: (() -> Unit)? = if (handle == null) {
        null
    } else {
        { navHandler.navigate(ChatByAccount(handle), null) }
    }
    // Width and padding are applied for null slots too, so empty slots take the same room as
    // filled ones and SpaceBetween keeps the spacing even.
    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .clickableIfNotNull(onAvatarClick)
            .padding(8.dp)
            .width(avatarSize.size),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (previewAccount != null) {
            // A verified account gets an empty, non-null badge lambda; an unverified one gets
            // null.
            val badge: (@Composable () -> Unit)? = if (previewAccount.verified) {
                {}
            } else {
                null
            }
            UserAvatar(
                previewAccount.avatarStatic,
                avatarSize,
                badge = badge
            )
            VerticalSpacer(6)
            // softWrap off with maxLines 1 keeps the name on one line, ellipsized once it exceeds
            // the avatar width.
            Text(
                text = displayName,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.avatarName
            )
        }
    }
}
