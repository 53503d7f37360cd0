/*
 * Renders one feed tab of the timeline. TimelineTab turns the feed state into error, empty,
 * placeholder or list content inside a pull-to-refresh box. It only hands the list to
 * TimelineTabWithContent when the state is FeedState.State. TimelineTabWithContent runs the
 * scroll-to-top sequence, the back handler, a nested-scroll probe for the new-posts pill, the
 * paging list, the pill and load-more. TimelineTabAvatarCarousel reads the view model's state on
 * its own and draws the avatar carousel for the groups or following feed. Most actions go back up
 * through callbacks, apart from the empty-state and carousel navigation, which call the navigator
 * directly.
 */
package app.timeline.feeds

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.R
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.app.features.discover.LocalMockLoading
import androidx.compose.runtime.CompositionLocalProvider
import app.feed.isForYou
import app.feed.isGroups
import app.preferences.PreferencesManager
import app.ui.layout.plus
import app.ui.basic.PrimaryEmptyState as EmptyTimelineMessage
import com.torletor.core.ui.timeline.intent.TruthIntent
import locals.LocalNavHandler as LocalNavigator
import paging.OnBottomReached as LoadMoreHandler
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.AdImpressionSource
import carousel.CarouselAvatar
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.timeline.presentation.TimelineType
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Both pull-to-refresh and the error view's retry use the same onRefresh. It marks the feed as
 * seen first, then asks for a reload with isReloaded set to true. Every other callback is passed
 * down unchanged to TimelineTabWithContent.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun TimelineTab(
    uiState: FeedState,
    feed: Feed,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    isVisible: Boolean,
    setFeed: (feed: Feed) -> Unit,
    onLoadData: (feed: Feed, isReloaded: Boolean) -> Unit,
    onShowDialog: (feed: Feed) -> Unit,
    onImageClicked: (media: Feed, index: Int, mediaList: List<String>, autoplay: Boolean) -> Unit,
    onFeedSeen: (Feed) -> Unit,
    onCurrentSelectedGroupAvatar: (avatar: CarouselAvatar?) -> Unit,
    sendAdImpression: (Feed, Boolean) -> Unit,
    expandTopAppBar: suspend (animate: Boolean) -> Unit,
    setScrollToTop: (scrollToTop: Boolean) -> Unit,
    showAdExpiredBanner: () -> Unit,
    onNewTruthPillScrollDelta: (Float) -> Unit,
    onNewTruthsPillClicked: (Feed) -> Unit,
    requestCurrentFeedRefreshIfNeeded: () -> Unit,
    onRefreshSuggestedGroups: () -> Unit,
    onLoadMore: (feedId: String) -> Unit,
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
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
    updateTruthsScrollPosition: (index: Int, offset: Int) -> Unit,
    onMarkAnnouncementSeenIntent: (TruthIntent.MarkAnnouncementSeen) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the empty-state action uses the navigator.
    val navigator = LocalNavigator.current
    val appBarState = LocalAppBarState.current
    // Remembered across recompositions and reset to HOME_FEED whenever the feed changes; nothing
    // in this file sets any other value, so the list always receives HOME_FEED.
    var adImpressionSource by remember { mutableStateOf(AdImpressionSource.HOME_FEED) }

    // Keyed on feed, so it runs on first composition and again each time a different feed is
    // passed. For a groups feed it reports the selected avatar, or null when the state is not
    // FeedState.State.
    LaunchedEffect(feed) {
        if (feed.isGroups) {
            onCurrentSelectedGroupAvatar((uiState as? FeedState.State)?.selectedAvatar)
        }
        adImpressionSource = AdImpressionSource.HOME_FEED
    }

    // Keyed on the same feed as the effect above, so the caller is told which feed this tab shows
    // on first composition and on every feed change.
    LaunchedEffect(feed) {
        setFeed(feed)
    }

    // These flags come only from loadingState, while isEmpty counts items whatever the loading
    // state is, so a refreshing feed can also be empty.
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isFailed = uiState.loadingState == LoadingState.FAILED
    val isEmpty = uiState.items.isEmpty()
    val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
    // True when there is no carousel data at all, or when the state carries no avatars. For
    // example, avatars [a, b] with no selection gives false, so the empty view shows the generic
    // message with no action.
    val hasNoCarouselSelection = if (uiState is FeedState.State) {
        uiState.avatars.isEmpty() && uiState.selectedAvatar == null
    } else {
        true
    }

    // Bring the app bar back while a fresh load is running.
    LaunchedEffect(isLoading) {
        // Acts only when isLoading turns true; leaving the loading state does not collapse the bar
        // again.
        if (isLoading) {
            appBarState.setCollapsed(false)
        }
    }

    val onRefresh: () -> Unit = {
        onFeedSeen(feed)
        onLoadData(feed, true)
    }

    // The refresh indicator shows only while refreshing a list that already has items, so
    // refreshing an empty feed shows no indicator.
    BoxWithRefresh(
        isRefreshing && !isEmpty,
        onRefresh,
        modifier.fillMaxSize().background(timelineBackgroundColor(), RectangleShape),
        contentPadding = paddingValues,
    ) {
        // Descendants can read isLoading through LocalMockLoading while any of the four slots is
        // drawn.
        CompositionLocalProvider(LocalMockLoading provides isLoading) {
            // The fade uses tween(220, 90): incoming content waits 90 ms and then fades in over
            // 220 ms, while outgoing content fades out within those first 90 ms, so the two barely
            // overlap.
            UiStateOrContent(
                isFailed,
                isEmpty,
                {
                    // Uses the same 24/44/24 dp inset over the scaffold padding as the loading
                    // placeholder, so switching between them does not shift the text.
                    TimelineErrorView(
                        Modifier.padding(
                            paddingValues + PaddingValues(start = 24.dp, top = 44.dp, end = 24.dp),
                        ),
                        onRetry = onRefresh,
                    )
                },
                {
                    // If the carousel has avatars or a selection, the generic message is used.
                    // Otherwise the message depends on the feed: groups, then for-you, and
                    // following for anything else.
                    val title = stringResource(R.string.timeline_empty_title)
                    val message = if (!hasNoCarouselSelection) {
                        stringResource(R.string.timeline_empty_message)
                    } else if (feed.isGroups) {
                        stringResource(R.string.timeline_empty_groups_message)
                    } else if (feed.isForYou) {
                        stringResource(R.string.timeline_empty_message)
                    } else {
                        stringResource(R.string.timeline_empty_following_message)
                    }
                    // No action is offered when the carousel has data. A For You feed without
                    // carousel data gets the following action text, because only groups are told
                    // apart here.
                    val actionText = if (!hasNoCarouselSelection) {
                        null
                    } else if (feed.isGroups) {
                        stringResource(R.string.empty_action_groups)
                    } else {
                        stringResource(R.string.empty_action_following)
                    }
                    // A null action text is passed as an empty string.
                    EmptyTimelineMessage(
                        actionText ?: "",
                        {
                            // Same targets as the carousel's action: group discovery for a groups
                            // feed, search suggestions for any other feed.
                            if (feed.isGroups) {
                                navigator.navigate(GroupsDestination.Discover(), null)
                            } else {
                                navigator.navigate(SearchDestination.Suggestions, null)
                            }
                        },
                        Modifier.padding(paddingValues + PaddingValues(24.dp, 48.dp, 24.dp, 48.dp)),
                        title,
                        message,
                    )
                },
                loadingState = {
                    Box(Modifier.fillMaxSize()) {
                        // Placeholder text shown while loading, inset like the error view.
                        TimelineMessageText(
                            stringResource(R.string.timeline_placeholder_message),
                            Modifier
                                .fillMaxWidth()
                                .padding(paddingValues + PaddingValues(start = 24.dp, top = 44.dp, end = 24.dp)),
                        )
                    }
                },
                transitionSpec = {
                    fadeIn(animationSpec = tween(220, 90)) togetherWith fadeOut(animationSpec = tween(90))
                },
            ) {
                // Remembered inside the content slot, so the scroll position lasts only while this
                // slot stays in composition.
                val listState = rememberLazyListState()
                // Any state other than FeedState.State leaves the content slot blank.
                val contentState = uiState as? FeedState.State
                if (contentState != null) {
                    TimelineTabWithContent(
                        contentState,
                        listState,
                        isVisible,
                        paddingValues,
                        isTabletLayout(),
                        onShowDialog,
                        onImageClicked,
                        feed,
                        onFeedSeen,
                        expandTopAppBar,
                        adImpressionSource,
                        onNewTruthPillScrollDelta,
                        sendAdImpression,
                        showAdExpiredBanner,
                        updateTruthsScrollPosition,
                        requestCurrentFeedRefreshIfNeeded,
                        onRefreshSuggestedGroups,
                        onNewTruthsPillClicked,
                        onLoadMore,
                        onReplyIntent,
                        onLikeIntent,
                        onBookmarkIntent,
                        onUpvoteIntent,
                        onDownvoteIntent,
                        onVotePoll,
                        onMuteConversationIntent,
                        onNotInterestedInThisItemIntent,
                        onAdClickedIntent,
                        onFollowUserIntent,
                        onVisibleItemsChanged,
                        onJoinGroupIntent,
                        onLeaveGroupIntent,
                        onMarkAnnouncementSeenIntent,
                        setScrollToTop,
                    )
                }
            }
        }
    }
}

/**
 * Collects the view model's state itself rather than taking FeedState from TimelineTab. It
 * forwards avatar selection and deselection straight to the view model. The title and the action
 * target are chosen from whether the feed is a groups feed.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TimelineTabAvatarCarousel(
    feed: Feed,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: FeedViewModel,
    modifier: Modifier = Modifier,
) {
    val navigator = LocalNavigator.current
    // Each emission of uiState recomposes the carousel with the current avatars, selection and
    // avatar loading state.
    val uiState by viewModel.uiState.collectAsState()
    val title = if (feed.isGroups) {
        stringResource(R.string.carousel_title_groups)
    } else {
        stringResource(R.string.carousel_title_following)
    }
    AvatarCarousel(
        scrollBehavior,
        uiState.avatarsLoadingState,
        uiState.selectedAvatar,
        uiState.avatars,
        title,
        viewModel::onUnselectedAvatar,
        viewModel::onSelectedAvatar,
        {
            // Mirrors the empty-state action in TimelineTab, so both entry points lead to the same
            // screen for the same feed type.
            if (feed.isGroups) {
                navigator.navigate(GroupsDestination.Discover(), null)
            } else {
                navigator.navigate(SearchDestination.Suggestions, null)
            }
        },
        modifier,
        false,
    )
}

/**
 * Receives listState from TimelineTab's content slot and shares it between the scroll-to-top
 * effect, the back handler, the paging list and the load-more handler, so all four act on one
 * scroll position.
 */
@Composable
private fun TimelineTabWithContent(
    state: FeedState.State,
    listState: LazyListState,
    isVisible: Boolean,
    paddingValues: PaddingValues,
    isTabletLayout: Boolean,
    onShowDialog: (feed: Feed) -> Unit,
    onImageClicked: (media: Feed, index: Int, mediaList: List<String>, autoplay: Boolean) -> Unit,
    feed: Feed,
    onFeedSeen: (Feed) -> Unit,
    expandTopAppBar: suspend (animate: Boolean) -> Unit,
    adImpressionSource: AdImpressionSource,
    onNewTruthPillScrollDelta: (Float) -> Unit,
    sendAdImpression: (Feed, Boolean) -> Unit,
    showAdExpiredBanner: () -> Unit,
    updateTruthsScrollPosition: (index: Int, offset: Int) -> Unit,
    requestCurrentFeedRefreshIfNeeded: () -> Unit,
    onRefreshSuggestedGroups: () -> Unit,
    onNewTruthsPillClicked: (Feed) -> Unit,
    onLoadMore: (feedId: String) -> Unit,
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
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
    onMarkAnnouncementSeenIntent: (TruthIntent.MarkAnnouncementSeen) -> Unit,
    setScrollToTop: (scrollToTop: Boolean) -> Unit,
) {
    // Jump near the top, then animate the list and the app bar together.
    LaunchedEffect(state.scrollToTop, state.items.size) {
        // Restarts whenever the flag or the item count changes, cancelling any animation in
        // progress. If no scroll is requested, or the list is already at the top, it only clears
        // the flag. Example: flag true at item 40 means a jump to item 1, then a short animation
        // to 0 with the app bar expanding, then the flag is cleared.
        if (!state.scrollToTop || !listState.canScrollBackward) {
            setScrollToTop(false)
            return@LaunchedEffect
        }
        // Jumping first means the animation only ever covers one item, whatever the distance
        // scrolled.
        listState.scrollToItem(1)
        joinAll(
            launch { listState.animateScrollToItem(0) },
            launch { expandTopAppBar(true) },
        )
        setScrollToTop(false)
    }

    // Enabled only while this tab is selected and the list is scrolled away from the top. On back,
    // it asks whether the current feed should refresh.
    ScrollAwareBackHandler(
        state.isSelected && listState.canScrollBackward,
        { requestCurrentFeedRefreshIfNeeded() },
        0,
    )

    // Reports the vertical pre-scroll delta without consuming any of it.
    val nestedScrollConnection = remember {
        // Forwards each vertical delta before the list scrolls. Returning Offset.Zero leaves the
        // whole delta for the list.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                onNewTruthPillScrollDelta(available.y)
                return Offset.Zero
            }
        }
    }

    // The connection wraps only the list, so only scrolls of the list reach the pill callback.
    Box(Modifier.nestedScroll(nestedScrollConnection)) {
        TimelineTabPagingList(
            state.items,
            when {
                feed.isForYou -> TimelineType.FOR_YOU
                feed.isGroups -> TimelineType.GROUPS
                else -> TimelineType.FOLLOWING
            },
            paddingValues + PaddingValues(top = 8.dp),
            state.relationships.users,
            state.relationships.groups,
            listState,
            state.scrollAnchorId,
            onImageClicked,
            sendAdImpression,
            showAdExpiredBanner,
            isTabletLayout,
            onShowDialog,
            onRefreshSuggestedGroups,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            reverseLayout = false,
            horizontalPadding = LocalContentHorizontalPadding.current,
            adImpressionSource = adImpressionSource,
            isVisible = isVisible,
            mediaBaseUrl = FeedsConfig.instance.mediaBaseUrl(),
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
            updateTruthsScrollPosition = updateTruthsScrollPosition,
            onMarkAnnouncementSeenIntent = onMarkAnnouncementSeenIntent,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = paddingValues.calculateTopPadding() + 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The For You pill always shows a fixed text. Other feeds pick a plural form by
        // newTruthsCount and pass the count as its argument, e.g. 3 selects the form for 3 and
        // inserts "3".
        val pillText = if (feed.isForYou) {
            stringResource(R.string.new_truths_pill_for_you)
        } else {
            pluralStringResource(
                R.plurals.new_truths_count,
                state.newTruthsCount,
                state.newTruthsCount.toString(),
            )
        }
        // A click first reports the pill click, then marks the feed as seen; whether the pill
        // shows comes only from state.showNewTruthsPill.
        NewTruthsPill(
            pillText,
            {
                onNewTruthsPillClicked(feed)
                onFeedSeen(feed)
            },
            isVisible = state.showNewTruthsPill,
            avatarUrls = state.newTruthsAvatars,
        )
    }

    // Uses the same listState as the paging list and passes 3 to the handler. Each time it fires,
    // the next page is requested by feed id rather than by the Feed object.
    LoadMoreHandler(listState, 3) {
        onLoadMore(feed.id)
    }
}
