/*
 * Shows search results as a horizontal pager whose pages map to ActiveSearchTab entries by index,
 * wrapped in a loading container. ActiveSearchScreen creates a coroutine scope and passes it down,
 * so the tab-selection callbacks given to the All page can scroll the shared pager to the Accounts
 * or Messages page. Each page picks its ActiveSearchTabs content by tab and gets the load-more
 * callback for its own results.
 */
package messaging.inbox.screen

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.torletor.app.features.messaging.inbox.screens.ActiveSearchTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.messaging.inbox.MessagesInboxState.Searching
import com.torletor.app.features.discover.LoadingContainer
import com.torletor.core.common.ui.loadingstate.UiLoadingState

/**
 * Pager content for search results with tabs.
 */
@Composable
private fun ActiveSearchPager(
    pagerState: PagerState,
    uiState: Searching,
    scope: CoroutineScope,
    onLoadMoreSearchAccounts: () -> Unit,
    onLoadMoreSearchMessages: () -> Unit
) {
    // The page count comes from the caller's pagerState; if it reports more pages than there are
    // ActiveSearchTab entries, the entries[page] lookup throws IndexOutOfBoundsException.
    HorizontalPager(
        state = pagerState
    ) { page ->
        val tab = ActiveSearchTab.entries[page]
        ActiveSearchTabContent(
            tab = tab,
            uiState = uiState,
            onSelectAccountsTab = { switchToTab(scope, pagerState, ActiveSearchTab.Accounts) },
            onSelectMessagesTab = { switchToTab(scope, pagerState, ActiveSearchTab.Messages) },
            onLoadMoreSearchAccounts = onLoadMoreSearchAccounts,
            onLoadMoreSearchMessages = onLoadMoreSearchMessages
        )
    }
}

/**
 * Handle switching to a specific tab.
 */
private fun switchToTab(scope: CoroutineScope, pagerState: PagerState, tab: ActiveSearchTab) {
    // scrollToPage is a suspend function, so it needs a coroutine; it jumps to the page without
    // animation.
    scope.launch {
        // Using the ordinal as the page index mirrors the entries[page] lookup in the pager, so
        // page order follows the enum's declaration order.
        pagerState.scrollToPage(tab.ordinal)
    }
}

/**
 * Search results screen showing a pager of result tabs.
 */
@Composable
internal fun ActiveSearchScreen(
    uiState: Searching,
    pagerState: PagerState,
    onLoadMoreSearchAccounts: () -> Unit,
    onLoadMoreSearchMessages: () -> Unit
) {
    // The scope is bound to this composable, so a pending tab-switch scroll is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // Only the LOADING state counts as loading here; every other loading state passes false.
    LoadingContainer(uiState.loadingState == UiLoadingState.LOADING) {
        ActiveSearchPager(
            pagerState = pagerState,
            uiState = uiState,
            scope = scope,
            onLoadMoreSearchAccounts = onLoadMoreSearchAccounts,
            onLoadMoreSearchMessages = onLoadMoreSearchMessages
        )
    }
}

/**
 * Content for a single search tab.
 */
@Composable
internal fun ActiveSearchTabContent(
    tab: ActiveSearchTab,
    uiState: Searching,
    onSelectAccountsTab: () -> Unit,
    onSelectMessagesTab: () -> Unit,
    onLoadMoreSearchAccounts: () -> Unit,
    onLoadMoreSearchMessages: () -> Unit
) {
    // The All page gets only the tab-switch callbacks, while Accounts and Messages each get only
    // their own load-more callback.
    when (tab) {
        ActiveSearchTab.All -> {
            ActiveSearchTabs.AllTabContent(
                uiState = uiState,
                onSelectAccountsTab = onSelectAccountsTab,
                onSelectMessagesTab = onSelectMessagesTab
            )
        }
        ActiveSearchTab.Accounts -> {
            ActiveSearchTabs.AccountsTabContent(
                uiState = uiState,
                onLoadMoreSearchAccounts = onLoadMoreSearchAccounts
            )
        }
        ActiveSearchTab.Messages -> {
            ActiveSearchTabs.MessagesTabContent(
                uiState = uiState,
                onLoadMoreSearchMessages = onLoadMoreSearchMessages
            )
        }
    }
}
