/*
 * Renders one tab of the groups screen from a GroupsState, switching between the user's groups and
 * a list of recent searches. MyGroupsTab reduces the state to a screen kind and animates between
 * the two bodies. MyGroupsContent wraps the groups list in pull-to-refresh and picks an error
 * view, an empty view or the list. The list shows an optional pending-requests row, then
 * placeholder or real group cards, then an end footer, and hands its scroll state with onLoadMore
 * to OnBottomReached. Scrolling to the top is a handshake: the state sets scrollToTop, the list
 * scrolls, then onScrolledToTop reports it handled.
 */
package com.torletor.app.features.groups.main.tabs

import app.compose.locals.LocalNetworkSaver
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.themedColor
import com.torletor.app.R
import com.torletor.app.features.discover.layoutErrorEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import app.navigation.destinations.Destination
import app.ui.basic.EmptyStateLayout
import emptystates.ErrorStateLayout
import app.lazy.StandardGenericError
import app.format.formatNumber as formatCount
import app.groups.components.GroupCardLayout
import app.groups.components.GroupCardPlaceholder
import app.groups.main.GroupsState
import app.groups.main.GroupsState.MyGroupsState
import app.groups.main.GroupsState.RecentSearchesState
import locals.LocalNavHandler as LocalNavigator
import scrollbar.verticalScrollbar
import app.compose.theme.colors.ContentColors
import app.common.theme.GrayColors
import theme.listItemTitle
import uiutils.ListEndFooter
import paging.OnBottomReached
import app.compose.ui.addPaddingValues

/**
 * Every callback is passed on unchanged; this function only decides which body to show and adds
 * 16dp of top padding to the recent-searches body.
 */
@Composable
fun MyGroupsTab(
    groupsScreenState: GroupsState,
    paddingValues: PaddingValues,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit,
    onClearAllRecentSearches: () -> Unit,
    onRecentSearchesItemClick: (String) -> Unit,
    onDeleteRecentSearchesItem: (String) -> Unit
) {
    // Reducing the state to an enum keeps AnimatedContent's target the same while data of the same
    // kind updates, so a new page of groups or a new search entry recomposes in place; only a
    // switch between the two kinds runs a transition. The when has no else, so the compiler
    // requires these two cases to cover every GroupsState.
    val contentState: MyGroupsScreenState = remember(groupsScreenState) {
        when (groupsScreenState) {
            is MyGroupsState -> MyGroupsScreenState.MY_GROUPS
            is RecentSearchesState -> MyGroupsScreenState.RECENT_SEARCHES
        }
    }

    AnimatedContent(targetState = contentState) { targetState ->
        when (targetState) {
            MyGroupsScreenState.MY_GROUPS -> {
                // During a transition AnimatedContent also composes the outgoing target while
                // groupsScreenState already holds the new kind; this check makes the outgoing side
                // render nothing instead of using the wrong type.
                if (groupsScreenState is MyGroupsState) {
                    MyGroupsContent(
                        homeState = groupsScreenState,
                        paddingValues = paddingValues,
                        onReload = onReload,
                        onLoadMore = onLoadMore,
                        onScrolledToTop = onScrolledToTop
                    )
                }
            }

            MyGroupsScreenState.RECENT_SEARCHES -> {
                // Same guard as above, for the recent-searches side of a transition.
                if (groupsScreenState is RecentSearchesState) {
                    recentSearchesContent(
                        recentSearches = groupsScreenState.searches,
                        paddingValues = paddingValues.addPaddingValues(PaddingValues(top = 16.dp)),
                        onRecentSearchesItemClick = onRecentSearchesItemClick,
                        onDeleteRecentSearchesItem = onDeleteRecentSearchesItem,
                        onClearAllRecentSearches = onClearAllRecentSearches
                    )
                }
            }
        }
    }
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
private fun MyGroupsContent(
    homeState: MyGroupsState,
    paddingValues: PaddingValues,
    onReload: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    onScrolledToTop: () -> Unit
) {
    // All three flags come from the single loadingState, so at most one of them is true at a time.
    val isRefreshing = homeState.loadingState == LoadingState.REFRESHING
    val isLoading = homeState.loadingState == LoadingState.LOADING
    val isError = homeState.loadingState == LoadingState.FAILED
    // Emptiness is judged from the loaded groups and is false while loading, so the first load
    // shows placeholders before any groups arrive.
    val isEmpty = !isLoading && homeState.groups.isEmpty()

    // Both pull-to-refresh and the error retry call onReload with true; no path in this file
    // passes false.
    BoxWithRefresh(
        refreshing = isRefreshing,
        onRefresh = {
            onReload(true)
        },
        contentPadding = paddingValues,
    ) {
        val navigator = LocalNavigator.current
        // Children can read from LocalNetworkSaver whether the first load is running; it is the
        // same isLoading flag that swaps cards for placeholders.
        CompositionLocalProvider(LocalNetworkSaver provides isLoading) {
            layoutErrorEmptyOrContent(
                isError = isError,
                // A requester in no group still gets the list, for its pending-requests row.
                isEmpty = isEmpty && homeState.pendingRequestsCount <= 0L,
                errorState = {
                    StandardGenericError(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        onRetry = {
                            onReload(true)
                        },
                    )
                },
                emptyState = {
                    AnimatedContent(targetState = homeState.banner) { banner ->
                        if (banner) {
                            // With banner set, the empty view is a message without an action,
                            // pushed down by the top content padding plus 48dp; the surrounding
                            // AnimatedContent animates when banner flips.
                            val message = stringResource(R.string.my_groups_banner_title)
                            val description = stringResource(R.string.my_groups_banner_description)
                            ErrorStateLayout(
                                modifier = Modifier
                                    .padding(top = paddingValues.calculateTopPadding())
                                    .padding(horizontal = 16.dp, vertical = 48.dp),
                                message = message,
                                description = description,
                            )
                        } else {
                            val message = stringResource(R.string.my_groups_empty_title)
                            val description = stringResource(R.string.my_groups_empty_description)
                            val actionButtonText = stringResource(R.string.my_groups_empty_action)
                            // Without the banner, the empty view carries one action that navigates
                            // to Destination.Home.Groups, and unlike the banner view it gets no
                            // top content padding.
                            EmptyStateLayout(
                                actionButtonText = actionButtonText,
                                onActionClicked = {
                                    navigator.navigate(Destination.Home.Groups, null)
                                },
                                modifier = Modifier.padding(horizontal = 32.dp),
                                message = message,
                                description = description,
                            )
                        }
                    }
                },
            ) {
                val listState = rememberLazyListState()

                // Brings the list back to the first item when requested, then reports the request as handled.
                LaunchedEffect(homeState.scrollToTop) {
                    // Three conditions must hold: the flag is set, no scroll is in progress, and
                    // the list is not already at the top. Example: index 0 with offset 0 skips the
                    // animation, while index 0 with offset 12 still scrolls.
                    if (homeState.scrollToTop &&
                        !listState.isScrollInProgress &&
                        (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
                    ) {
                        listState.animateScrollToItem(index = 0)
                    }
                    // The effect is keyed on scrollToTop, so it runs on first composition and
                    // whenever the flag changes, and this call fires each time, even when the flag
                    // is false or no scroll was needed. If the key changes mid-animation, the
                    // effect is cancelled and this call is skipped.
                    onScrolledToTop()
                }

                // Scrolling is disabled while loading, so the placeholders cannot be scrolled;
                // padding is the outer padding plus 16dp on every side, and items sit 16dp apart.
                LazyColumn(
                    modifier = Modifier
                        .verticalScrollbar(listState)
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = paddingValues.addPaddingValues(PaddingValues(16.dp)),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    userScrollEnabled = !isLoading,
                ) {
                    // The pending-requests row appears only when loading is done and the count is
                    // positive, so the row never receives zero.
                    if (!isLoading && homeState.pendingRequestsCount > 0L) {
                        item {
                            PendingRequestsRow(
                                pendingRequestsCount = homeState.pendingRequestsCount,
                                modifier = Modifier
                                    .clickable {
                                        // Tapping the row opens the pending group requests;
                                        // animateItem lets the row animate as it enters or leaves
                                        // the list.
                                        navigator.navigate(Destination.GroupRequests.Pending, null)
                                    }
                                    .animateItem(),
                            )
                        }
                    }
                    if (isLoading) {
                        // While loading, the list always shows four placeholder cards and hides
                        // homeState.groups, even groups kept from an earlier load.
                        items(4) {
                            GroupCardPlaceholder()
                        }
                    } else {
                        items(homeState.groups) { group ->
                            val members =
                                homeState.groupMembersAccounts[group.groupId].orEmpty()
                            // A group missing from groupMembersAccounts gets an empty member list,
                            // while a missing relationship stays null and is passed to the card as
                            // is.
                            val relationship =
                                homeState.groupRelationships[group.groupId]
                            // Tapping the card and opening its members both navigate to the same
                            // Details destination for the group's id.
                            GroupCardLayout(
                                group = group,
                                relationship = relationship,
                                onClickToGroup = {
                                    navigator.navigate(Destination.Group.Details(group.groupId), null)
                                },
                                onOpenMembers = {
                                    navigator.navigate(Destination.Group.Details(group.groupId), null)
                                },
                                members = members,
                            )
                        }
                    }
                    // The footer follows real groups only: with zero groups but, say, 3 pending
                    // requests, the list holds just the pending row and no footer.
                    if (!isLoading && !isEmpty) {
                        item {
                            ListEndFooter()
                        }
                    }
                }
                // It observes the same listState as the LazyColumn, with a buffer of 3, and
                // receives onLoadMore unchanged; it is composed only with the list, not in the
                // error or empty views.
                OnBottomReached(
                    state = listState,
                    buffer = 3,
                    loadMore = onLoadMore
                )
            }
        }
    }
}

/**
 * Lays out a 40dp circular icon badge, the count text taking all remaining width through
 * weight(1f), and a trailing chevron; the row's click handling and item animation come from the
 * caller's modifier.
 */
@Composable
private fun PendingRequestsRow(
    pendingRequestsCount: Long,
    modifier: Modifier = Modifier,
) {
    // Used only to format the count.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .background(themedColor(GrayColors.surfaceLight, GrayColors.surfaceDark), CircleShape)
                .size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_pending_requests),
                contentDescription = stringResource(R.string.pending_requests_icon),
                tint = themedColor(GrayColors.iconLight, GrayColors.iconDark),
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The plural quantity is clamped to 1 or 2 because pluralStringResource takes an Int while
        // the count is a Long: a count of 1 picks quantity 1, while 3 or 5,000,000,000 both pick
        // 2, so no Long is ever narrowed to an Int. The number shown is formatted separately by
        // formatCount.
        Text(
            modifier = Modifier.weight(1f),
            text = pluralStringResource(
                R.plurals.pending_requests_count,
                if (pendingRequestsCount > 1L) 2 else 1,
                formatCount(pendingRequestsCount, context, false)
            ),
            style = MaterialTheme.typography.listItemTitle,
            color = themedColor(ContentColors.primaryLight, ContentColors.primaryDark),
        )
        // Unlike the other colors here, the chevron's tint is the single ContentColors.secondary
        // value, not a themedColor pair.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = stringResource(R.string.open_pending_requests),
            tint = ContentColors.secondary,
        )
    }
}
