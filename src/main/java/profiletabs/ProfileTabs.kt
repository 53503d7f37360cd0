package profiletabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.chat.model.Identified
import app.feed.items.TruthStatusState
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.ScrollingVideoRoute
import app.profile.ProfileMediaTabGrid
import app.navigation.routes.StatusOverflowRoute
import app.navigation.routes.TruthDetailsDestination
import app.preferences.PreferencesManager
import app.profile.LikesState
import app.profile.MediaState
import app.profile.RepliesState
import app.profile.TruthsTabState
import app.timeline.feeds.TruthStatusRow
import app.ui.state.RelationshipState
import com.torletor.app.features.profile.tabs.UserProfileTabType
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.ui.timeline.presentation.TimelineType
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType
import feed.Ad
import feed.PollVote
import feed.Status
import locals.LocalNavHandler
import viewer.MediaOrigin

/** A tab of the profile's pager: its title, whether it shows a badge, and which tab it is. */
data class ProfileTab(val title: String, val hasBadge: Boolean, val type: UserProfileTabType)

/** The account's truths (pinned first), newest first, paged as the list nears its end. */
@Composable
fun TruthsTab(
    uiState: TruthsTabState,
    relationshipsState: RelationshipState,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    isOwnProfile: Boolean,
    lastRefreshTime: Long,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (Pair<String, String>) -> Unit,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onBookmarkIntent: (Status) -> Unit,
    onUpvoteIntent: (Status) -> Unit,
    onDownvoteIntent: (Status) -> Unit,
    onVotePoll: (PollVote) -> Unit,
    onMuteConversationIntent: (Status) -> Unit,
    onNotInterestedInThisItemIntent: (Status) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
    onFollowUserIntent: (TruthBasicUser) -> Unit,
    onVisibleItemsChanged: (List<String>) -> Unit,
    onVideoAdImpression: (Ad, Long) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onScrollPositionChanged: (Int, Int) -> Unit,
) = StatusTab(
    UserProfileTabType.TRUTHS, uiState.loadingState, uiState.truths, paddingValues,
    if (isOwnProfile) R.string.profile_no_truths_own else R.string.profile_no_truths,
    onLoadMore, onTryAgain, onReplyIntent, onLikeIntent, onVisibleItemsChanged, onScrollPositionChanged,
    onBookmarkIntent = onBookmarkIntent, onVotePoll = onVotePoll,
)

/** The account's replies, newest first. */
@Composable
fun RepliesTab(
    uiState: RepliesState,
    relationshipsState: RelationshipState,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    isOwnProfile: Boolean,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (Pair<String, String>) -> Unit,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
    onVideoAdImpression: (Ad, Long) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onBookmarkIntent: (Status) -> Unit,
    onUpvoteIntent: (Status) -> Unit,
    onDownvoteIntent: (Status) -> Unit,
    onVotePoll: (PollVote) -> Unit,
    onMuteConversationIntent: (Status) -> Unit,
    onNotInterestedInThisItemIntent: (Status) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
    onFollowUserIntent: (TruthBasicUser) -> Unit,
    onVisibleItemsChanged: (List<String>) -> Unit,
) = StatusTab(
    UserProfileTabType.REPLIES, uiState.loadingState, uiState.replies, paddingValues,
    R.string.profile_no_replies, onLoadMore, onTryAgain, onReplyIntent, onLikeIntent, onVisibleItemsChanged,
    onBookmarkIntent = onBookmarkIntent, onVotePoll = onVotePoll,
)

/**
 * The account's truths with media, in the first commit's grid (ProfileMediaTabGrid): a picture opens
 * the viewer; a video opens the scrolling video feed of the account's media at that truth.
 */
@Composable
fun MediaTab(
    uiState: MediaState,
    paddingValues: PaddingValues,
    isOwnProfile: Boolean,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onImageClicked: (String, List<MediaAttachment>, Int) -> Unit,
    onShowAltDescription: (String) -> Unit,
    onOpenStatus: (String, String) -> Unit,
) {
    val navHandler = LocalNavHandler.current
    val truths = uiState.media.filterIsInstance<TruthStatusState>()
    val tabModifier = Modifier.fillMaxSize().testTag("profile_tab_" + UserProfileTabType.MEDIA.name.lowercase())
    when {
        uiState.loadingState == LoadingState.LOADING && truths.isEmpty() -> Box(tabModifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        uiState.loadingState == LoadingState.FAILED && truths.isEmpty() -> Box(tabModifier, contentAlignment = Alignment.Center) {
            TextButton(onClick = onTryAgain) { Text(stringResource(R.string.profile_try_again)) }
        }
        truths.isEmpty() -> Box(tabModifier.padding(24.dp), contentAlignment = Alignment.TopCenter) {
            Text(stringResource(R.string.profile_no_media))
        }
        else -> Box(tabModifier) {
            val gridState = rememberLazyGridState()
            ProfileMediaTabGrid(
                uiState.media,
                paddingValues,
                gridState,
                { statusId, media ->
                    val truth = truths.firstOrNull { it.status.id == statusId }
                    if (truth != null && media.first().type == TruthMediaType.Video) {
                        navHandler.navigate(ScrollingVideoRoute.profileMediaRoute(truth.status.account.id, statusId), null)
                    } else {
                        onImageClicked(statusId, media, 0)
                    }
                },
                onShowAltDescription,
                onOpenStatus,
            )
            val nearEnd by remember {
                derivedStateOf {
                    val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    last >= gridState.layoutInfo.totalItemsCount - 4
                }
            }
            LaunchedEffect(nearEnd, truths.size) { if (nearEnd) onLoadMore() }
        }
    }
}

/** The truths the signed-in user liked (only on one's own profile). */
@Composable
fun LikesTab(
    uiState: LikesState,
    relationshipsState: RelationshipState,
    paddingValues: PaddingValues,
    preferencesManager: PreferencesManager,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onShowDialog: (Pair<String, String>) -> Unit,
    onImageClicked: (String, List<MediaAttachment>, Int, MediaOrigin?) -> Unit,
    onVideoAdImpression: (Ad, Long) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onBookmarkIntent: (Status) -> Unit,
    onUpvoteIntent: (Status) -> Unit,
    onDownvoteIntent: (Status) -> Unit,
    onVotePoll: (PollVote) -> Unit,
    onMuteConversationIntent: (Status) -> Unit,
    onNotInterestedInThisItemIntent: (Status) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
    onFollowUserIntent: (TruthBasicUser) -> Unit,
    onVisibleItemsChanged: (List<String>) -> Unit,
) = StatusTab(
    UserProfileTabType.LIKES, uiState.loadingState, uiState.likes, paddingValues,
    R.string.profile_no_likes, onLoadMore, onTryAgain, onReplyIntent, onLikeIntent, onVisibleItemsChanged,
    onBookmarkIntent = onBookmarkIntent, onVotePoll = onVotePoll,
)

/**
 * One tab's list: a spinner while its first page loads, a retry on failure, its empty message, or
 * the truths (through the timeline's truth row); the next page is asked for near the end.
 */
@Composable
private fun StatusTab(
    type: UserProfileTabType,
    loadingState: LoadingState,
    items: List<Identified>,
    paddingValues: PaddingValues,
    emptyTextRes: Int,
    onLoadMore: () -> Unit,
    onTryAgain: () -> Unit,
    onReplyIntent: (Status) -> Unit,
    onLikeIntent: (Status) -> Unit,
    onVisibleItemsChanged: (List<String>) -> Unit,
    onScrollPositionChanged: (Int, Int) -> Unit = { _, _ -> },
    onTruthClicked: ((TruthStatusState) -> Unit)? = null,
    onBookmarkIntent: ((Status) -> Unit)? = null,
    onVotePoll: ((PollVote) -> Unit)? = null,
) {
    val navHandler = LocalNavHandler.current
    val truths = items.filterIsInstance<TruthStatusState>()
    val tabModifier = Modifier.fillMaxSize().testTag("profile_tab_" + type.name.lowercase())
    when {
        loadingState == LoadingState.LOADING && truths.isEmpty() -> Box(tabModifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        loadingState == LoadingState.FAILED && truths.isEmpty() -> Box(tabModifier, contentAlignment = Alignment.Center) {
            TextButton(onClick = onTryAgain) { Text(stringResource(R.string.profile_try_again)) }
        }
        truths.isEmpty() -> Box(tabModifier.padding(24.dp), contentAlignment = Alignment.TopCenter) {
            Text(stringResource(emptyTextRes))
        }
        else -> {
            val listState = rememberLazyListState()
            val nearEnd by remember {
                derivedStateOf {
                    val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    last >= listState.layoutInfo.totalItemsCount - 3
                }
            }
            LaunchedEffect(nearEnd, truths.size) { if (nearEnd) onLoadMore() }
            LaunchedEffect(listState.firstVisibleItemIndex) {
                onScrollPositionChanged(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
            }
            LazyColumn(tabModifier, state = listState, contentPadding = paddingValues) {
                items(truths, key = { it.tag }) { truth ->
                    TruthStatusRow(
                        truth,
                        onTruthClicked ?: { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.status.id)) },
                        { onLikeIntent(truth.reblog ?: truth) },
                        { onReplyIntent(truth.reblog ?: truth) },
                        onBookmarkIntent?.let { bookmark -> { bookmark(truth.reblog ?: truth) } },
                        { navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute(it.id), null) },
                        onVotePoll,
                        // The truth's menu, as the timeline's rows open it.
                        { navHandler.navigate(StatusOverflowRoute.StatusOverflowInstance(it.id, "profile_screen", timelineType = TimelineType.PROFILE), null) },
                    )
                    HorizontalDivider(Modifier.fillMaxWidth())
                }
            }
        }
    }
}
