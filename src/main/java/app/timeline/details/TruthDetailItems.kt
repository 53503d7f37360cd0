package app.timeline.details

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.chat.model.AdContext
import app.feed.items.TruthStatusState
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.TruthDetailsDestination
import app.timeline.components.renderTruthStatus
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.timeline.intent.TruthIntent
import locals.LocalNavigator

// The thread list's rows, written from their caller (TruthDetailsContent): its own truth through
// the first commit's TruthDetail, the others through the feed's truth card.

/**
 * The thread's own truth: the first commit's TruthDetail (header with the Follow button, the
 * content, the quoted truth, its counts over the button bar, then the replies' sort row while it
 * has replies and the loading bar while they load). A vote, a follow and a picture become the
 * list's intents and media call.
 */
@Composable
internal fun TruthDetailItem(
    status: TruthStatusState,
    relationship: UserRelationship?,
    isMediaVisible: Boolean,
    adContext: AdContext,
    onImageClicked: (String, List<MediaAttachment>, Int) -> Unit,
    isExpanded: Boolean,
    onVideoAdImpression: (String, AdContext) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    shouldShowBlacklistedPostToggle: Boolean,
    onShowDialog: (TruthIntent) -> Unit,
    isLoadingDescendants: Boolean,
    hasDescendants: Boolean,
    onReplyIntent: (TruthIntent) -> Unit,
    onLikeIntent: (TruthIntent) -> Unit,
    onBookmarkIntent: (TruthIntent) -> Unit,
    onUpvoteIntent: (TruthIntent) -> Unit,
    onDownvoteIntent: (TruthIntent) -> Unit,
    onFollowUserIntent: (TruthIntent) -> Unit,
    onVotePoll: (TruthIntent) -> Unit,
) {
    Box(Modifier.testTag("focused_" + status.id)) {
        TruthDetail(
            status,
            relationship,
            true,
            adContext,
            { _, index, shown -> onImageClicked(shown.id, shown.status.mediaAttachments, index) },
            isExpanded,
            { video, ad -> onVideoAdImpression(video.id, ad) },
            onShowAdExpiredBannerError,
            isSensitive = !isMediaVisible,
            isLoading = isLoadingDescendants,
            showSort = hasDescendants,
            onReplyIntent = onReplyIntent,
            onLikeIntent = onLikeIntent,
            onBookmarkIntent = onBookmarkIntent,
            onUpvoteIntent = onUpvoteIntent,
            onDownvoteIntent = onDownvoteIntent,
            onFollowIntent = { user -> onFollowUserIntent(TruthIntent.Follow(user.id, true)) },
            onVotePoll = { choices ->
                val shown = status.reblog ?: status
                shown.pollState?.let { poll -> onVotePoll(TruthIntent.VotePoll(poll, choices, shown.id)) }
            },
        )
    }
}

/**
 * A truth of the thread above or below its own: the feed's truth card; a tap opens its thread,
 * its retruth count the retruth sheet.
 */
@Composable
internal fun ThreadStatusItem(
    status: TruthStatusState,
    type: FeedItemType,
    shouldShowBlacklistedPostToggle: Boolean,
    isMediaVisible: Boolean,
    isExpanded: Boolean,
    adContext: AdContext,
    onImageClicked: (String, List<MediaAttachment>, Int) -> Unit,
    onVideoAdImpression: (String, AdContext) -> Unit,
    onReplyIntent: (TruthIntent) -> Unit,
    onLikeIntent: (TruthIntent) -> Unit,
    onBookmarkIntent: (TruthIntent) -> Unit,
    onUpvoteIntent: (TruthIntent) -> Unit,
    onDownvoteIntent: (TruthIntent) -> Unit,
    onFollowUserIntent: (TruthIntent) -> Unit,
    onVotePoll: (TruthIntent) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    screenRoute: String,
    onHidePostClicked: ((TruthIntent) -> Unit)?,
) {
    val navigator = LocalNavigator.current
    val tag = if (type == FeedItemType.Ancestor) "ancestor_" else "reply_row_"
    Box(Modifier.testTag(tag + status.id)) {
        renderTruthStatus(
            status,
            { truth -> navigator.navigateTo(TruthDetailsDestination.TruthDetailsRoute(truth.id), null) },
            onReplyIntent, onLikeIntent, onBookmarkIntent, onUpvoteIntent, onDownvoteIntent,
            { truth -> navigator.navigateTo(DravatiaMenuSheet.DravatiaMenuSheetRoute(truth.id), null) },
            onVotePoll,
            null,
        )
    }
}

/**
 * The window's size in pixels, as the thread list's footer reads it (the Compose of this build has
 * no WindowInfo.containerSize): the display's.
 */
internal val androidx.compose.ui.platform.WindowInfo.containerSize: androidx.compose.ui.unit.IntSize
    get() = android.content.res.Resources.getSystem().displayMetrics.let {
        androidx.compose.ui.unit.IntSize(it.widthPixels, it.heightPixels)
    }
