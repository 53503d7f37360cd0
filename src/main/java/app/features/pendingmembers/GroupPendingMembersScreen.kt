/*
 * Shows a group's pending membership requests as a paged, pull-to-refresh list in which each row
 * can be accepted, rejected or opened as a user profile. Route collects the view model's UI state
 * and shows a loading indicator while that state is loading. Once loading ends, it passes the
 * members, total count and per-user statuses to Screen, along with callbacks that forward to the
 * view model or the navigator. Screen holds only a refresh flag and the list scroll state; it runs
 * refreshes in its own coroutine scope and asks for more members when scrolling reaches the end of
 * the list.
 */
package app.features.pendingmembers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torletor.app.features.discover.ContentWithEmptyState
import com.torletor.app.features.groups.profile.pendingmembers.PendingMemberStatus
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TopAppBarSubtitle
import com.torletor.core.ui.common.components.basic.TopAppBarTitle
import com.torletor.core.ui.common.components.basic.TruthDivider
import androidx.compose.material.TopAppBar
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.launch
import pendingmembers.PendingMemberRow
import app.navigation.routes.UserProfileScreen
import screens.BaseScreen as ComposeConstants
import components.BackNavigationButton
import components.LoadingIndicator
import app.ui.basic.EmptyStateIconTheme
import emptystate.secondaryEmptyState
import lists.onBottomReached
import app.ui.layout.plus
import locals.LocalNavHandler as LocalNavigator
import resources.R
import modifiers.scrollbar

object GroupPendingMembersScreen : ComposeConstants() {

    @Composable
    fun Route(
        viewModel: GroupPendingRequestsViewModel = hiltViewModel(),
    ) {
        // Profile navigation builds its route from the user's acct value and passes null as the
        // second argument.
        val navigator = LocalNavigator.current
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state updates are not observed while the screen is in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Shows the loading state while the first page is fetched
        if (uiState.isLoading) LoadingIndicator() else {
            // Because the loading branch replaces the whole screen, the top bar and the member
            // count appear only after loading has finished.
            Screen(
                pendingMembers = uiState.pendingMembers,
                totalCount = uiState.totalPendingMembersCount,
                onLoadMore = {
                    viewModel.loadMore()
                },
                onRefresh = {
                    viewModel.refresh()
                },
                onMemberClicked = {
                    navigator.navigate(UserProfileScreen.UserProfileRoute(it.acct), null)
                },
                onAcceptMember = {
                    viewModel.acceptMember(it)
                },
                onRejectMember = {
                    viewModel.rejectMember(it)
                },
                pendingMembersStatuses = uiState.pendingMembersStatuses
            )
        }
    }

    /**
     * Screen takes all of its data as parameters. onRefresh is a suspend function, so the refresh
     * indicator stays up until the caller's refresh returns.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        pendingMembers: List<TorleTorUser>,
        totalCount: Int,
        pendingMembersStatuses: Map<String, PendingMemberStatus>,
        onLoadMore: () -> Unit,
        onRefresh: suspend () -> Unit,
        onMemberClicked: (TorleTorUser) -> Unit,
        onAcceptMember: (TorleTorUser) -> Unit,
        onRejectMember: (TorleTorUser) -> Unit,
    ) {
        // This scope is tied to Screen's composition, so a running refresh is cancelled if Screen
        // leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        Scaffold (
            topBar = {
                Column {
                    TopAppBar(
                        title = {
                            TopAppBarTitle(stringResource(R.string.pending_members_title))
                            TopAppBarSubtitle(
                                pluralStringResource(R.plurals.pending_members_count, totalCount, totalCount),
                                Modifier,
                            )
                        },
                        navigationIcon = { BackNavigationButton() },
                    )
                    // The divider sits inside the top bar's Column, so it is drawn directly under
                    // the app bar.
                    TruthDivider()
                }
            },
            content = { paddingValues ->
                var isRefreshing by remember { mutableStateOf(false) }
                val lazyState = rememberLazyListState()
                // Keeps the refresh indicator visible until onRefresh completes
                val onRefreshEvent: () -> Unit = remember(coroutineScope, onRefresh) {
                    {
                        coroutineScope.launch {
                            // The flag is set before the suspending call so the indicator shows
                            // right away, and it is reset only after onRefresh returns.
                            isRefreshing = true
                            onRefresh()
                            isRefreshing = false
                        }
                    }
                }
                BoxWithRefresh(
                    refreshing = isRefreshing && pendingMembers.isNotEmpty(),
                    onRefresh = onRefreshEvent,
                    contentPadding = paddingValues
                ) {
                    // While the list is empty, the refreshing flag passed to BoxWithRefresh is
                    // false, so only the empty-state content is shown and no refresh spinner
                    // appears over it.
                    ContentWithEmptyState(
                        isEmpty = pendingMembers.isEmpty(),
                        emptyContent = {
                            secondaryEmptyState(
                                text = stringResource(R.string.pending_members_empty),
                                subtitle = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = paddingValues.calculateTopPadding()),
                                icon = EmptyStateIconTheme.Neutral,
                            )
                        },
                        placeholder = { LoadingIndicator() },
                    ) {
                        // The padding sums the scaffold padding, 8dp at top and bottom, and the
                        // navigation bar inset. With 56dp of scaffold top padding and no top
                        // inset, the first row starts 64dp down, and the last row clears the
                        // navigation bar. The test tag lets UI tests find this list.
                        LazyColumn(
                            contentPadding = paddingValues +
                                PaddingValues(vertical = 8.dp) +
                                WindowInsets.navigationBars.asPaddingValues(),
                            modifier = Modifier.scrollbar(lazyState).fillMaxSize().testTag("pending_members_list"),
                            state = lazyState
                        ) {
                            // Keying rows by userId keeps each row's identity stable as pages are
                            // appended or members are removed, which animateItem relies on.
                            // LazyColumn requires these keys to be unique.
                            items(pendingMembers, key = { it.userId }) { user ->
                                val status = remember(pendingMembersStatuses) {
                                    // The lookup is recomputed only when a different status map
                                    // instance arrives. A user with no entry in the map is shown
                                    // as Pending.
                                    pendingMembersStatuses[user.userId] ?: PendingMemberStatus.Pending
                                }
                                // Each row's callbacks capture this row's user, so accept, reject
                                // and row clicks always act on the member shown in that row.
                                PendingMemberRow(
                                    user = user,
                                    pendingMemberStatus = status,
                                    onAcceptMember = { onAcceptMember(user) },
                                    onRejectMember = { onRejectMember(user) },
                                    modifier = Modifier.clickable { onMemberClicked(user) }.animateItem(),
                                )
                            }
                        }
                        // Requests the next page when the end of the list is reached
                        lazyState.onBottomReached(loadMore = onLoadMore)
                    }
                }
            },
        )
    }
}
