package app.timelineitems

import androidx.compose.runtime.Composable
import app.feed.items.TruthStatusState
import app.chat.model.AdContext as AdPlacement
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.TruthDetailsDestination
import app.timeline.components.renderTruthStatus
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType
import locals.LocalNavigator

/**
 * A truth of a timeline drawn in a list that is not its timeline (the thread list's rows of the
 * timeline types), written from its caller: the feed's truth card (renderTruthStatus); a tap opens
 * its thread, its retruth count the retruth sheet.
 */
@Composable
fun TimelineStatusItem(
    status: TruthStatusState,
    type: FeedItemType,
    shouldShowBlacklistedPostToggle: Boolean,
    isMediaVisible: Boolean,
    isExpanded: Boolean,
    adPlacement: AdPlacement,
    onImageClicked: (String, List<MediaAttachment>, Int) -> Unit,
    shouldReportBlindingPost: Boolean,
    onShowDialog: (TruthIntent) -> Unit,
    onVideoAdImpression: (String, AdPlacement) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    onMuteConversationIntent: (TruthIntent) -> Unit,
    onReplyIntent: (TruthIntent) -> Unit,
    onLikeIntent: (TruthIntent) -> Unit,
    onBookmarkIntent: (TruthIntent) -> Unit,
    onUpvoteIntent: (TruthIntent) -> Unit,
    onDownvoteIntent: (TruthIntent) -> Unit,
    onFollowUserIntent: (TruthIntent) -> Unit,
    onVotePoll: (TruthIntent) -> Unit,
    screenRoute: String,
    timelineType: TimelineType,
    onHidePostClicked: ((TruthIntent) -> Unit)?,
) {
    val navigator = LocalNavigator.current
    renderTruthStatus(
        status,
        { truth -> navigator.navigateTo(TruthDetailsDestination.TruthDetailsRoute(truth.id), null) },
        onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent,
        { truth -> navigator.navigateTo(DravatiaMenuSheet.DravatiaMenuSheetRoute(truth.id), null) },
        onVotePoll,
        null,
    )
}
