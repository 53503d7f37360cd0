/*
 * Renders a group's prediction profile: a header with the group's name, note and banner image, a
 * scrollable tab row, and a horizontal pager with a conversations tab and an events tab. Route
 * reads the view model's UI state, builds the two tabs with their pager and list state, and hands
 * everything to Screen as view-model method references, so Screen holds no logic of its own beyond
 * local message state and navigation. The tab row and the pager share one PagerState: tapping a
 * tab scrolls the pager, and the pager's current page selects the tab. Each tab shows a spinner
 * only while its own loading state is LOADING.
 */
package app.prediction

import android.content.Context
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import app.R
import com.torletor.app.features.predictions.group.SytaToProfileTabType
import app.chat.model.AdContext
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.ui.common.components.basic.TruthTextRegularLarge
import com.torletor.core.ui.timeline.intent.TruthIntent
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale
import app.ui.TruthFab
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.launchApp as openUrl
import messages.MessageHost
import locals.LocalNavHandler as LocalAppNavHandler
import app.mediaviewer.MediaOpener
import app.predictions7.PredictionsConversationsTab
import com.torletor.core.data.models.MediaAttachment
import app.ui.window.isLargeScreen
import app.predictions7.PredictionsFeed as PredictionStatusList
import com.torletor.core.common.ui.loadingstate.LoadingState
import app.profile.components.ProfileScaffold
import app.navigation.routes.PredictionsGraph
import app.navigation.routes.GaltaNexDestinations
import screens.BaseScreen

/**
 * Entry object for this screen; Route is the composable callers use, and the other members are
 * private helpers.
 */
object SytaToScreen : BaseScreen() {

    @Composable
    fun Route(
        viewModel: SytaToViewModel = hiltViewModel(),
    ) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // the screen recomposes only from state emitted while it is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Scope tied to this composition; Screen's tab row uses it to run the suspend scrollToPage
        // call from a click handler.
        val scope = rememberCoroutineScope()
        // Captured here for sharePredictionToOg, which runs outside composition and cannot read
        // LocalContext itself.
        val context = LocalContext.current

        // Titles are resolved in composable scope because stringResource cannot be called inside
        // the remember block below.
        val conversationsTitle = stringResource(R.string.sytato_conversations)
        val eventsTitle = stringResource(R.string.sytato_events)
        // remember has no keys, so this list is built once per composition lifetime. Its order
        // defines page indices: page 0 is CONVERSATIONS and page 1 is EVENTS.
        val tabsSection = remember {
            listOf(
                SytaToProfileTabsSectionItem(
                    conversationsTitle,
                    false,
                    SytaToProfileTabType.CONVERSATIONS
                ),
                SytaToProfileTabsSectionItem(
                    eventsTitle,
                    false,
                    SytaToProfileTabType.EVENTS
                ),
            )
        }
        // pageCount reads the list's size, so the pager has exactly as many pages as tabsSection
        // has entries, which is two here. It starts on page 0.
        val pagerState = rememberPagerState(0, pageCount = tabsSection::size)
        // Scroll state for the events list is held here, outside the pager, while the
        // conversations tab creates its own inside its page.
        val lazyListState = rememberLazyListState()

        // Arguments are positional and must match Screen's parameter order. Both contract
        // callbacks route to the same share helper, and onStatusClicked receives openPrediction.
        Screen(
            uiState,
            tabsSection,
            scope,
            pagerState,
            lazyListState,
            viewModel::refresh,
            viewModel::trackAdImpression,
            viewModel::showInfoBarMessage,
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
            viewModel::joinGroup,
            viewModel::leaveGroup,
            viewModel::openPredictionEvent,
            viewModel::openPredictionStatus,
            viewModel::loadMoreConversations,
            { statusId, contract -> sharePredictionToOg(viewModel, context, statusId, contract) },
            { statusId, contract -> sharePredictionToOg(viewModel, context, statusId, contract) },
            viewModel::openPrediction,
        )
    }

    /**
     * Stateless apart from the pending info message: every action is forwarded through the
     * callbacks received from Route, and all displayed data comes from uiState.
     */
    @Composable
    private fun Screen(
        uiState: SytaToViewModelUiState,
        tabsSection: List<SytaToProfileTabsSectionItem>,
        scope: CoroutineScope,
        pagerState: PagerState,
        lazyListState: LazyListState,
        onRefresh: () -> Unit,
        onAdImpression: (AdContext, String) -> Unit,
        onAdExpired: () -> Unit,
        onReply: (TruthIntent.Reply) -> Unit,
        onLike: (TruthIntent.Like) -> Unit,
        onBookmark: (TruthIntent.Bookmark) -> Unit,
        onUpvote: (TruthIntent.Upvote) -> Unit,
        onDownvote: (TruthIntent.Downvote) -> Unit,
        onVotePoll: (TruthIntent.VotePoll) -> Unit,
        onMuteConversation: (TruthIntent.MuteConversation) -> Unit,
        onNotInterested: (TruthIntent.NotInterestedInThisItem) -> Unit,
        onAdClicked: (TruthIntent.AdClicked) -> Unit,
        onFollow: (TruthIntent.Follow) -> Unit,
        onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,
        onJoinGroup: (String) -> Unit,
        onLeaveGroup: (String) -> Unit,
        onReplyToPrediction: (String, String) -> Unit,
        onDravaTiaClicked: (String) -> Unit,
        onLoadMore: () -> Unit,
        onContractClicked: (String, PredictionContract) -> Unit,
        onContractButtonClicked: (String, PredictionContract) -> Unit,
        onStatusClicked: (PredictionStatus) -> Unit,
    ) {
        // Navigation handler from the composition; the FAB and the media opener both use it.
        val navigator = LocalAppNavHandler.current
        val context = LocalContext.current

        // Pending message as a pair of strings; null means nothing is shown. The conversations tab
        // sets it, and MessageHost clears it through onMessageDismissed.
        var message by remember { mutableStateOf<Pair<String, String>?>(null) }
        // Remembered so the dismiss lambda keeps the same identity across recompositions instead
        // of being recreated each time.
        val onMessageDismissed = remember { { message = null } }
        // Called before the scaffold, so the message host is emitted whether or not the group has
        // loaded.
        MessageHost.Show(onMessageDismissed, message)

        ProfileScaffold(
            title = {
                TruthTextRegularLarge(
                    uiState.group?.displayName ?: "",
                    Modifier.padding(start = 28.dp),
                    48,
                )
            },
            headerBackground = {
                Box(Modifier.fillMaxWidth().height(96.dp)) {
                    // Loads the group's header image into the fixed 96dp box, cropping it to fill
                    // the width. While the group is null the model is null, and the image stays
                    // empty.
                    AsyncImage(uiState.group?.header, null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
                }
            },
            header = {
                GroupProfileScrollingHeader(
                    groupName = uiState.group?.displayName ?: "",
                    groupDescription = uiState.group?.note ?: ""
                )
            },
            tabRow = {
                ScrollableTabRow(pagerState.currentPage) {
                    // The selected tab is the one whose index equals the pager's current page, so
                    // swiping the pager also moves the selection.
                    tabsSection.forEachIndexed { index, tab ->
                    Tab(pagerState.currentPage == index, {
                        // scrollToPage is a suspend function, so the click launches it on the
                        // scope from Route rather than calling it directly.
                        scope.launch {
                            // Jumps straight to the page without animation; animateScrollToPage
                            // would animate the move instead.
                            pagerState.scrollToPage(index)
                        }
                    }, text = { Text(tab.name) })
                    }
                }
            },
            floatingActionButton = {
                TruthFab(
                    onClick = {
                        val status = uiState.predictionStatuses.firstOrNull()
                        navigator.navigate(
                            GaltaNexDestinations.ComposeWithOptionsRoute(
                                groupId = uiState.groupId,
                                predictionEventTitle = status?.prediction?.title,
                                replyToId = status?.id,
                            ),
                            null,
                        )
                    }
                )
            },
            isLoading = uiState.groupLoadingState == LoadingState.LOADING,
            isRefreshing = uiState.groupLoadingState == LoadingState.REFRESHING,
            onRefresh = onRefresh,
            content = { paddingValues, _ ->
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                val type = tabsSection.getOrNull(page)?.type
                // getOrNull yields null for an index outside tabsSection, and such a page renders
                // nothing rather than throwing.
                if (type != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 16.dp),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // Each tab is gated by its own loading state, so one tab can show a
                        // spinner while the other already shows content.
                        when (type) {
                            SytaToProfileTabType.CONVERSATIONS -> {
                                // The same loading state is also passed into the tab, so the list
                                // itself can react to states other than LOADING, such as
                                // REFRESHING.
                                LoadingStateContent(uiState.conversationsLoadingState) {
                                    // The media callback keeps only MediaAttachment items before
                                    // opening the viewer. For example, a list holding two
                                    // attachments and one other item opens with two entries, and
                                    // the index is passed through unchanged. Info messages from
                                    // the tab replace the pending message shown by MessageHost.
                                    PredictionsConversationsTab(
                                        uiState.conversationsLoadingState,
                                        uiState.timelineItems,
                                        paddingValues,
                                        emptyMap(),
                                        rememberLazyListState(),
                                        "predictions_conversations",
                                        onLoadMore,
                                        { statusId, media, index, adContext ->
                                            MediaOpener.openMedia(
                                                context,
                                                navigator,
                                                statusId,
                                                media.filterIsInstance<MediaAttachment>(),
                                                index,
                                                adContext,
                                            )
                                        },
                                        onAdImpression,
                                        onAdExpired,
                                        isLargeScreen(),
                                        remember { { newMessage: Pair<String, String> -> message = newMessage } },
                                        PredictionsGraph.SytaToProfile.routeSuffix,
                                        onReply,
                                        onLike,
                                        onBookmark,
                                        onUpvote,
                                        onDownvote,
                                        onVotePoll,
                                        onMuteConversation,
                                        onNotInterested,
                                        onAdClicked,
                                        onFollow,
                                        onVisibleItemsChanged,
                                        onJoinGroup,
                                        onLeaveGroup,
                                    )
                                }
                            }
                            // Lists the group's prediction statuses, which are also the list the
                            // FAB reads its first entry from.
                            SytaToProfileTabType.EVENTS -> {
                                LoadingStateContent(uiState.eventsLoadingState) {
                                    // Uses the list state hoisted in Route. Status clicks go to
                                    // onHandleRaffleClick, which Route wires to the view model's
                                    // openPrediction.
                                    PredictionStatusList(
                                        uiState.predictionStatuses,
                                        lazyListState,
                                        Modifier,
                                        paddingValues,
                                        emptySet(),
                                        false,
                                        onContractClicked,
                                        onContractButtonClicked,
                                        onReplyToPrediction,
                                        onDravaTiaClicked,
                                        onHandleRaffleClick = onStatusClicked,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shared target for both contract callbacks from Route. It hands off to launchApp, imported
     * here as openUrl, with the contract's affiliate URL.
     */
    private fun sharePredictionToOg(
        viewModel: SytaToViewModel,
        context: Context,
        statusId: String,
        contract: PredictionContract,
    ) {
        // Passes the context, a fixed application package name and contract.affiliateUrl, in that
        // order.
        openUrl(context, "com.og.app.android", contract.affiliateUrl)
    }

    /** A tab's [content] once its list has loaded; a spinner while it loads the first time. */
    @Composable
    private fun LoadingStateContent(loadingState: LoadingState, content: @Composable () -> Unit) {
        // Only LOADING shows the spinner. Any other state, REFRESHING included, renders the
        // content, so a pull-to-refresh keeps the current list on screen.
        if (loadingState == LoadingState.LOADING) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            content()
        }
    }
}
