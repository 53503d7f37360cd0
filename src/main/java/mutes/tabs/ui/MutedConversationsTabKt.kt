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
import app.compose.ui.OnBottomReached
import app.config.FeedConfig
import app.dialog.ConversationDialog
import app.feed.BookmarksFeed
import app.mutes.MutedConversationsUiState
import app.preferences2.rememberLoadSensitiveMedia
import com.torletor.app.features.discover.layoutEmptyOrContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.common.components.basic.BoxWithRefresh

/**
 * Main layout for muted conversations list
 */
@Composable
fun MutedConversationsTab(
    uiState: MutedConversationsUiState,
    mutedConversations: List<Identified>,
    paddingValues: PaddingValues,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onImageClicked: (ImageToPreview, Identifiable, Content, Int) -> Unit,
    onVideoAdImpression: (Ad, Identifiable?) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onReplyIntent: (Conversation) -> Unit,
    onLikeIntent: (Conversation) -> Unit,
    onBookmarkIntent: (Conversation) -> Unit,
    onUpvoteIntent: (Conversation) -> Unit,
    onDownvoteIntent: (Conversation) -> Unit,
    onVotePoll: (Conversation) -> Unit,
    onMuteConversationIntent: (Conversation) -> Unit,
    onNotInterestedInThisItemIntent: (Ad) -> Unit,
    onAdClickedIntent: (Ad) -> Unit,
    onFollowUserIntent: (User) -> Unit,
    onVisibleItemsChanged: (ImmutableCollection<@JvmWildcard String>) -> Unit,
) {
    // Only exact matches set these flags; any other loading state leaves both false. With an empty
    // list, even REFRESHING or LOADING shows no refresh indicator.
    val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
    val isLoading = uiState.loadingState == LoadingState.LOADING
    val isEmpty = mutedConversations.isEmpty()
    // The refresh indicator is only shown over an existing list
    BoxWithRefresh(
        (isRefreshing || isLoading) && !isEmpty,
        onRefresh,
        paddingValues = paddingValues,
    ) {
        layoutEmptyOrContent(
            isEmpty,
            MutedConversationsTabSingletons.emptyStateComposable,
            Modifier.fillMaxSize(),
            isLoading,
            MutedConversationsTabSingletons.placeholderComposable,
        ) {
            // Keeps the dialog, feed and paging trigger out of composition while there are no
            // items, even if this content lambda runs.
            if (!isEmpty) {
                // Holds the long-pressed item for the dialog, and dismissing resets it to null. It
                // is remembered inside this branch, so it is dropped whenever the list empties.
                var selectedItem by remember { mutableStateOf<Pair<*, *>?>(null) }
                ConversationDialog.genericFromResourcePair({ selectedItem = null }, selectedItem)

                // This state is shared with OnBottomReached below, so bottom detection follows the
                // scroll position of the feed actually shown. Like selectedItem, it resets if the
                // list empties and refills.
                val listState = rememberLazyListState()
                val relationships: Map<String, UserRelationship> = uiState.relationships.userRelationships
                val groupRelationships: Map<String, GroupRelationship> =
                    uiState.relationships.groupRelationships
                val scopeKey = uiState.adScopeKey
                val loadMedia = rememberLoadSensitiveMedia()
                val placeholderPrefix = FeedConfig.placeholderPrefix()
                BookmarksFeed(
                    conversations = mutedConversations,
                    paddingValues = paddingValues,
                    relationships = relationships,
                    groupRelationships = groupRelationships,
                    listState = listState,
                    scopeKey = scopeKey,
                    onImageClicked = onImageClicked,
                    onVideoAdImpression = onVideoAdImpression,
                    onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                    loadMedia = loadMedia,
                    onLongClick = { selectedItem = it },
                    placeholderPrefix = placeholderPrefix,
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
                    shareContent = {},
                    shareReply = {},
                )
                // onLoadMore can only fire while the list has items, because this call sits inside
                // the non-empty branch.
                OnBottomReached(listState, 3, onLoadMore)
            }
        }
    }
}
