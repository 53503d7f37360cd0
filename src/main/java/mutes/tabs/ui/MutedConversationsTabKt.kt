/*
 * Renders the muted conversations as a paged timeline inside a pull-to-refresh box. Refreshing,
 * loading and empty flags are derived from the UI state's loading state and from the size of the
 * passed list. These flags, the shared empty-state and placeholder composables, and the content
 * are handed to layoutEmptyOrContent. The content builds a TimelineList from the list and the user
 * and group relationship maps in uiState, and forwards most intent callbacks unchanged; the
 * message, hashtag and mention callbacks do nothing. Loading more is driven by OnBottomReached,
 * which watches the same list state that the timeline scrolls.
 */
package mutes.tabs.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.chat.model.Identified
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ExperimentalMaterialApi
import app.chat.model.AdContext
import paging.OnBottomReached
import timeline.TimelineList
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.mutes.MutedConversationsUiState
import com.torletor.app.features.discover.layoutEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.common.components.basic.BoxWithRefresh

/**
 * Main layout for muted conversations list
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MutedConversationsTab(
    uiState: MutedConversationsUiState,
    mutedConversations: List<Identified>,
    paddingValues: PaddingValues,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onTruthImageClicked: (String, List<*>, Int, AdContext?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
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
    // Only the REFRESHING and LOADING values count; any other loading state leaves both flags
    // false, so BoxWithRefresh gets false for its indicator.
    val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
    val isLoading = uiState.loadingState == LoadingState.LOADING
    // Emptiness comes from the passed list, not from uiState; for example a REFRESHING state with
    // zero items still gives BoxWithRefresh false, because of the !isEmpty term.
    val isEmpty = mutedConversations.isEmpty()
    // The refresh indicator is only shown over an existing list
    BoxWithRefresh(
        (isRefreshing || isLoading) && !isEmpty,
        onRefresh,
        contentPadding = paddingValues,
    ) {
        layoutEmptyOrContent(
            isEmpty,
            MutedConversationsTabSingletons.emptyStateComposable,
            Modifier.fillMaxSize(),
            isLoading,
            MutedConversationsTabSingletons.placeholderComposable,
        ) {
            // Checks isEmpty again so that the scroll state, the timeline and the paging trigger
            // are only created when there are items.
            if (!isEmpty) {
                // Remembered across recompositions and shared with OnBottomReached, so paging
                // reacts to the same scroll position the timeline shows.
                val listState = rememberLazyListState()
                // Both relationship maps are read from uiState on every recomposition and passed
                // to the timeline unchanged.
                val relationships: Map<String, UserRelationship> = uiState.relationships.userRelationships
                val groupRelationships: Map<String, GroupRelationship> =
                    uiState.relationships.groupRelationships
                // onMediaClick is adapted to the caller's signature: it passes the item's id, and
                // an empty list whenever media is not a List, so onTruthImageClicked always
                // receives a list.
                TimelineList(
                    items = mutedConversations,
                    paddingValues = paddingValues,
                    userRelationships = relationships,
                    groupRelationships = groupRelationships,
                    listState = listState,
                    focusedStatusId = null,
                    onMediaClick = { truth, media, index, ad -> onTruthImageClicked(truth.id, media as? List<*> ?: emptyList<Any>(), index, ad) },
                    onVideoAdImpression = onVideoAdImpression,
                    onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                    isDarkTheme = isSystemInDarkTheme(),
                    onMessage = {},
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
                    onMentionClick = {},
                )
                // Calls onLoadMore when OnBottomReached fires for listState; it sits inside the
                // non-empty branch, so an empty list never requests more.
                OnBottomReached(listState, 3, onLoadMore)
            }
        }
    }
}
