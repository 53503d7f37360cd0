package app.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.chat.model.AdContext
import app.chat.model.Identified
import androidx.compose.runtime.remember
import app.feed.items.SuggestedGroupsItem
import app.feed.items.TruthStatusState
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.StatusOverflowRoute
import app.navigation.routes.TruthDetailsDestination
import app.timeline.components.renderTruthStatus
import app.timeline.feeds.toGroupCarousel
import app.ui.support.drawGroupCarousel
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType
import locals.LocalNavHandler

/**
 * A list of truths (a hashtag's or the trending ones) in [listState]: one truth card per truth in the
 * list's order, tapping a card opens the truth, its ReTruth action the retruth sheet; the row's
 * like, reply, bookmark and poll actions go to the given intents, with a [timelineType] its menu opens the truth's menu.
 * Suggested groups put among the truths are drawn as the feed's group carousel (its "See all" opens every
 * suggested group; joining and leaving go to [onJoinGroupIntent] and [onLeaveGroupIntent]).
 */
@Composable
fun List<Identified>.hashTagFeed(
    paddingValues: PaddingValues,
    userRelationships: Map<String, UserRelationship>,
    groupRelationships: Map<String, GroupRelationship>,
    listState: LazyListState,
    adsImpressionScope: String,
    onOpenMedia: (String, List<MediaAttachment>, Int, AdContext?) -> Unit,
    onSendAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBanner: () -> Unit,
    isLargeScreen: Boolean,
    onShowDialog: (Pair<Int, Int>?) -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    currentRoute: String,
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
    onHashtagClicked: (String) -> Unit,
    onMentionClicked: (String) -> Unit,
    timelineType: TimelineType? = null,
    onJoinGroupIntent: (String) -> Unit = {},
    onLeaveGroupIntent: (String) -> Unit = {},
) {
    val navHandler = LocalNavHandler.current
    val rows = remember(this) {
        mapNotNull { item ->
            when (item) {
                is TruthStatusState -> item
                is SuggestedGroupsItem -> item.toGroupCarousel(navHandler)
                else -> null
            }
        }
    }
    LazyColumn(
        Modifier.fillMaxSize().testTag("hashtag_feed"),
        state = listState,
        contentPadding = paddingValues,
        verticalArrangement = verticalArrangement,
    ) {
        items(rows, key = { it.tag }) { truth ->
            if (truth !is TruthStatusState) {
                drawGroupCarousel(truth, groupRelationships, {}, navHandler, onJoinGroupIntent, onLeaveGroupIntent, { _, _ -> })
                return@items
            }
            // The timeline's truth card (its pictures, counts and action bar).
            renderTruthStatus(
                truth,
                onDetailAction = { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.id), null) },
                onReplyIntent = onReplyIntent,
                onLikeIntent = onLikeIntent,
                onBookmarkIntent = onBookmarkIntent,
                onUpvoteIntent = onUpvoteIntent,
                onDownvoteIntent = onDownvoteIntent,
                onReTruthClicked = { navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute(it.id), null) },
                onVotePoll = onVotePoll,
                // The truth's menu, as the timeline's rows open it (the menu's route needs the timeline's type).
                onMoreClicked = timelineType?.let { type -> { truth: TruthStatusState -> navHandler.navigate(StatusOverflowRoute.StatusOverflowInstance(truth.id, currentRoute, timelineType = type), null) } },
            )
        }
    }
}
