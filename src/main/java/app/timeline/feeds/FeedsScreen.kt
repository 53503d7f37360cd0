package app.timeline.feeds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.navigation.routes.TruthDetailsDestination
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.StatusOverflowRoute
import app.feed.isForYou
import com.torletor.core.ui.timeline.presentation.TimelineType
import com.torletor.core.data.models.TruthMediaType
import androidx.hilt.navigation.compose.hiltViewModel
import app.extension.getDisplayName
import locals.LocalNavigator
import com.torletor.app.R
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.feeds.Feed
import infobar.InfoBarHost
import kotlinx.coroutines.launch

/**
 * The home timeline: the top bar, one tab per feed (Following, For You, custom feeds) and a pager
 * with a [TimelineTab] for each. The page first shown is the first unseen feed; choosing a tab
 * marks its feed seen, and choosing the selected tab again refreshes it.
 */
@Composable
fun FeedsScreen(
    modifier: Modifier = Modifier,
    viewModel: FeedsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val navigator = rememberUpdatedState(LocalNavigator.current)

    // Marks the feed that is selected when the screen opens as seen.
    LaunchedEffect(Unit) {
        viewModel.markSelectedFeedSeen()
    }
    // Opens the group reactions onboarding once the feeds have loaded, when it is due.
    LaunchedEffect(Unit) {
        FeedsComposables.RouteLoadCoroutine(uiState, viewModel, navigator).invoke(this)
    }

    val state = uiState.value as FeedsState.State
    val feeds = state.feeds
    val pagerState = rememberPagerState(initialPage = state.initialPageIndex ?: 0) { feeds.size }
    val scope = rememberCoroutineScope()

    // The initial page is known only once the feeds have loaded. It is shown once: coming back to
    // the screen (from a thread, after posting) or a later feed update keeps the page chosen since.
    var initialPageShown by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(state.initialPageIndex) {
        if (initialPageShown) return@LaunchedEffect
        state.initialPageIndex?.takeIf { it < feeds.size }?.let { pagerState.scrollToPage(it); initialPageShown = true }
    }
    LaunchedEffect(pagerState, feeds) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page < feeds.size) viewModel.selectFeed(page)
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                FeedsTopBarContent()
                if (feeds.isNotEmpty()) {
                    ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceAtMost(feeds.lastIndex)) {
                        feeds.forEachIndexed { index, feed ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    scope.launch { pagerState.animateScrollToPage(index) }
                                    viewModel.markFeedSeen(feed)
                                },
                                text = { Text(feed.getDisplayName() ?: feed.name) },
                            )
                        }
                    }
                }
            }
        },
        // The feed's messages (a refused like, vote or bookmark, a report sent) show over it, as on the app's other screens.
        snackbarHost = { InfoBarHost() },
    ) { paddingValues ->
        if (feeds.isEmpty() && state.loadingState == LoadingState.LOADING) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            HorizontalPager(
                state = pagerState,
                key = { page -> feeds[page].id },
            ) { page ->
                FeedPage(
                    feed = feeds[page],
                    paddingValues = paddingValues,
                    isVisible = pagerState.currentPage == page,
                    onFeedSeen = viewModel::markFeedSeen,
                )
            }
        }
    }

    if (state.showOSUpdateDialog) {
        AlertDialog(
            onDismissRequest = viewModel::dismissFeedsPrompt,
            confirmButton = {
                TextButton(onClick = viewModel::dismissFeedsPrompt) {
                    Text(stringResource(R.string.feeds_os_update_ok))
                }
            },
            text = { Text(stringResource(R.string.feeds_os_update_message)) },
        )
    }
}

/**
 * One feed of the pager, with its own [FeedViewModel] (keyed by the feed id, so each tab keeps
 * its items and scroll position).
 */
@Composable
private fun FeedPage(
    feed: Feed,
    paddingValues: PaddingValues,
    isVisible: Boolean,
    onFeedSeen: (Feed) -> Unit,
) {
    val viewModel: FeedViewModel = hiltViewModel(key = feed.id)
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(isVisible) {
        viewModel.setIsSelected(isVisible)
    }

    val navigator = LocalNavigator.current
    LaunchedEffect(feed) {
        viewModel.setFeed(feed)
    }
    val state = uiState
    Column(Modifier.fillMaxSize()) {
    // The live shows on air, above the Following feed, until the user dismisses them.
    (state as? FeedState.State)?.takeIf { it.liveShowsVisible && it.liveShows.isNotEmpty() }?.let { content ->
        LiveCarouselChipStrip(content.liveShows, onDismiss = viewModel::dismissLiveCarousel, modifier = Modifier.padding(top = paddingValues.calculateTopPadding()))
    }
    Box(Modifier.fillMaxSize()) {
        when {
            state.feedItems.isEmpty() && state.loadingState == LoadingState.LOADING ->
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            state.feedItems.isEmpty() && state.loadingState == LoadingState.FAILED ->
                TextButton(onClick = { viewModel.refreshFeed(feed) }, modifier = Modifier.align(Alignment.Center)) {
                    Text(stringResource(R.string.feed_load_failed_retry))
                }
            state.feedItems.isEmpty() && state.loadingState == LoadingState.SUCCEEDED ->
                Text(stringResource(R.string.feed_empty), modifier = Modifier.align(Alignment.Center).padding(24.dp))
            else -> FeedTimelineList(
                items = state.feedItems,
                paddingValues = paddingValues,
                onTruthClicked = { truth ->
                    onFeedSeen(feed)
                    navigator.navigateTo(TruthDetailsDestination.TruthDetailsRoute(truth.id))
                },
                onLikeIntent = viewModel::handleLikeIntent,
                onReplyIntent = viewModel::handleReplyIntent,
                onBookmarkIntent = viewModel::handleBookmarkIntent,
                onReTruthClicked = { truth -> navigator.navigateTo(DravatiaMenuSheet.DravatiaMenuSheetRoute(truth.id)) },
                onVotePoll = viewModel::handleVotePollIntent,
                onAnnouncementSeen = viewModel::handleMarkAnnouncementSeenIntent,
                onUpvoteIntent = viewModel::handleUpvoteIntent,
                onDownvoteIntent = viewModel::handleDownvoteIntent,
                onMoreClicked = { truth ->
                    navigator.navigateTo(
                        StatusOverflowRoute.StatusOverflowInstance(
                            truth.id,
                            "timeline_screen",
                            (truth.reblog ?: truth).status.mediaAttachments.firstOrNull { it.type == TruthMediaType.Image }?.url,
                            if (feed.isForYou) TimelineType.FOR_YOU else TimelineType.FOLLOWING,
                        )
                    )
                },
            )
        }
        // The new truths of the feed (counted from the streaming connection): the pill reloads the
        // feed at its top, as the first commit's timeline tab does.
        (state as? FeedState.State)?.let { content ->
            val pillText = if (feed.isForYou) {
                stringResource(R.string.new_truths_pill_for_you)
            } else {
                pluralStringResource(R.plurals.new_truths_count, content.newTruthsCount, content.newTruthsCount.toString())
            }
            NewTruthsPill(
                pillText,
                {
                    viewModel.showNewTruthPillFor(feed)
                    onFeedSeen(feed)
                },
                isVisible = content.showNewTruthsPill,
                avatarUrls = content.newTruthsAvatars,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = paddingValues.calculateTopPadding() + 8.dp),
            )
        }
    }
    }
}
