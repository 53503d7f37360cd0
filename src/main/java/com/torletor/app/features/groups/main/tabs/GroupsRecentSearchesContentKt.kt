/*
 * Renders the recent-searches part of the group search screen: a full scrollable list of past
 * search strings with an empty state, and a combined view that stacks a preview of at most three
 * searches above a feed of items from uiState.truths(). GroupsRecentSearchesWithCategoriesContent
 * builds the combined view from RecentSearchLazyColumn and GroupsCategoriesContent, while
 * GroupsRecentSearchesContent is the standalone list. Both wrap their content in a
 * LocalNetworkSaver provider and pass the empty check to layoutEmptyOrContent. Clicking a search
 * row hands its string back to the caller. RecentSearchHeader and RecentSearchRow are shared by
 * both lists, so the measured preview uses the same composables it displays.
 */
package com.torletor.app.features.groups.main.tabs

import app.compose.locals.LocalNetworkSaver
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import buttons.InvisibleStyle
import buttons.LargeButton
import app.theme2.themedColor
import com.torletor.app.features.discover.layoutEmptyOrContent
import com.torletor.core.ui.common.components.basic.DividerThickness
import app.ui.window.isLargeScreen
import app.ui.basic.PrimaryEmptyState
import app.groups.main.GroupSearchState
import locals.LocalNavHandler as LocalNavigator
import app.mediaviewer.MediaOpener
import paging.LoadMoreEffect
import screens.Screen
import scrollbar.verticalScrollbar
import app.resources.StringResources
import app.theme2.GrayPalette
import theme.defaultTextStyle
import app.theme2.mediumBoldTextStyle
import app.theme2.textPrimary
import teltavia.TruthsList
import app.feed.items.AdFeedItem as AdItem
import com.torletor.core.ui.timeline.intent.TruthIntent
import kotlin.math.min

/**
 * Shows uiState.truths() in a TruthsList together with uiState.groupRelationships(), and passes
 * each intent callback through to the caller unchanged. Media taps open through MediaOpener with
 * the current context and navigator. The ad-shown, retry and item-selection callbacks do nothing,
 * and no ad items are supplied.
 */
@Composable
private fun GroupsCategoriesContent(
    paddingValues: PaddingValues,
    uiState: GroupSearchState.RecentSearches,
    adScopeKey: String,
    onReload: () -> Unit,
    onLoadMoreTrendingGroupTruths: () -> Unit,
    onReplyIntent: (TruthIntent) -> Unit,
    onLikeIntent: (TruthIntent) -> Unit,
    onBookmarkIntent: (TruthIntent) -> Unit,
    onUpvoteIntent: (TruthIntent) -> Unit,
    onDownvoteIntent: (TruthIntent) -> Unit,
    onVotePoll: (TruthIntent) -> Unit,
    onMuteConversationIntent: (TruthIntent) -> Unit,
    onNotInterestedInThisItemIntent: (TruthIntent) -> Unit,
    onAdClickedIntent: (AdItem) -> Unit,
    onFollowUserIntent: (String) -> Unit,
    onVisibleItemsChanged: (List<TruthIntent>) -> Unit,
    onJoinGroupIntent: (GroupsActions.JoinGroup) -> Unit,
    onLeaveGroupIntent: (GroupsActions.LeaveGroup) -> Unit,
    onListStateChanged: (Boolean, Boolean) -> Unit,
) {
    // This list state is handed to both TruthsList and LoadMoreEffect, so paging follows this
    // list's own scroll position.
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    val navigator = LocalNavigator.current

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        TruthsList(
            items = uiState.truths(),
            groupRelationships = uiState.groupRelationships(),
            isLargeScreen = isLargeScreen(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            screenName = Screen.GroupSearch.route,
            onMediaClick = { status, media, index, adContext ->
                MediaOpener.openMedia(context, navigator, status, media, index, adContext)
            },
            onAdShown = { _, _ -> },
            onRetry = {},
            onItemSelected = {},
            paddingValues = paddingValues,
            adItems = emptyMap(),
            listState = lazyListState,
            adScopeKey = adScopeKey,
            onListStateChanged = onListStateChanged,
            onReplyIntent = onReplyIntent,
            onLikeIntent = onLikeIntent,
            onBookmarkIntent = onBookmarkIntent,
            onUpvoteIntent = onUpvoteIntent,
            onDownvoteIntent = onDownvoteIntent,
            onVotePoll = onVotePoll,
            onMuteConversationIntent = onMuteConversationIntent,
            onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
            onAdClickedIntent = onAdClickedIntent,
            onFollowUserIntent = onFollowUserIntent,
            onVisibleItemsChanged = onVisibleItemsChanged,
            onJoinGroupIntent = onJoinGroupIntent,
            onLeaveGroupIntent = onLeaveGroupIntent,
        )
    }

    // When LoadMoreEffect fires for this list state, with 3 as its threshold argument, it asks for
    // more trending truths through onLoadMoreTrendingGroupTruths.
    LoadMoreEffect(lazyListState, 3) {
        onLoadMoreTrendingGroupTruths()
    }
}

/**
 * Full recent-searches list. It shows an empty state when there are no searches, and otherwise a
 * scrollable LazyColumn of every search with an optional clear-all header. LocalNetworkSaver is
 * set to false for everything inside.
 */
@Composable
fun GroupsRecentSearchesContent(
    searches: List<String>,
    isLoading: Boolean = true,
    paddingValues: PaddingValues,
    onSearchItemClick : (String) -> Unit,
    onDeleteSearchItem: (String) -> Unit,
    onClearAllClick: () -> Unit
) {
    CompositionLocalProvider(LocalNetworkSaver provides false) {
        // With an empty searches list, only the empty state is drawn. It is pushed down by the top
        // of paddingValues plus 48dp.
        layoutEmptyOrContent(
            isEmpty = searches.isEmpty(),
            empty = {
                PrimaryEmptyState(
                    title = stringResource(StringResources.recent_searches_empty_title),
                    subtitle = stringResource(StringResources.recent_searches_empty_subtitle),
                    modifier = Modifier
                        .padding(top = paddingValues.calculateTopPadding())
                        .padding(horizontal = 16.dp, vertical = 48.dp),
                )
            },
        ) {
            // One remembered state drives both the scrollbar modifier and the LazyColumn, so the
            // scrollbar follows the list.
            val lazyListState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .verticalScrollbar(lazyListState)
                    .fillMaxSize(),
                state = lazyListState,
                contentPadding = paddingValues,
            ) {
                // The header with the clear-all button is only shown while the flag is set.
                if (isLoading) {
                    // The header's trailing slot holds a clear-all button in the invisible style,
                    // sized to its text rather than the full width, that calls onClearAllClick.
                    item {
                        RecentSearchHeader {
                            LargeButton(
                                text = stringResource(StringResources.clear_all),
                                style = InvisibleStyle,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                fullWidth = false,
                                onClick = onClearAllClick,
                            )
                        }
                    }
                }
                // Each search string is its own item key, so the list must not hold the same
                // string twice, because LazyColumn rejects duplicate keys.
                items(searches, key = { it }) { search ->
                    RecentSearchRow(text = search, onClick = onSearchItemClick)
                }
            }
        }
    }
}

/**
 * A row holding the recent-searches title, which takes all width left over through its weight of
 * 1, then a 12dp gap, then the caller's trailing content (the clear-all button, or nothing in the
 * preview).
 */
@Composable
private fun RecentSearchHeader(content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(StringResources.recent_searches),
            style = MaterialTheme.typography.mediumBoldTextStyle,
            color = MaterialTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.width(12.dp))
        content()
    }
}

/**
 * Combined view: a recent-searches preview above the truths feed. The empty branch, whose empty
 * and shimmer slots are blank, is chosen only when there are no searches and uiState has no group
 * categories. LocalNetworkSaver takes the value of isLoading.
 */
@Composable
fun GroupsRecentSearchesWithCategoriesContent(
    searches: List<String>,
    uiState: GroupSearchState.RecentSearches,
    paddingValues: PaddingValues,
    isLoading: Boolean,
    onReload: () -> Unit,
    adScopeKey: String,
    onLoadMoreTrendingGroupTruths: () -> Unit,
    onSearchItemClick: (String) -> Unit,
    onDeleteSearchItem: (String) -> Unit,
    onReplyIntent: (TruthIntent) -> Unit,
    onLikeIntent: (TruthIntent) -> Unit,
    onBookmarkIntent: (TruthIntent) -> Unit,
    onUpvoteIntent: (TruthIntent) -> Unit,
    onDownvoteIntent: (TruthIntent) -> Unit,
    onVotePoll: (TruthIntent) -> Unit,
    onMuteConversationIntent: (TruthIntent) -> Unit,
    onNotInterestedInThisItemIntent: (TruthIntent) -> Unit,
    onAdClickedIntent: (AdItem) -> Unit,
    onFollowUserIntent: (String) -> Unit,
    onVisibleItemsChanged: (List<TruthIntent>) -> Unit,
    onJoinGroupIntent: (GroupsActions.JoinGroup) -> Unit,
    onLeaveGroupIntent: (GroupsActions.LeaveGroup) -> Unit,
    onListStateChanged: (Boolean, Boolean) -> Unit = { _, _ -> },
) {
    CompositionLocalProvider(LocalNetworkSaver provides isLoading) {
        layoutEmptyOrContent(
            isEmpty = searches.isEmpty() && uiState.groupCategories().isEmpty(),
            empty = {},
            shimmer = {},
        ) {
            Column(modifier = Modifier) {
                if (searches.isNotEmpty()) {
                    // The preview and its divider appear only when at least one search exists, so
                    // an empty history leaves just the feed.
                    RecentSearchLazyColumn(searches, paddingValues, onSearchItemClick, onDeleteSearchItem)
                    DividerThickness(modifier = Modifier.padding(top = 16.dp))
                }

                GroupsCategoriesContent(
                    paddingValues = paddingValues,
                    uiState = uiState,
                    adScopeKey = adScopeKey,
                    onReload = onReload,
                    onLoadMoreTrendingGroupTruths = onLoadMoreTrendingGroupTruths,
                    onReplyIntent = onReplyIntent,
                    onLikeIntent = onLikeIntent,
                    onBookmarkIntent = onBookmarkIntent,
                    onUpvoteIntent = onUpvoteIntent,
                    onDownvoteIntent = onDownvoteIntent,
                    onVotePoll = onVotePoll,
                    onMuteConversationIntent = onMuteConversationIntent,
                    onNotInterestedInThisItemIntent = onNotInterestedInThisItemIntent,
                    onAdClickedIntent = onAdClickedIntent,
                    onFollowUserIntent = onFollowUserIntent,
                    onVisibleItemsChanged = onVisibleItemsChanged,
                    onJoinGroupIntent = onJoinGroupIntent,
                    onLeaveGroupIntent = onLeaveGroupIntent,
                    onListStateChanged = onListStateChanged,
                )
            }
        }
    }
}

/**
 * A list that cannot be scrolled by the user, showing the header and at most the first three
 * searches. Every shown row is forced to the height of the tallest search row.
 */
@Composable
private fun RecentSearchLazyColumn(
    searches: List<String>,
    paddingValues: PaddingValues,
    onSearchItemClick: (String) -> Unit,
    onDeleteSearchItem: (String) -> Unit
) {
    // Measures the tallest row and the header first, so the list is sized to show at most three rows.
    SubcomposeLayout { constraints ->
        val rowHeight = subcompose(RecentSearchContentType.Height) {
            // Every search, not only the first three, is composed and measured against the
            // incoming constraints here. The clicks are no-ops because these copies are never
            // placed. With no searches, maxOrNull gives null and the row height falls back to 0dp.
            searches.map { search ->
                RecentSearchRow(text = search, onClick = {})
            }
        }.map { it.measure(constraints).height.toDp() }.maxOrNull() ?: 0.dp

        // The header is measured with empty trailing content, matching the header that is placed
        // inside the list below.
        val headerHeight = subcompose(RecentSearchContentType.HeaderHeight) {
            RecentSearchHeader {}
        }.first().measure(constraints).height.toDp()

        // Each subcompose call uses its own RecentSearchContentType slot id, which keeps the three
        // measured trees apart within one pass.
        val placeable = subcompose(RecentSearchContentType.Content) {
            val lazyListState = rememberLazyListState()
            // The list height is the number of shown rows times the tallest row, plus the header,
            // plus a third of a row. With five searches, 48dp rows and a 24dp header, that is 3 ×
            // 48 + 24 + 16 = 184dp. With one search it is 48 + 24 + 16 = 88dp. User scrolling is
            // disabled.
            LazyColumn(
                modifier = Modifier.height(min(searches.size, 3) * rowHeight + headerHeight + rowHeight / 3),
                state = lazyListState,
                contentPadding = paddingValues,
                userScrollEnabled = false,
            ) {
                item {
                    RecentSearchHeader {}
                }
                // Passing rowHeight as the minimum height makes each shown row at least as tall as
                // the tallest measured row, so the rows line up with the height computed above.
                items(searches.take(3), key = { it }) { search ->
                    RecentSearchRow(text = search, height = rowHeight, onClick = onSearchItemClick)
                }
            }
        }.first().measure(constraints)

        // The layout takes exactly the list's measured size and places it at the top-left corner.
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}

/**
 * A full-width, clickable search entry that reports its own text when tapped. The default height
 * of 0dp sets no minimum, so outside the preview a row is as tall as its text plus 12dp of padding
 * above and below.
 */
@Composable
private fun RecentSearchRow(text: String, height: Dp = 0.dp, onClick: (String) -> Unit) {
    // Padding comes after clickable in the modifier chain, so the touch area includes the 16dp and
    // 12dp padding around the text.
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = height)
            .clickable { onClick(text) }
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.defaultTextStyle,
            color = themedColor(GrayPalette.gray100, GrayPalette.gray800),
        )
    }
}
