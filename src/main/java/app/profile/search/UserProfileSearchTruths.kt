package app.profile.search

import app.ui.state.RelationshipState
import app.navigation.routes.UserProfileSearchScreen
import app.feed.UserDetailsTruths
import app.preferences2.rememberLoadSensitiveMedia
import app.theme2.GrayPalette
import app.theme2.titleBold
import app.chat.model.Identified
import app.lazy.LocalAppState
import app.lazy.StandardGenericError
import app.ui.basic.primaryEmptyState
import app.compose.ui.OnBottomReached
import app.compose.ui.addPaddingValues
import app.support2.LocalIsLoading
import app.colors.themedColor
import app.R
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.DeserializedImage
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.timeline.presentation.ContentActionDialog
import com.torletor.core.ui.timeline.presentation.ProfileTabType
import com.torletor.core.ui.timeline.presentation.VisibleTruthInfo
import com.torletor.core.ui.timeline.presentation.VotePollIntent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Shows truth search results for a user profile under pull-to-refresh, switching between the
 * error, empty and list states. Every interaction callback goes straight through to
 * UserDetailsTruths, with isSearchResult set and the PROFILE ad impression source. Most intent
 * callbacks take a Long, while the group join and leave callbacks take a String.
 */
@Composable
fun renderContent(isLoading: Boolean, isRefreshing: Boolean,  isEmpty: Boolean, hasError: Boolean, adScopeKey: String, relationshipsUiState: RelationshipState, truths: List<Identified>,   paddingValues: PaddingValues, onLoadMore: () -> Unit, onTryAgain: () -> Unit, onShowDialog: (ContentActionDialog) -> Unit, onImageClicked: (truthId: Long, imageIndex: Int, images: List<DeserializedImage>, heightToWidthRatio: Float) -> Unit, onVideoAdImpression:(Long, Boolean) -> Unit,onShowAdExpiredBannerError: () -> Unit, onRefresh: () -> Unit, onReplyIntent: (Long) -> Unit, onLikeIntent: (Long) -> Unit, onBookmarkIntent: (Long) -> Unit, onUpvoteIntent: (Long) -> Unit, onDownvoteIntent: (Long) -> Unit, onVotePoll: (VotePollIntent) -> Unit, onMuteConversationIntent: (Long) -> Unit, onNotInterestedInThisItemIntent: (Long) -> Unit, onAdClickedIntent: (Long) -> Unit, onFollowUserIntent: (Long) -> Unit, onVisibleItemsChanged: (List<VisibleTruthInfo>) -> Unit,   onJoinGroupIntent:(String) -> Unit, onLeaveGroupIntent: (String) -> Unit)
{
    // The same paddingValues go to the refresh box, to the empty state, and to the list with 16 dp
    // more at the top. The error state ignores them and uses fixed 24/44/24 dp padding instead.
    BoxWithRefresh(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        paddingValues = paddingValues,
    ) {
        // Exposes the loading flag to the nested content
        CompositionLocalProvider(LocalIsLoading provides isLoading) {
            // loadingContent is empty, so a loading state draws nothing here, and the flag reaches
            // the list only through LocalIsLoading. The fade-out takes 90 ms and the fade-in waits
            // 90 ms before running for 220 ms, so the old state is gone before the new one appears
            // and the swap ends at 310 ms. The list state is remembered inside this lambda, so the
            // scroll position resets whenever this branch leaves composition. fetchMore is false
            // while truths is empty, so paging is not requested before there is a first result.
            // OnBottomReached calls onLoadMore with a buffer of 3.
            UiStateOrContent(
                isEmpty = isEmpty,
                hasError = hasError,
                renderErrorState = {
                    StandardGenericError(
                        modifier = Modifier.padding(
                            start = 24.dp, top = 44.dp, end = 24.dp
                        ),
                        onTryAgain = onTryAgain,
                    )
                },
                renderEmptyState = {
                    primaryEmptyState(
                        modifier = Modifier.padding(paddingValues),
                        header = stringResource(id = R.string.search_truths_empty_title),
                        description = stringResource(id = R.string.search_truths_empty_description),
                        headerStyle = MaterialTheme.typography.titleBold.copy(
                            color = themedColor(
                                GrayPalette.gray200, GrayPalette.gray300
                            )
                        ),
                        spacing = 8.dp,
                    )
                },
                loadingContent = {},
                transitionSpec = {
                    fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                            fadeOut(animationSpec = tween(90))
                },
                renderContent = {
                    val listState = rememberLazyListState()

                    UserDetailsTruths(
                        truthsList = truths,
                        profileTabType = ProfileTabType.TRUTHS,
                        paddingValues = paddingValues.addPaddingValues(
                            PaddingValues(
                                top = 16.dp
                            )
                        ),
                        userRelationships = relationshipsUiState.userRelationships,
                        groupRelationships = relationshipsUiState.groupRelationships,
                        listState = listState,
                        adScopeKey = adScopeKey,
                        onImageClicked = onImageClicked,
                        onVideoAdImpression = onVideoAdImpression,
                        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                        loadSensitiveMedia = rememberLoadSensitiveMedia(),
                        onShowDialog = onShowDialog,
                        isSearchResult = true,
                        isForeground = LocalAppState.current.isForeground,
                        adImpressionSource = AdImpressionSource.PROFILE,
                        fetchMore = truths.isNotEmpty(),
                        analyticsEventsSource =UserProfileSearchScreen.routeSuffix(),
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
                        onLeaveGroupIntent =onLeaveGroupIntent ,
                    )
                    listState.OnBottomReached(buffer = 3, onLoadMore = onLoadMore)
                },
            )
        }
    }
}
