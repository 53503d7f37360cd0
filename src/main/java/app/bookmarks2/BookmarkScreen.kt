/*
 * Renders a bookmarks screen whose state lives in BookmarksViewModel. Route collects that state,
 * shows a remove-all confirmation dialog when the state flag asks for it, requests the first page
 * when the screen starts, and builds the top bar with title, count and delete action. Screen
 * derives flags from the single loading state and lets UiStateOrContent choose between error,
 * empty, loading and feed content. Every feed intent is passed through unchanged to a view model
 * method. Pull-to-refresh and the error retry both call the fetch with true, and scrolling calls
 * onLoadMoreBookmarkData.
 */
package app.bookmarks2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.app.features.discover.UiStateOrContent
import app.navigation.routes.BookmarksRemoveAllBottomSheet as BookmarksRemoveAllSheet
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.AdImpressionSource
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.HeightSpacer
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.ui.basic.LoadingView as LoadingViewDefault
import androidx.compose.material.Scaffold
import app.theme2.GrayPalette
import app.theme2.mediumTextStyle as body14Regular
import app.theme2.largeBoldTextStyle as headline20Bold
import app.theme2.mediumBoldTextStyle as subTitle16Semibold
import app.navigation.routes.BookmarkPageScreen as BookmarksRoute
import androidx.compose.foundation.isSystemInDarkTheme
import errors.ErrorView
import components.LocalBottomBarHeight
import effects.LaunchedOnStart
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import feed.FeedContent
import pagination.LoadMoreOnScroll
import lists.addPadding
import locals.LocalNavHandler
import app.dialog.TruthDialog
import resources.R
import app.compose.ComposeConstants
import util.themedColor
import app.chat.model.Identified as FeedItem
import kotlinx.coroutines.launch

/**
 * Groups the screen's composables so callers reach them as BookmarkScreen.Route, while the empty
 * and loading helpers stay private.
 */
object BookmarkScreen : ComposeConstants() {

    /**
     * Connects the stateless Screen to the view model; the view model defaults to hiltViewModel,
     * so previews or tests can pass their own.
     */
    @Composable
    fun Route(viewModel: BookmarksViewModel = hiltViewModel()) {

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // every new state recomposes this whole route.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val navHandler = LocalNavHandler.current

        // The dialog is driven only by this state flag, so closing it depends on the view model
        // clearing showRemoveAllBookmarksDialog.
        val showDialog = uiState.showRemoveAllBookmarksDialog

        if (showDialog) {
            // Both callbacks first call setLoading(false); only the confirm path then goes on to
            // removeAllBookmarks.
            TruthDialog.RemoveAllBookmarksDialog(
                removeBookmarks = {
                    viewModel.setLoading(false)
                    viewModel.removeAllBookmarks()
                },
                dismissDialog = { viewModel.setLoading(false) },
            )
        }

        // Passes the method reference rather than a lambda, so the same stable reference is handed
        // to LaunchedOnStart on each recomposition.
        LaunchedOnStart(viewModel::getInitialBookmarks)

        Scaffold(
            topBar = {
                TruthTopAppBar(
                    titleSlot = {
                        Column {
                            TopBarTitle(stringResource(R.string.bookmarks))
                            // The count comes from uiState.numberOfBookmarks, not from the size of
                            // the loaded list, so it does not need every page to be fetched.
                            Text(
                                text = stringResource(R.string.bookmarks_count, uiState.numberOfBookmarks),
                                color = themedColor(GrayPalette.gray300, GrayPalette.gray400),
                                style = MaterialTheme.typography.subTitle16Semibold,
                            )
                        }
                    },
                    navigationIconSlot = { BackButton() },
                    actionsSlot = {
                        val hasBookmarks = uiState.bookmarks.isNotEmpty()
                        IconButton(
                            onClick = { navHandler.navigate(BookmarksRemoveAllSheet.BookmarksRemoveAllBottomSheetRoute, null) },
                            enabled = hasBookmarks,
                        ) {
                            // The enclosing button is enabled only while the loaded list is
                            // non-empty. Tapping it navigates to the remove-all bottom sheet route
                            // with a null argument instead of opening the dialog here.
                            Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.bookmarks_options))
                        }
                    },
                )
            },
            snackbarHost = {},
        ) { paddingValues ->
            Screen(
                uiState,
                uiState.bookmarks,
                paddingValues,
                viewModel::fetchMoreBookmarks,
                viewModel::onLoadMoreBookmarkData,
                viewModel::handleReplyIntent,
                viewModel::handleLikeIntent,
                viewModel::handleBookmarkIntent,
                viewModel::handleUpvoteIntent,
                viewModel::handleDownvoteIntent,
                viewModel::handleVotePollIntent,
                viewModel::handleMuteConversationIntent,
                viewModel::handleNotInterestedInThisItemIntent,
                viewModel::handleAdClickedIntent,
                viewModel::handleFollowUserIntent,
                viewModel::onVisibleItemsChanged,
            )
        }
    }

    /**
     * Stateless body that takes state and callbacks as parameters, so it can be driven without a
     * view model.
     */
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: BookmarksUiState,
        bookmarkFeedItems: List<FeedItem>,
        paddingValues: PaddingValues,
        fetchMoreBookmarks: suspend (Boolean) -> Unit,
        onLoadMore: () -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
        onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
        onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
        onVotePoll: (TruthIntent.VotePoll) -> Unit,
        onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit,
        onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit,
        onAdClickedIntent: (TruthIntent.AdClicked) -> Unit,
        onFollowUserIntent: (TruthIntent.Follow) -> Unit,
        onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
    ) {
        // All four flags come from one LoadingState value, so at most one of them is true at a
        // time. isEmpty is separate and can be true together with any of them.
        val isRefreshing = (uiState.loadingState == LoadingState.REFRESHING)
        val isLoading = (uiState.loadingState == LoadingState.LOADING)
        val isFailed = (uiState.loadingState == LoadingState.FAILED)
        val isSucceeded = (uiState.loadingState == LoadingState.SUCCEEDED)
        // Emptiness is judged from the passed feed items, not from numberOfBookmarks.
        val isEmpty = bookmarkFeedItems.isEmpty()

        val coroutineScope = rememberCoroutineScope()
        // Copies the items into a snapshot list that is rebuilt only when a different
        // bookmarkFeedItems instance arrives. An equal list keeps the existing copy.
        val list = remember(bookmarkFeedItems) {
            SnapshotStateList<FeedItem>().apply { addAll(bookmarkFeedItems) }
        }

        // Pull-to-refresh reloads the bookmarks from the start.
        val onRefresh: () -> Unit = {
            coroutineScope.launch {
                // Runs in the composition's scope, so the fetch is cancelled if this composable
                // leaves the tree.
                fetchMoreBookmarks(true)
            }
        }

        // Remembered outside the content lambda, so the scroll position survives list updates and
        // state switches that keep Screen in the composition.
        val listState = rememberLazyListState()

        // The refresh indicator shows only for REFRESHING; LOADING is rendered through the
        // separate LoadingView slot instead.
        BoxWithRefresh(isRefreshing, onRefresh, contentPadding = paddingValues) {
            // Receives the failed, empty and loading flags together with one slot for each, and
            // the feed as trailing content.
            UiStateOrContent(
                isFailed,
                isEmpty,
                {
                    // Retry reuses onRefresh, so recovering from an error reloads from the start
                    // rather than fetching the next page.
                    ErrorView(
                        Modifier.padding(paddingValues).padding(horizontal = 24.dp),
                        onRetry = onRefresh,
                    )
                },
                { NoBookmarksContent() },
                Modifier.navigationBarsPadding(),
                isLoading,
                { LoadingView() },
            ) {
                // The feed is drawn only in SUCCEEDED. In REFRESHING, LOADING or FAILED this
                // content lambda draws nothing, even when items exist.
                if (isSucceeded) {
                    // Extra top padding of 8 dp is added to the scaffold padding. Every timeline
                    // intent is forwarded, while hashtag and link clicks and the positional
                    // callbacks are no-ops here.
                    FeedContent(
                        list,
                        addPadding(paddingValues, PaddingValues(top = 8.dp)),
                        emptyList(),
                        emptyList(),
                        listState,
                        "",
                        { _, _, _, _ -> },
                        { _, _ -> },
                        {},
                        isSystemInDarkTheme(),
                        {},
                        verticalArrangement = Arrangement.Top,
                        bottomInset = LocalBottomBarHeight.current,
                        adImpressionSource = AdImpressionSource.ALERTS_MENTIONS,
                        showPinned = false,
                        screenName = BookmarksRoute.route,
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
                        onHashtagClick = {},
                        onLinkClick = {},
                    )
                    // Observes the same listState that FeedContent scrolls and calls onLoadMore,
                    // wired to onLoadMoreBookmarkData. The fetchMoreBookmarks path is used only
                    // for refresh.
                    listState.LoadMoreOnScroll(3, onLoadMore)
                }
            }
        }
    }

    /**
     * Empty state shown when the list is empty. verticalScroll keeps the text reachable on short
     * screens and lets the pull-to-refresh gesture reach this content.
     */
    @Composable
    private fun NoBookmarksContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 48.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // themedColor picks the first gray for light theme and the second for dark, matching
            // the subtitle colors used elsewhere in this file.
            Text(
                text = stringResource(R.string.no_bookmarks_title),
                color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                style = MaterialTheme.typography.headline20Bold,
            )
            // Fixed 8 dp gap between title and description.
            HeightSpacer(8.dp)
            // Only the description is centered, because the title is a single short line aligned
            // by the column.
            Text(
                text = stringResource(R.string.no_bookmarks_description),
                color = themedColor(GrayPalette.gray300, GrayPalette.gray400),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body14Regular,
            )
        }
    }

    /**
     * Loading placeholder that fills the width with 48 dp of vertical padding, matching the empty
     * state's spacing.
     */
    @Composable
    private fun LoadingView() {
        // Box centers the shared loading view horizontally within the padded width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Reuses the app-wide loading view, aliased on import, with a bookmarks-specific
            // label.
            LoadingViewDefault(stringResource(R.string.loading_bookmarks))
        }
    }
}
