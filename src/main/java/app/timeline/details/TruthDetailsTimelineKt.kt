/*
 * Renders a post's detail thread as a lazy list: the main post, its ancestors and replies,
 * timeline-style posts, ads and TV cards, each drawn according to its presentation type, followed
 * by a footer. TruthDetailsContent holds the list-level state and effects and hands everything to
 * buildLazyColumn, which emits one keyed row per presentation and then the footer. Two
 * snapshotFlow collectors watch the list state. One writes the indices that are at least 25%
 * visible into a shared state map, which each row reads to provide LocalIsItemVisible. The other
 * is debounced; it reports items that are at least 75% visible and chooses the active video.
 * Saveable flags make the jump to the main post happen once and the jump to the first reply happen
 * only on a real change of sort.
 */
package app.timeline.details

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ads.AdItem
import components.LoadingIndicator
import app.components.LocalEventDispatcher
import app.components.LocalIsItemVisible
import app.components.LocalVideoPlaybackManager
import uievent.UiEvent
import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked as AdClickedIntent
import com.torletor.core.ui.timeline.intent.TruthIntent as TimelineIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.VisibleItemsChanged as VisibleItemsChangedIntent
import app.chat.model.AdContext as AdPlacement
import app.chat.model.VisibleFeedItem as ItemImpression
import links.ExternalLinks.openUrl
import locals.LocalNavigator
import app.padding.asPaddingValues
import app.padding.plus
import app.presentation.FeedItemPresentation
import app.navigation.routes.UserProfileScreen
import app.navigation.routes.TruthDetailsDestination
import scrollbar.verticalScrollbar
import app.scrolling.visibleItemsWithThreshold
import app.theme.TextSecondary
import app.theme.emptyStateText
import app.timelineitems.TimelineStatusItem
import app.tv2.TvStatusCard as TvStatusItem
import com.torletor.app.R
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.timeline.presentation.TimelineType
import app.feed.items.AdFeedItem as AdItemState
import com.torletor.core.ui.timeline.state.StatusSort
import app.feed.items.TruthStatusState
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Starting value for the one-shot scroll-to-detail flag; true means the jump to the main post has
 * not happened yet.
 */
private fun createTrueState(): MutableState<Boolean> = mutableStateOf(true)

/**
 * Holds the sort the list last reacted to, seeded with the sort in force when the screen opens.
 */
private fun createSortState(sort: StatusSort): MutableState<StatusSort?> = mutableStateOf(sort)

/**
 * Builds the LazyColumn key, which must be unique among rows. Only the prefix up to and including
 * this index is counted, so the first occurrence of an id keeps the bare id and every later one is
 * suffixed with its own index.
 */
private fun presentationKey(
    presentations: List<FeedItemPresentation>,
    index: Int,
    presentation: FeedItemPresentation
): Any {
    val baseKey = presentation.state.id
    // The same item may appear more than once; later occurrences get the index appended
    val isDuplicate = presentations.take(index + 1)
        .count { it.state.id == baseKey } > 1

    // Example: ids [a, b, a] give keys a, b and a_2. At index 2 the prefix [a, b, a] holds two
    // a's, so that row gets the suffix.
    return if (isDuplicate) "${baseKey}_$index" else baseKey
}

/**
 * Footer placed after every presentation, with a minimum height of 60% of the window, so the list
 * always has room below its last row.
 */
@Composable
private fun FooterItem(
    bottomPadding: Dp,
    presentations: List<FeedItemPresentation>
) {
    // containerSize is in pixels, and dividing by the system density gives dp. For example, 2400
    // px at density 3.0 is 800 dp, which sets a minimum footer height of 480 dp.
    val screenHeight = (LocalWindowInfo.current.containerSize.height /
        Resources.getSystem().displayMetrics.density).toInt()
    val footerModifier = Modifier.fillMaxWidth()
        .heightIn(min = (screenHeight * 0.6).dp)
        .then(if (bottomPadding == 0.dp) Modifier.padding(top = 6.dp, bottom = 16.dp) else Modifier)

    Box(modifier = footerModifier, contentAlignment = Alignment.Center) {
        // When any Descendant or DescendantReply row exists, the footer shows a loading indicator;
        // otherwise it shows the "no replies yet" text.
        val hasThreadEntries = presentations.any {
            it.type in listOf(FeedItemType.Descendant, FeedItemType.DescendantReply)
        }
        if (hasThreadEntries) {
            LoadingIndicator(
                Modifier.align(Alignment.TopCenter).padding(vertical = 32.dp).fillMaxWidth()
            )
        } else {
            Text(
                text = stringResource(R.string.no_replies_yet),
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
                color = TextSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.emptyStateText
            )
        }
    }
}

/**
 * Emits the rows. contentType is the presentation type, so Compose reuses a row's composition only
 * for another row of the same type. Each branch casts state to the class its type implies, so the
 * caller must pair them: a mismatch throws ClassCastException.
 */
@Suppress("LongMethod", "LongParameterList")
private fun LazyListScope.buildLazyColumn(
    presentations: List<FeedItemPresentation>,
    adScopeKey: String,
    adImpressionSource: AdImpressionSource?,
    nomadMediaImpressionTracking: MutableMap<Int, Boolean>,
    userRelationships: Map<String, UserRelationship>,
    descendantsLoadingState: LoadingState,
    isMediaVisible: Boolean,
    onImageClicked: (String, List<MediaAttachment>, Int, AdPlacement) -> Unit,
    onVideoAdImpression: (String, AdPlacement) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    shouldShowBlacklistedPostToggle: Boolean,
    onShowDialog: (TimelineIntent) -> Unit,
    onReplyIntent: (TimelineIntent) -> Unit,
    onLikeIntent: (TimelineIntent) -> Unit,
    onBookmarkIntent: (TimelineIntent) -> Unit,
    onUpvoteIntent: (TimelineIntent) -> Unit,
    onDownvoteIntent: (TimelineIntent) -> Unit,
    onFollowUserIntent: (TimelineIntent) -> Unit,
    onVotePoll: (TimelineIntent) -> Unit,
    onHidePostClicked: ((TimelineIntent) -> Unit)?,
    shouldReportBlindingPost: Boolean,
    onMuteConversationIntent: (TimelineIntent) -> Unit,
    onAdClickedIntent: (TimelineIntent) -> Unit,
    bottomPadding: Dp
) {
    itemsIndexed(
        items = presentations,
        key = { index, presentation -> presentationKey(presentations, index, presentation) },
        contentType = { _, presentation -> presentation.type }
    ) { index, presentation ->
        val navigator = LocalNavigator.current
        val itemState = presentation.state
        // Reads this row's entry in the map that the 25% collector fills. derivedStateOf makes the
        // row react only when its own entry changes, and an absent entry counts as not visible.
        val isVisible = remember { derivedStateOf { nomadMediaImpressionTracking[index] == true } }
        // Built again only when the scope key, the index or the source changes; a null source
        // falls back to DETAILS.
        val adPlacement = remember(adScopeKey, index, adImpressionSource) {
            AdPlacement(adScopeKey, index, adImpressionSource ?: AdImpressionSource.DETAILS)
        }
        // Every composable inside the row reads this row's visibility through LocalIsItemVisible.
        CompositionLocalProvider(LocalIsItemVisible provides isVisible.value) {
            when (presentation.type) {
                FeedItemType.TruthDetail -> {
                    val statusState = itemState as TruthStatusState
                    val relationship = userRelationships[statusState.status.account.id]
                    // Both the first load and a refresh count as loading replies for the main
                    // post.
                    val isLoadingDescendants = descendantsLoadingState == LoadingState.LOADING ||
                        descendantsLoadingState == LoadingState.REFRESHING
                    val hasDescendants = presentations.any {
                        it.type in listOf(FeedItemType.Descendant, FeedItemType.DescendantReply)
                    }
                    TruthDetailItem(
                        statusState,
                        relationship,
                        isMediaVisible,
                        adPlacement,
                        { status, media, mediaIndex -> onImageClicked(status, media, mediaIndex, adPlacement) },
                        true,
                        onVideoAdImpression,
                        onShowAdExpiredBannerError,
                        shouldShowBlacklistedPostToggle,
                        onShowDialog,
                        isLoadingDescendants,
                        hasDescendants,
                        onReplyIntent,
                        onLikeIntent,
                        onBookmarkIntent,
                        onUpvoteIntent,
                        onDownvoteIntent,
                        onFollowUserIntent,
                        onVotePoll
                    )
                }

                FeedItemType.Ancestor,
                FeedItemType.DescendantReply,
                FeedItemType.Descendant -> {
                    val statusState = itemState as TruthStatusState
                    // Thread rows are given this screen's own route.
                    val screenRoute = TruthDetailsDestination.route
                    ThreadStatusItem(
                        statusState,
                        presentation.type,
                        shouldShowBlacklistedPostToggle,
                        isMediaVisible,
                        false,
                        adPlacement,
                        onImageClicked = { status, media, mediaIndex ->
                            onImageClicked(status, media, mediaIndex, adPlacement)
                        },
                        onVideoAdImpression = onVideoAdImpression,
                        onReplyIntent = onReplyIntent,
                        onLikeIntent = onLikeIntent,
                        onBookmarkIntent = onBookmarkIntent,
                        onUpvoteIntent = onUpvoteIntent,
                        onDownvoteIntent = onDownvoteIntent,
                        onFollowUserIntent = onFollowUserIntent,
                        onVotePoll = onVotePoll,
                        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                        screenRoute = screenRoute,
                        onHidePostClicked = onHidePostClicked
                    )
                }

                FeedItemType.RecommendedTruth,
                FeedItemType.Timeline,
                FeedItemType.OnlyTruths,
                FeedItemType.OnlyReplies,
                FeedItemType.MediaOnly,
                FeedItemType.NativeAd,
                FeedItemType.Likes,
                FeedItemType.GroupTruths,
                FeedItemType.MutedConversation,
                FeedItemType.EditHistoryMainTruth,
                FeedItemType.EditHistoryTruth -> {
                    val statusState = itemState as TruthStatusState
                    // Timeline-style rows on this screen always use TimelineType.FOLLOWING,
                    // whatever feed they came from.
                    val timelineType = TimelineType.FOLLOWING
                    val screenRoute = TruthDetailsDestination.route
                    TimelineStatusItem(
                        statusState,
                        presentation.type,
                        shouldShowBlacklistedPostToggle,
                        isMediaVisible,
                        false,
                        adPlacement,
                        { status, media, mediaIndex -> onImageClicked(status, media, mediaIndex, adPlacement) },
                        shouldReportBlindingPost,
                        onShowDialog,
                        onVideoAdImpression,
                        onShowAdExpiredBannerError,
                        onMuteConversationIntent,
                        onReplyIntent,
                        onLikeIntent,
                        onBookmarkIntent,
                        onUpvoteIntent,
                        onDownvoteIntent,
                        onFollowUserIntent,
                        onVotePoll,
                        screenRoute,
                        timelineType,
                        onHidePostClicked
                    )
                }

                // A profile carousel takes a keyed slot in the list but draws nothing.
                FeedItemType.ProfileCarousel -> {}

                FeedItemType.NonNativeAd -> {
                    val adState = itemState as AdItemState
                    val ad = adState.ad
                    val card = ad.card
                    // Width divided by height as a float. For example, a 1200×628 card gives about
                    // 1.91. A zero height gives Infinity, or NaN when the width is also zero.
                    val aspectRatio = remember(card.width, card.height) {
                        ad.card.width.toFloat() / ad.card.height
                    }
                    AdItem(
                        ad,
                        aspectRatio = aspectRatio,
                        onClick = { onAdClickedIntent(AdClickedIntent(adState)) }
                    )
                    val context = LocalContext.current
                    val openLinkRequested = adState.openLinkRequested.value
                    // Keyed on the flag's value. Setting openLinkRequested to true restarts this
                    // effect, which opens the card URL and resets the flag. That reset restarts
                    // the effect again, and the check on the live value then skips it.
                    LaunchedEffect(openLinkRequested) {
                        if (adState.openLinkRequested.value) {
                            openUrl(context, adState.ad.card.url)
                            adState.openLinkRequested.value = false
                        }
                    }
                }

                // The TV card opens fullscreen playback only when the status has a video id. Its
                // last argument is true for every row except the final presentation.
                FeedItemType.TV -> {
                    val statusState = itemState as TruthStatusState
                    val context = LocalContext.current
                    TvStatusItem(
                        itemState,
                        {
                            statusState.video?.id?.let { videoId ->
                                FullscreenVideoActivity.startActivity(context, videoId)
                            }
                        },
                        { navigator.navigateTo(UserProfileScreen.UserProfileRoute(statusState.status.account.username), null) },
                        index != presentations.lastIndex
                    )
                }

                // These types produce an empty row on this screen.
                FeedItemType.TruthPlusBanner,
                FeedItemType.Announcement,
                FeedItemType.NotInterestedInThisUndo,
                FeedItemType.ChannelGuideItem,
                FeedItemType.OnlyBookmarked,
                FeedItemType.Undefined,
                FeedItemType.GroupCarousel,
                FeedItemType.LiveShowsCarousel,
                FeedItemType.HeaderSectionTitle,
                FeedItemType.Alert,
                FeedItemType.BasicStatus -> {}
            }
        }
    }
    // The footer is one extra item, so its list index equals presentations.size. That is why both
    // visibility collectors drop any index above presentations.lastIndex.
    item { FooterItem(bottomPadding, presentations) }
}

/**
 * Owns the list's shared state: the visibility map, the scroll-to-detail flag and the last sort.
 * It starts the scroll and visibility effects, then delegates row building to buildLazyColumn. The
 * effects keyed on presentations restart whenever a new list instance arrives.
 */
@OptIn(FlowPreview::class)
@Composable
@Suppress("LongMethod", "MaxLineLength")
fun TruthDetailsContent(
    presentations: List<FeedItemPresentation>,
    descendantsLoadingState: LoadingState,
    paddingValues: PaddingValues,
    userRelationships: Map<String, UserRelationship>,
    listState: LazyListState,
    currentSort: StatusSort,
    adScopeKey: String,
    onImageClicked: (String, List<MediaAttachment>, Int, AdPlacement) -> Unit,
    shouldShowBlacklistedPostToggle: Boolean,
    onShowDialog: (TimelineIntent) -> Unit,
    onMuteConversationIntent: (TimelineIntent) -> Unit,
    onReplyIntent: (TimelineIntent) -> Unit,
    onLikeIntent: (TimelineIntent) -> Unit,
    onBookmarkIntent: (TimelineIntent) -> Unit,
    onUpvoteIntent: (TimelineIntent) -> Unit,
    onDownvoteIntent: (TimelineIntent) -> Unit,
    onAdClickedIntent: (TimelineIntent) -> Unit,
    onFollowUserIntent: (TimelineIntent) -> Unit,
    onVisibleItemsChanged: (TimelineIntent) -> Unit,
    onVotePoll: (TimelineIntent) -> Unit,
    onVideoAdImpression: (String, AdPlacement) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(10.dp),
    shouldReportBlindingPost: Boolean = false,
    isMediaVisible: Boolean = true,
    bottomPadding: Dp = 0.dp,
    adImpressionSource: AdImpressionSource? = AdImpressionSource.DETAILS,
    onHidePostClicked: ((TimelineIntent) -> Unit)? = null
) {
    val videoPlaybackManager = LocalVideoPlaybackManager.current
    val eventDispatcher = LocalEventDispatcher.current
    // Index-to-true map of rows that are at least 25% visible. It is cleared and refilled on each
    // change, so absence means not visible.
    val nomadMediaImpressionTracking = remember { mutableStateMapOf<Int, Boolean>() }
    // Saved with rememberSaveable, so a restored screen does not jump to the main post a second
    // time.
    val shouldScrollToDetail = rememberSaveable { createTrueState() }
    // Starts as the sort the thread opens with, so only a later change of sort counts as one (from
    // null, the first draw counted as a change and jumped past the truth to its first reply).
    val lastSort = rememberSaveable { createSortState(currentSort) }

    LaunchedEffect(Unit) {
        // Dispatched once each time this composable enters composition.
        eventDispatcher.dispatch(UiEvent(10))
    }

    // When the sort changes, jump to the first reply
    LaunchedEffect(currentSort) {
        // Example: the screen opens with sort X, so lastSort is X and nothing happens. When the
        // user picks Y, lastSort becomes Y and the list scrolls.
        if (currentSort != lastSort.value) {
            lastSort.value = currentSort
            val firstDescendantIndex = presentations.indexOfFirst {
                it.type in listOf(FeedItemType.Descendant, FeedItemType.DescendantReply)
            }
            if (firstDescendantIndex >= 0) {
                // The negative offset is in pixels. It leaves the first reply 164 px below the top
                // edge, so part of the content above it stays in view. When there are no replies,
                // nothing scrolls.
                listState.animateScrollToItem(firstDescendantIndex, -164)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().testTag("truth_timeline")) {
        // Scroll to the main truth once, the first time it is in the list
        LaunchedEffect(presentations) {
            val detailIndex = presentations.indexOfFirst { it.type == FeedItemType.TruthDetail }
            // The flag is cleared before the suspending scroll. If this effect restarts because a
            // new list arrives, the jump is never repeated, even if the scroll was cancelled.
            if (shouldScrollToDetail.value && detailIndex >= 0) {
                shouldScrollToDetail.value = false
                // Places the main post 12 px below the top of the list.
                listState.scrollToItem(detailIndex, -12)
            }
        }

        LazyColumn(
            modifier = modifier.verticalScrollbar(listState).fillMaxSize().testTag("main_feed"),
            state = listState,
            contentPadding = (paddingValues + PaddingValues(top = 8.dp, bottom = bottomPadding)).asPaddingValues(),
            verticalArrangement = verticalArrangement
        ) {
            buildLazyColumn(
                presentations,
                adScopeKey,
                adImpressionSource,
                nomadMediaImpressionTracking,
                userRelationships,
                descendantsLoadingState,
                isMediaVisible,
                onImageClicked,
                onVideoAdImpression,
                onShowAdExpiredBannerError,
                shouldShowBlacklistedPostToggle,
                onShowDialog,
                onReplyIntent,
                onLikeIntent,
                onBookmarkIntent,
                onUpvoteIntent,
                onDownvoteIntent,
                onFollowUserIntent,
                onVotePoll,
                onHidePostClicked,
                shouldReportBlindingPost,
                onMuteConversationIntent,
                onAdClickedIntent,
                bottomPadding
            )
        }

        // Records which item indices are at least 25% visible
        LaunchedEffect(presentations) {
            // distinctUntilChanged skips identical index lists, so the map is cleared and refilled
            // only when the set of visible rows actually changes.
            snapshotFlow {
                listState.visibleItemsWithThreshold(25.0f)
                    .filter { it.index <= presentations.lastIndex }
                    .map { it.index }
            }
                .distinctUntilChanged()
                .collect { visibleIndices ->
                    nomadMediaImpressionTracking.clear()
                    visibleIndices.forEach { nomadMediaImpressionTracking[it] = true }
                }
        }

        // Reports items that are at least 75% visible and picks the video to play
        LaunchedEffect(presentations) {
            snapshotFlow {
                // Pairs each index with its presentation. The 250 ms debounce means only a set
                // that stays unchanged for that long after scrolling is reported.
                listState.visibleItemsWithThreshold(75.0f)
                    .filter { it.index <= presentations.lastIndex }
                    .map { it.index to presentations[it.index] }
            }
                .distinctUntilChanged()
                .debounce(250L)
                .collect { visibleItems ->
                    val visibleStates = visibleItems.map { it.second.state }
                    // Picks the first visible status that has a video, skipping TV cards, and
                    // hands its list index to the playback manager. When no visible row has a
                    // video, the active index is left as it was.
                    val firstVideoItem = visibleItems.firstOrNull { (_, visiblePresentation) ->
                        val visibleState = visiblePresentation.state
                        visibleState is TruthStatusState &&
                            visiblePresentation.type != FeedItemType.TV &&
                            visibleState.hasVideo
                    }
                    if (firstVideoItem != null) {
                        videoPlaybackManager.setActiveVideoIndex(firstVideoItem.first)
                    }
                    // Each impression's position is found by reference (===) in presentations. If
                    // the same state object appears twice, its first position is the one reported.
                    onVisibleItemsChanged(
                        VisibleItemsChangedIntent(
                            visibleStates.map { visibleState ->
                                ItemImpression(
                                    visibleState,
                                    presentations.indexOfFirst { it.state === visibleState },
                                    adImpressionSource ?: AdImpressionSource.DETAILS
                                )
                            }
                        )
                    )
                }
        }
    }
}
