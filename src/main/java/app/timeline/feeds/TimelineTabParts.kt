@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.timeline.feeds

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.Identified
import app.feed.items.AnnouncementItem
import app.feed.items.TruthStatusState
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.GroupsGraph
import app.navigation.routes.DiscoverRoute
import app.navigation.routes.StatusOverflowRoute
import app.navigation.routes.TruthDetailsDestination
import app.feed.FeedPresentation
import app.feed.items.HeaderSectionTitle
import app.feed.items.SuggestedGroupsGroupCarouselItem
import app.feed.items.SuggestedGroupsItem
import app.feed.items.LiveContentCarouselItems
import app.feed.items.NotInterestedInThisFeedItem
import app.feed.items.AdFeedItem as AdItemState
import app.feed.LazyTimelineItemRenderer
import androidx.compose.ui.platform.LocalContext
import com.torletor.core.data.models.FeedItemType
import locals.LocalVideoManager
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.ui.state.RelationshipState
import buildinfo.AppBuildInfo
import carousel.CarouselAvatar
import com.torletor.app.R
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.feeds.Feed
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType
import kotlinx.coroutines.flow.distinctUntilChanged
import locals.LocalNavHandler

// The pieces the timeline tab (TimelineTab.kt) and its effect draw with, written from their calls.

/** The feed's state under the names the timeline tab reads it by. */
val FeedState.items: List<Identified> get() = feedItems
val FeedState.avatars: List<CarouselAvatar> get() = carouselAvatars
val FeedState.avatarsLoadingState: LoadingState get() = carouselLoadingState
val RelationshipState.users: Map<String, UserRelationship> get() = userRelationships
val RelationshipState.groups: Map<String, GroupRelationship> get() = groupRelationships

/** The carousel's taps, as the tab's carousel hands them to the feed's view model. */
fun FeedViewModel.onSelectedAvatar(avatar: CarouselAvatar) = selectAvatar(avatar)

fun FeedViewModel.onUnselectedAvatar() = updateAvatarCarousel()

/** Sets where the ad impressions of the tab come from (the feed itself, or a carousel's selection). */
internal fun setImpressionSource(
    state: androidx.compose.runtime.MutableState<AdImpressionSource>,
    source: AdImpressionSource,
) {
    state.value = source
}

/** The collapsing part above the feeds, which a fresh load brings back into view. */
@OptIn(ExperimentalMaterial3Api::class)
class AppBarState(private val state: TopAppBarState?) {
    fun setCollapsed(collapsed: Boolean) {
        state ?: return
        state.heightOffset = if (collapsed) state.heightOffsetLimit else 0f
    }
}

val LocalAppBarState = staticCompositionLocalOf { AppBarState(null) }

/** The horizontal padding of the feed's rows (wider on a tablet's centred column). */
val LocalContentHorizontalPadding = compositionLocalOf { 0.dp }

/** The server the feed's media are served from. */
class FeedsConfig(private val buildInfo: AppBuildInfo) {
    fun mediaBaseUrl(): String = buildInfo.baseUrl

    companion object {
        val instance: FeedsConfig by lazy { FeedsConfig(AppBuildInfo()) }
    }
}

/** Where the empty feeds' calls to action lead: the groups to discover, the accounts to follow. */
object GroupsDestination {
    fun Discover() = GroupsGraph.SuggestedGroups.SuggestedGroupsRoute()
}

internal object SearchDestination {
    val Suggestions get() = DiscoverRoute.DiscoverHomeRoute
}

@Composable
fun isTabletLayout(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

// The app's theme's background (Material 3's own scheme is not the app's: it has no theme here, so
// its default tinted background showed behind the feed and the link cards' white title rows).
@Composable
fun timelineBackgroundColor(): Color = app.theme2.AppTheme.colors.background

/**
 * Back while the list is scrolled away from its top runs [onBack] (the tab scrolls up or reloads)
 * instead of leaving; presses closer than [minIntervalMillis] to the last handled one are ignored.
 */
@Composable
fun ScrollAwareBackHandler(enabled: Boolean, onBack: () -> Unit, minIntervalMillis: Int) {
    val last = remember { longArrayOf(0L) }
    BackHandler(enabled) {
        val now = System.currentTimeMillis()
        if (now - last[0] >= minIntervalMillis) {
            last[0] = now
            onBack()
        }
    }
}

@Composable
fun TimelineMessageText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
}

/** The feed could not load: a retry. */
@Composable
fun TimelineErrorView(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(onClick = onRetry) { Text(stringResource(R.string.feed_load_failed_retry), textAlign = TextAlign.Center) }
    }
}

/**
 * The avatars of the accounts (or groups) of a feed with something new, under [title]: a tap on
 * one shows only its truths in the feed, a tap on the selected one (shown first) shows the whole
 * feed again, and [onDiscover] leads to more to follow. It scrolls away with the feed's list
 * ([scrollBehavior]). Nothing shows while it loads or when it has no avatars.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvatarCarousel(
    scrollBehavior: TopAppBarScrollBehavior,
    loadingState: LoadingState,
    selectedAvatar: CarouselAvatar?,
    avatars: List<CarouselAvatar>,
    title: String,
    onUnselectedAvatar: () -> Unit,
    onSelectedAvatar: (CarouselAvatar) -> Unit,
    onDiscover: () -> Unit,
    modifier: Modifier = Modifier,
    isGroupProfile: Boolean,
) {
    val shown = listOfNotNull(selectedAvatar) + avatars.filter { it.getKey() != selectedAvatar?.getKey() }
    AnimatedVisibility(loadingState != LoadingState.LOADING && shown.isNotEmpty(), modifier) {
        Column(
            Modifier
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    scrollBehavior.state.heightOffsetLimit = -placeable.height.toFloat()
                    val height = (placeable.height + scrollBehavior.state.heightOffset).toInt().coerceAtLeast(0)
                    layout(placeable.width, height) { placeable.place(0, height - placeable.height) }
                }
                .testTag("avatar_carousel"),
        ) {
            if (!isGroupProfile) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    TextButton(onClick = onDiscover) { Text(stringResource(R.string.carousel_discover)) }
                }
            }
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(shown, key = { it.getKey() }) { avatar ->
                    val selected = avatar.getKey() == selectedAvatar?.getKey()
                    Column(
                        Modifier
                            .width(64.dp)
                            .clickable { if (selected) onUnselectedAvatar() else onSelectedAvatar(avatar) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        val ring = when {
                            selected -> MaterialTheme.colorScheme.primary
                            !avatar.isSelected() -> MaterialTheme.colorScheme.tertiary
                            else -> Color.Transparent
                        }
                        Avatar(avatar.getValue(), AvatarSize.Large, Modifier.border(2.dp, ring, CircleShape).padding(3.dp))
                        Text(
                            avatar.displayName,
                            style = MaterialTheme.typography.labelSmall,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The feed's items in [listState]: its announcements, then one truth card per truth in the feed's
 * order. A card opens its thread, its ReTruth action the retruth sheet and its menu the truth's
 * menu for [timelineType] (opened from [sourceAnalyticsScreenName]); its other actions go to the
 * intents given. [onTruthOpened] hears of each truth opened. The list reports where it is scrolled to
 * ([updateTruthsScrollPosition]).
 */
@Composable
fun TimelineTabPagingList(
    items: List<Identified>,
    timelineType: TimelineType,
    contentPadding: PaddingValues,
    userRelationships: Map<String, UserRelationship> = emptyMap(),
    groupRelationships: Map<String, GroupRelationship> = emptyMap(),
    listState: LazyListState,
    scrollAnchorId: String? = null,
    onImageClicked: (media: Feed, index: Int, mediaList: List<String>, autoplay: Boolean) -> Unit = { _, _, _, _ -> },
    sendAdImpression: (Feed, Boolean) -> Unit = { _, _ -> },
    showAdExpiredBanner: () -> Unit = {},
    isTabletLayout: Boolean = false,
    onShowDialog: (feed: Feed) -> Unit = {},
    onRefreshSuggestedGroups: () -> Unit = {},
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    reverseLayout: Boolean = false,
    horizontalPadding: Dp = 0.dp,
    adImpressionSource: AdImpressionSource,
    isVisible: Boolean = true,
    mediaBaseUrl: String = "",
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onVotePoll: (TruthIntent.VotePoll) -> Unit,
    onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit = {},
    onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit = {},
    onAdClickedIntent: (TruthIntent.AdClicked) -> Unit = {},
    onFollowUserIntent: (TruthIntent.Follow) -> Unit = {},
    onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit = {},
    onJoinGroupIntent: (String) -> Unit = {},
    onLeaveGroupIntent: (String) -> Unit = {},
    updateTruthsScrollPosition: (index: Int, offset: Int) -> Unit = { _, _ -> },
    onMarkAnnouncementSeenIntent: (TruthIntent.MarkAnnouncementSeen) -> Unit = {},
    modifier: Modifier = Modifier,
    sourceAnalyticsScreenName: String = "timeline_screen",
    onTruthOpened: (TruthStatusState) -> Unit = {},
) {
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    val videoPlayerManager = LocalVideoManager.current
    // The announcements first, then the feed's rows in its order, each drawn as the type of its row.
    val presentations = remember(items) {
        items.filterIsInstance<AnnouncementItem>().map { FeedPresentation(it, FeedItemType.Announcement) } +
            items.mapNotNull { item ->
                when (item) {
                    // A TV truth (a channel's programme) is drawn as the live TV card.
                    is TruthStatusState -> FeedPresentation(item, if (item.status.mediaAttachments.any { it.type == TruthMediaType.TV }) FeedItemType.TV else FeedItemType.Timeline)
                    is NotInterestedInThisFeedItem -> FeedPresentation(item, FeedItemType.NotInterestedInThisUndo)
                    is AdItemState -> FeedPresentation(item, FeedItemType.NonNativeAd)
                    is HeaderSectionTitle -> FeedPresentation(item, FeedItemType.HeaderSectionTitle)
                    // The suggested groups the feed put among its truths, as a group carousel whose
                    // "See all" opens every suggested group.
                    is SuggestedGroupsItem -> FeedPresentation(item.toGroupCarousel(navHandler), FeedItemType.GroupCarousel)
                    // The channels on air now, as the live content carousel.
                    is LiveContentCarouselItems -> FeedPresentation(item, FeedItemType.LiveShowsCarousel)
                    else -> null
                }
            }
    }
    val onScroll = rememberUpdatedState(updateTruthsScrollPosition)
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .distinctUntilChanged()
            .collect { (index, offset) -> onScroll.value(index, offset) }
    }
    val onTruthIntent: (Any?) -> Unit = { intent ->
        when (intent) {
            is TruthIntent.Reply -> onReplyIntent(intent)
            is TruthIntent.Like -> onLikeIntent(intent)
            is TruthIntent.Bookmark -> onBookmarkIntent(intent)
            is TruthIntent.Upvote -> onUpvoteIntent(intent)
            is TruthIntent.Downvote -> onDownvoteIntent(intent)
            is TruthIntent.VotePoll -> onVotePoll(intent)
            is TruthIntent.MuteConversation -> onMuteConversationIntent(intent)
            is TruthIntent.Follow -> onFollowUserIntent(intent)
            is TruthIntent.VisibleItemsChanged -> onVisibleItemsChanged(intent)
            else -> {}
        }
    }
    val renderer = LazyTimelineItemRenderer(
        presentations, timelineType.name, adImpressionSource, HashMap(),
        { id -> onMarkAnnouncementSeenIntent(TruthIntent.MarkAnnouncementSeen(id as String)) },
        false, false,
        { _, _, _, _ -> },
        { shown, _ ->
            val truth = shown as TruthStatusState
            navHandler.navigate(
                StatusOverflowRoute.StatusOverflowInstance(
                    truth.id,
                    sourceAnalyticsScreenName,
                    (truth.reblog ?: truth).status.mediaAttachments.firstOrNull { it.type == TruthMediaType.Image }?.url,
                    timelineType,
                ),
                null,
            )
        },
        { shown ->
            (shown as? TruthStatusState)?.let(onTruthOpened)
            navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute((shown as Identified).id), null)
        },
        {}, {},
        { shown -> navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute((shown as Identified).id), null) },
        {}, {},
        onTruthIntent,
        {},
        { choice ->
            val (status, reason) = choice as Pair<com.torletor.core.data.models.TruthStatus, app.feed.items.FeedItemKind>
            onNotInterestedInThisItemIntent(TruthIntent.NotInterestedInThisItem(status.id, reason, true, status.group?.id, status.account.id))
        },
        false, {}, {}, timelineType.name, timelineType, groupRelationships, onRefreshSuggestedGroups,
        { id -> onJoinGroupIntent(id as String) }, { id -> onLeaveGroupIntent(id as String) }, { _, _ -> }, { _, _ -> },
        context, videoPlayerManager,
        { ad -> onAdClickedIntent(TruthIntent.AdClicked(ad as Identified)) },
        presentations, null, emptyMap(), {}, { _, _ -> },
    )
    LazyColumn(
        modifier = modifier.fillMaxSize().testTag("feed_list"),
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
    ) {
        items(presentations.size, key = { index -> presentations[index].state.tag }) { index ->
            renderer.renderItem(this, index)
        }
    }
}

/** The suggested groups a list put among its truths, as the group carousel whose "See all" opens every suggested group. */
fun SuggestedGroupsItem.toGroupCarousel(navHandler: app.navhost.NavHandler) = SuggestedGroupsGroupCarouselItem(
    groups = groups,
    carouselTitleResId = R.string.group_suggested_title,
    isLoading = isLoading,
    showDivider = showDivider,
    uniqueKey = uniqueKey,
    onViewAll = { navHandler.navigate(GroupsGraph.SuggestedGroups.SuggestedGroupsRoute(), null) },
)
