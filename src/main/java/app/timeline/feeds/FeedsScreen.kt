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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.feed.isFollowing
import app.feed.isGroups
import locals.LocalPreferencesManager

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
    // With every feed seen when they load there is none to show, and the first page stays: a feed
    // that turns unseen later (a streamed truth, the user's own retruth) does not take the pager.
    LaunchedEffect(state.initialPageIndex, feeds.isNotEmpty()) {
        if (initialPageShown || feeds.isEmpty()) return@LaunchedEffect
        state.initialPageIndex?.takeIf { it < feeds.size }?.let { pagerState.scrollToPage(it) }
        initialPageShown = true
    }
    // Keyed on the number of feeds, not the list: a feed's seen flag changing (a streamed truth)
    // is no new choice of the page, which would refresh the feeds.
    LaunchedEffect(pagerState, feeds.size) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page < feeds.size) viewModel.selectFeed(page)
        }
    }

    // On the theme's background, as the app's other screens (TorleTorScaffold), not on Material 3's
    // default tint (its tab row's too).
    Scaffold(
        modifier = modifier,
        containerColor = app.theme2.AppTheme.colors.background,
        topBar = {
            Column {
                FeedsTopBarContent()
                if (feeds.isNotEmpty()) {
                    ScrollableTabRow(selectedTabIndex = pagerState.currentPage.coerceAtMost(feeds.lastIndex), containerColor = app.theme2.AppTheme.colors.background) {
                        feeds.forEachIndexed { index, feed ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    if (pagerState.currentPage == index) viewModel.selectFeed(index)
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
@OptIn(ExperimentalMaterial3Api::class)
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

    val state = uiState
    val preferencesManager = LocalPreferencesManager.current
    // The avatar carousel (Following and Groups) scrolls away with the feed's list and comes back
    // with a fresh load or a scroll to the top.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
    // The live shows on air, above the Following feed, until the user dismisses them.
    (state as? FeedState.State)?.takeIf { it.liveShowsVisible && it.liveShows.isNotEmpty() }?.let { content ->
        LiveCarouselChipStrip(content.liveShows, onDismiss = viewModel::dismissLiveCarousel, modifier = Modifier.padding(top = paddingValues.calculateTopPadding()))
    }
    if (feed.isFollowing || feed.isGroups) {
        TimelineTabAvatarCarousel(
            feed,
            scrollBehavior,
            viewModel,
            Modifier.padding(top = if (state is FeedState.State && state.liveShowsVisible && state.liveShows.isNotEmpty()) 0.dp else paddingValues.calculateTopPadding()),
        )
    }
    val carouselShown = (feed.isFollowing || feed.isGroups) && state.carouselLoadingState != LoadingState.LOADING &&
        (state.carouselAvatars.isNotEmpty() || state.selectedAvatar != null)
    val liveShown = state is FeedState.State && state.liveShowsVisible && state.liveShows.isNotEmpty()
    // Below the carousel or the live shows the tab needs no room for the top bar.
    val tabPadding = if (carouselShown || liveShown) PaddingValues(bottom = paddingValues.calculateBottomPadding()) else paddingValues
    CompositionLocalProvider(LocalAppBarState provides AppBarState(scrollBehavior.state)) {
        TimelineTab(
            uiState = state,
            feed = feed,
            paddingValues = tabPadding,
            preferencesManager = preferencesManager,
            isVisible = isVisible,
            setFeed = viewModel::setFeed,
            onLoadData = { loaded, isReloaded -> viewModel.refreshFeed(loaded, isReloaded) },
            onShowDialog = {},
            onImageClicked = { _, _, _, _ -> },
            onFeedSeen = onFeedSeen,
            onCurrentSelectedGroupAvatar = {},
            sendAdImpression = { _, _ -> },
            expandTopAppBar = { scrollBehavior.state.heightOffset = 0f },
            setScrollToTop = viewModel::setScrollToTop,
            showAdExpiredBanner = {},
            onNewTruthPillScrollDelta = viewModel::scrollBy,
            onNewTruthsPillClicked = viewModel::showNewTruthPillFor,
            requestCurrentFeedRefreshIfNeeded = viewModel::reloadFeedOrScrollToTop,
            onRefreshSuggestedGroups = viewModel::refreshSuggestedGroups,
            onLoadMore = viewModel::onLoadMore,
            onReplyIntent = viewModel::handleReplyIntent,
            onLikeIntent = viewModel::handleLikeIntent,
            onBookmarkIntent = viewModel::handleBookmarkIntent,
            onUpvoteIntent = viewModel::handleUpvoteIntent,
            onDownvoteIntent = viewModel::handleDownvoteIntent,
            onVotePoll = viewModel::handleVotePollIntent,
            onMuteConversationIntent = viewModel::handleMuteConversationIntent,
            onNotInterestedInThisItemIntent = viewModel::handleNotInterestedInThisItemIntent,
            onAdClickedIntent = viewModel::handleAdClickedIntent,
            onFollowUserIntent = viewModel::handleFollowUserIntent,
            onVisibleItemsChanged = viewModel::onVisibleItemsChanged,
            onJoinGroupIntent = viewModel::joinGroup,
            onLeaveGroupIntent = viewModel::leaveGroup,
            updateTruthsScrollPosition = viewModel::setScrollPosition,
            onMarkAnnouncementSeenIntent = viewModel::handleMarkAnnouncementSeenIntent,
        )
    }
    }
}
