/*
 * Shows search results by reusing the hashtag feed renderer, which keeps only truths and
 * suggested-group items from the list and draws each truth as a timeline truth card. The search's
 * source string serves as both the ad impression scope and the current route. The layout is always
 * treated as not large-screen, and hashtag and mention taps do nothing here. The intent callbacks
 * and the join and leave callbacks are forwarded unchanged.
 */
package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.chat.model.AdContext
import app.chat.model.Identified
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * The truths a search found, as a feed: each opens its thread, the like, reply, bookmark and poll
 * actions go to the given intents.
 */
@Composable
fun renderSearchFeed(
    truths: List<Identified>,
    contentPadding: PaddingValues,
    userRelationships: Map<String, UserRelationship>,
    groupRelationships: Map<String, GroupRelationship>,
    verticalArrangement: Arrangement.Vertical,
    source: String,
    listState: LazyListState,
    onImageClicked: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onShowDialog: (Pair<*, *>) -> Unit,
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
) {
    // No timelineType is passed, so it stays null and hashTagFeed gives each card a null
    // onMoreClicked; no overflow menu route is built for search results. The dialog callback is
    // adapted: a null pair from hashTagFeed is dropped here, while a pair such as (1, 2) reaches
    // onShowDialog as it is.
    truths.hashTagFeed(
        paddingValues = contentPadding,
        userRelationships = userRelationships,
        groupRelationships = groupRelationships,
        listState = listState,
        adsImpressionScope = source,
        onOpenMedia = onImageClicked,
        onSendAdImpression = onVideoAdImpression,
        onShowAdExpiredBanner = onShowAdExpiredBannerError,
        isLargeScreen = false,
        onShowDialog = { message -> message?.let(onShowDialog) },
        verticalArrangement = verticalArrangement,
        currentRoute = source,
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
        onHashtagClicked = {},
        onMentionClicked = {},
    )
}
