package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.AdContext
import app.chat.model.Identified
import app.chat.model.MediaItem
import app.components.LocalIsItemVisible
import app.feed.items.FeedItemKind
import app.feed.items.GroupItemKind
import app.feed.items.HeaderSectionTitle
import app.feed.items.LiveContentCarouselItems
import app.feed.items.TruthStatusState
import app.navhost.NavHandler
import app.navigation.routes.UserProfileScreen
import app.presentation.FeedItemPresentation
import app.timeline.components.Announcement
import app.timeline.components.renderTruthStatus
import app.users.canSeeLiveContents
import app.video.player.VideoPlayerManager
import com.torletor.app.R
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.announcements.Announcement as AnnouncementModel
import com.torletor.core.data.models.ChannelGuideItem
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.LiveContent
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.timeline.intent.TruthIntent
import com.torletor.core.ui.timeline.presentation.TimelineType
import links.ExternalLinks

// The pieces the timeline's row renderers (TimelineItemRenderer, LazyTimelineItemRenderer) draw
// with that the first commit holds nowhere, written from their calls.

/** One row of the timeline: its item and the type it is drawn as. */
typealias FeedPresentation = FeedItemPresentation

val FeedPresentation.identified: Identified get() = state

typealias GroupId = String

/** The position of the row being drawn, for the pieces of a row that ask for it. */
val LocalItemIndex = compositionLocalOf { -1 }

/** The locals a row is drawn under: whether the row is counted as seen, and its index. */
object CompositionLocalDefaults {
    fun getLocalItemFlag() = LocalIsItemVisible

    fun getLocalItemIndex() = LocalItemIndex
}

/** An announcement of the server over the feed; [onClick] gets its id once it is seen. */
@Composable
fun AnnouncementContent(announcement: AnnouncementModel, onClick: (String) -> Unit) {
    Announcement(announcement, onSeen = onClick)
}

/**
 * A reply in a timeline (an ancestor or a descendant of a thread): the truth card, with the
 * replied-to line, opened by [onDetailAction].
 */
@Composable
fun renderReplyItem(
    truthData: TruthStatusState,
    feedItemType: FeedItemType,
    isHidden: Boolean,
    isFlagged: Boolean,
    isEditHistory: Boolean,
    adContext: AdContext,
    onMediaAction: (Identified, MediaItem, Boolean) -> Unit,
    onItemAction: (Identified, Boolean) -> Unit,
    onDetailAction: (Identified) -> Unit,
    onReplyAction: (Identified) -> Unit,
    onRevealAction: (Identified) -> Unit,
    onExpandAction: (Identified) -> Unit,
    onSensitiveAction: (Identified) -> Unit,
    onLinkAction: (String) -> Unit,
    onTruthAction: (TruthIntent) -> Unit,
    onEmptyAction: () -> Unit,
    context: String,
) {
    renderTruthStatus(
        item = truthData,
        feedItemType = feedItemType,
        isHidden = isHidden,
        isFlagged = isFlagged,
        isEditHistory = isEditHistory,
        adContext = adContext,
        onMediaAction = onMediaAction,
        isReply = true,
        onProfileAction = {},
        onItemAction = onItemAction,
        onEmptyAction = onEmptyAction,
        onCardAction = {},
        onDetailAction = onDetailAction,
        onReplyAction = onReplyAction,
        onRevealAction = onRevealAction,
        onExpandAction = onExpandAction,
        onSensitiveAction = onSensitiveAction,
        onLinkAction = onLinkAction,
        onTruthAction = onTruthAction,
        sourceId = context,
        timelineType = TimelineType.FOLLOWING,
    )
}

/** Left where a truth was taken out as "not interested": what it was about, and an undo. */
@Composable
fun NotInterestedFeedback(reason: FeedItemKind, statusId: String?, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(if (reason == GroupItemKind) R.string.status_overflow_not_interested_group else R.string.status_overflow_not_interested),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )
        TextButton(onClick = onClick) { Text(stringResource(R.string.infobar_undo)) }
    }
}

/** Whether the user may see the live content carousel: the account's "tv" feature, as the feed asks before fetching it. */
fun hasLiveContentAccess(user: TorleTorUser?): Boolean = user.canSeeLiveContents()

val LiveContentCarouselItems.items: List<LiveContent> get() = contents

fun VideoPlayerManager.openFullscreen(context: Context, content: LiveContent, pageSize: Int) {
    FullscreenVideoActivity.startLiveChannel(context, content.channelId)
}

fun Context.openLink(link: String) = ExternalLinks.openUrl(this, link)

/** The store page of the app (where Truth+ is offered). */
fun Context.openPlusStore() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.openPlusApp() = openPlusStore()

/** Plays a TV truth in the fullscreen player: its channel live, or else its video. */
class TvPlayerController {
    fun openPlayer(context: Context, item: TruthStatusState) {
        val tv = item.status.mediaAttachments.firstNotNullOfOrNull { it.tv }
        if (tv != null) return FullscreenVideoActivity.startLiveChannel(context, tv.channelId)
        item.video?.id?.let { videoId -> FullscreenVideoActivity.startActivity(context, videoId) }
    }
}

val LocalTvPlayerController = staticCompositionLocalOf { TvPlayerController() }

fun NavHandler.openAccount(item: TruthStatusState) {
    navigateTo(UserProfileScreen.UserProfileRoute(item.status.account.username), null)
}

/**
 * The channel guide's row (app.tv2.ChannelGuideExpandableRow) as the feed's renderer calls it:
 * expanded while [selected].
 */
@Composable
fun ChannelGuideExpandableRow(
    item: ChannelGuideItem,
    hasReminder: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onReminderClick: (ChannelGuideItem, Boolean) -> Unit,
) = app.tv2.ChannelGuideExpandableRow(item = item, reminderSet = hasReminder, isExpanded = selected, onRowClicked = onClick, onReminderClicked = onReminderClick)

/** The Truth+ banner of a feed; a tap opens where Truth+ is offered. */
@Composable
fun ActionBanner(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        stringResource(R.string.premium_get_started_title),
        style = MaterialTheme.typography.titleSmall,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}

/** A section's title in a list. */
@Composable
fun SectionHeader(title: String, subtitle: String?, delayMillis: Long, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}

val HeaderSectionTitle.title: String
    @Composable get() = stringResource(textId)

val HeaderSectionTitle.lightBackground: Color get() = lightBackgroundColor

val HeaderSectionTitle.darkBackground: Color get() = darkBackgroundColor

val HeaderSectionTitle.contentPadding: PaddingValues get() = paddingValues
