package app.profile.search

import app.ui.state.RelationshipState
import app.navigation.routes.UserProfileSearchScreen
import app.feed.hashTagFeed
import app.chat.model.AdContext
import app.chat.model.Identified
import app.lazy.StandardGenericError
import app.ui.basic.primaryEmptyState
import app.compose.ui.OnBottomReached
import app.compose.ui.addPaddingValues
import app.support2.LocalIsLoading
import app.R
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.timeline.intent.TruthIntent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Shows truth search results for a user profile under pull-to-refresh, switching between the
 * error, empty and list states. Every interaction callback goes straight through to the
 * timeline's list (hashTagFeed); the group join and leave callbacks take a String.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderContent(isLoading: Boolean, isRefreshing: Boolean,  isEmpty: Boolean, hasError: Boolean, adScopeKey: String, relationshipsUiState: RelationshipState, truths: List<Identified>,   paddingValues: PaddingValues, onLoadMore: () -> Unit, onTryAgain: () -> Unit, onShowDialog: (Pair<Int, Int>?) -> Unit, onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit, onVideoAdImpression:(AdContext, String) -> Unit,onShowAdExpiredBannerError: () -> Unit, onRefresh: () -> Unit, onReplyIntent: (TruthIntent.Reply) -> Unit, onLikeIntent: (TruthIntent.Like) -> Unit, onBookmarkIntent: (TruthIntent.Bookmark) -> Unit, onUpvoteIntent: (TruthIntent.Upvote) -> Unit, onDownvoteIntent: (TruthIntent.Downvote) -> Unit, onVotePoll: (TruthIntent.VotePoll) -> Unit, onMuteConversationIntent: (TruthIntent.MuteConversation) -> Unit, onNotInterestedInThisItemIntent: (TruthIntent.NotInterestedInThisItem) -> Unit, onAdClickedIntent: (TruthIntent.AdClicked) -> Unit, onFollowUserIntent: (TruthIntent.Follow) -> Unit, onVisibleItemsChanged: (TruthIntent.VisibleItemsChanged) -> Unit,   onJoinGroupIntent:(String) -> Unit, onLeaveGroupIntent: (String) -> Unit)
{
    // The same paddingValues go to the refresh box, to the empty state, and to the list with 16 dp
    // more at the top. The error state ignores them and uses fixed 24/44/24 dp padding instead.
    BoxWithRefresh(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        contentPadding = paddingValues,
    ) {
        // Exposes the loading flag to the nested content
        CompositionLocalProvider(LocalIsLoading provides isLoading) {
            // loadingContent is empty, so a loading state draws nothing here, and the flag reaches
            // the list only through LocalIsLoading. The fade-out takes 90 ms and the fade-in waits
            // 90 ms before running for 220 ms, so the old state is gone before the new one appears
            // and the swap ends at 310 ms. The list state is remembered inside this lambda, so the
            // scroll position resets whenever this branch leaves composition.
            // OnBottomReached calls onLoadMore with a buffer of 3.
            UiStateOrContent(
                isEmpty = isEmpty,
                isError = hasError,
                errorState = {
                    StandardGenericError(
                        modifier = Modifier.padding(
                            start = 24.dp, top = 44.dp, end = 24.dp
                        ),
                        onRetry = onTryAgain,
                    )
                },
                emptyState = {
                    primaryEmptyState(
                        modifier = Modifier.padding(paddingValues),
                        title = stringResource(id = R.string.search_truths_empty_title),
                        body = stringResource(id = R.string.search_truths_empty_description),
                    )
                },
                loadingState = {},
                transitionSpec = {
                    fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                            fadeOut(animationSpec = tween(90))
                },
                content = {
                    val listState = rememberLazyListState()

                    truths.hashTagFeed(
                        paddingValues = paddingValues.addPaddingValues(
                            PaddingValues(
                                top = 16.dp
                            )
                        ),
                        userRelationships = relationshipsUiState.userRelationships,
                        groupRelationships = relationshipsUiState.groupRelationships,
                        listState = listState,
                        adsImpressionScope = adScopeKey,
                        onOpenMedia = onImageClicked,
                        onSendAdImpression = onVideoAdImpression,
                        onShowAdExpiredBanner = onShowAdExpiredBannerError,
                        isLargeScreen = false,
                        onShowDialog = onShowDialog,
                        currentRoute = UserProfileSearchScreen.routeSuffix,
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
                        onHashtagClicked = {},
                        onMentionClicked = {},
                    )
                    listState.OnBottomReached(buffer = 3, loadMore = onLoadMore)
                },
            )
        }
    }
}
