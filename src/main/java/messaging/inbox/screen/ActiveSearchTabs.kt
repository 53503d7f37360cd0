/*
 * Builds the search tabs from one Searching state: each public tab picks its list and its
 * emptiness test, then hands its LazyColumn content to results, which chooses between the spinner,
 * the empty note and the list. Paging needs no scroll listener, because the Accounts and Messages
 * lists end with an invisible item whose effect asks for more whenever it is composed or the list
 * grows. Rows read LocalNavHandler, so a NavHandler must be provided above.
 */
package messaging.inbox.screen

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.DisplayNameRow
import app.messaging.inbox.MessagesInboxState.Searching
import app.navigation.routes.ChatRoutes
import com.torletor.app.R
import com.torletor.core.common.formatUsername
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.ChatSearchMessage
import com.torletor.core.data.models.TorleTorUserAvatar
import locals.LocalNavHandler

/**
 * The contents of the inbox search's tabs ([ActiveSearchScreen] pages them): All shows the first
 * few accounts and messages with a way to each full tab; Accounts and Messages list every match
 * and ask for the next page at their end. An account opens (or starts) the chat with it; a message
 * opens its chat at that message.
 */
internal object ActiveSearchTabs {
    /**
     * Rows per section on the All tab; with 7 accounts found it shows 3, and the header's see-all
     * button leads to the rest.
     */
    private const val ALL_TAB_ITEMS = 3

    @Composable
    fun AllTabContent(uiState: Searching, onSelectAccountsTab: () -> Unit, onSelectMessagesTab: () -> Unit) {
        // Empty only when both lists are, so one section with matches still shows the list; each
        // section is skipped when its own list is empty.
        results(uiState, empty = uiState.accounts.isEmpty() && uiState.messages.isEmpty()) {
            if (uiState.accounts.isNotEmpty()) {
                item(key = "accounts_header") { header(R.string.inbox_search_accounts, onSelectAccountsTab) }
                // Keys carry an "account " or "message " prefix because both kinds share one
                // LazyColumn and an account id could equal a message id.
                items(uiState.accounts.take(ALL_TAB_ITEMS), key = { "account " + it.id }) { accountRow(it) }
            }
            if (uiState.messages.isNotEmpty()) {
                item(key = "messages_header") { header(R.string.inbox_search_messages, onSelectMessagesTab) }
                items(uiState.messages.take(ALL_TAB_ITEMS), key = { "message " + it.messageId }) { messageRow(it) }
            }
        }
    }

    @Composable
    fun AccountsTabContent(uiState: Searching, onLoadMoreSearchAccounts: () -> Unit) {
        results(uiState, empty = uiState.accounts.isEmpty()) {
            items(uiState.accounts, key = { it.id }) { accountRow(it) }
            // Lazy lists compose this item only once it scrolls into view, so reaching the end
            // asks for the next page; keying on size reruns the request when a list of 20 grows to
            // 40 while the end stays visible, and not otherwise.
            item(key = "more") { LaunchedEffect(uiState.accounts.size) { onLoadMoreSearchAccounts() } }
        }
    }

    @Composable
    fun MessagesTabContent(uiState: Searching, onLoadMoreSearchMessages: () -> Unit) {
        results(uiState, empty = uiState.messages.isEmpty()) {
            items(uiState.messages, key = { it.messageId }) { messageRow(it) }
            item(key = "more") { LaunchedEffect(uiState.messages.size) { onLoadMoreSearchMessages() } }
        }
    }

    /** The list, or a spinner while the first results load, or the empty note once they have. */
    @Composable
    private fun results(uiState: Searching, empty: Boolean, content: LazyListScope.() -> Unit) {
        // The loading case must come first, because checked after the plain empty case it would
        // never match; once results exist, the list stays up during later loads.
        when {
            empty && uiState.loadingState == UiLoadingState.LOADING -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            empty -> Text(
                stringResource(R.string.inbox_search_no_results, uiState.searchValue),
                Modifier.fillMaxWidth().padding(24.dp),
            )
            else -> LazyColumn(Modifier.fillMaxSize(), content = content)
        }
    }

    @Composable
    private fun header(title: Int, onSeeAll: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.subtitle2)
            TextButton(onClick = onSeeAll) { Text(stringResource(R.string.inbox_search_see_all)) }
        }
    }

    @Composable
    private fun accountRow(account: TorleTorUserAvatar) {
        val navHandler = LocalNavHandler.current
        val openChat = { navHandler.navigate(ChatRoutes.ChatScreen.ChatByAccount(account.id), null) }
        DisplayNameRow(
            avatarModel = account.avatarStatic,
            displayName = account.displayName.ifBlank { account.acct },
            subtext = formatUsername(account.acct),
            verified = account.verified,
            hasState = account.premium == true,
            modifier = Modifier.clickable(onClick = openChat).padding(horizontal = 16.dp, vertical = 8.dp),
            onClick = openChat,
        )
    }

    @Composable
    private fun messageRow(message: ChatSearchMessage) {
        val navHandler = LocalNavHandler.current
        // The match text is HTML; it is flattened to plain, trimmed text and remembered per string
        // so that recomposition doesn't parse it again.
        val text = remember(message.matches) { Html.fromHtml(message.matches, Html.FROM_HTML_MODE_LEGACY).toString().trim() }
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { navHandler.navigate(ChatRoutes.ChatScreen.ChatById(message.chatId, message.messageId), null) }
                .padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            // Uses the same name fallback as the account rows, followed by the formatted username
            // on one caption line.
            Text(message.account.displayName.ifBlank { message.account.acct } + " " + formatUsername(message.account.acct), style = MaterialTheme.typography.caption)
            Text(text, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}
