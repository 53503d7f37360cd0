/*
 * Renders one feed row in Compose by switching on the ordinal of presentation.type, casting item
 * to the model that branch expects and handing the constructor's callbacks to the matching row
 * composable. The renderer keeps no state of its own, so every branch reads only constructor
 * values and composition locals. Ad rows also launch effects that track impressions while visible.
 * TV rows use index and items to decide whether to draw a divider.
 */
package app.feed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.ui.AdView
import app.feed.items.AnnouncementItem
import app.timeline.components.renderTruthStatus
import app.tv2.TvStatusCard
import app.ui.support.drawGroupCarousel
import app.video.player.VideoPlayerManager
import app.navigation.routes.TruthDetailsDestination
import app.compose.textfield.liveContentCarousel
import com.torletor.core.data.models.ChannelGuideItem
import com.torletor.core.data.models.FeedItemType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.presentation.TimelineType
import app.feed.items.TruthStatusState
import app.feed.items.LiveContentCarouselItems
import app.feed.items.HeaderSectionTitle
import app.feed.items.NotInterestedInThisFeedItem
import app.feed.items.FeedItemKind as NotInterestedReason
import com.torletor.core.data.models.TruthStatus
import app.feed.items.AdFeedItem as AdItemState
import app.chat.model.AdContext
import app.chat.model.Identified
import locals.LocalAppInstanceManager
import app.ui.locals.LocalCurrentUser
import app.theme2.adaptiveColor
import app.chat.model.MediaItem
import com.torletor.core.ui.timeline.intent.TruthIntent
import app.navhost.NavHandler

/**
 * Holds everything one row needs; each cast in render assumes item is the model for
 * presentation.type, so a mismatched pair fails with ClassCastException when composed.
 */
class TimelineItemRenderer(
    private val presentation: FeedPresentation,
    private val item: Identified,
    private val onAnnouncementId: (String) -> Unit,
    private val isHidden: Boolean,
    private val isFlagged: Boolean,
    private val adContext: AdContext,
    private val statusMediaCallback: (Identified, MediaItem, Boolean, AdContext) -> Unit,
    private val onItemAction: (Identified, Boolean) -> Unit,
    private val onDetailAction: (Identified) -> Unit,
    private val onReplyAction: (Identified) -> Unit,
    private val onRevealAction: (Identified) -> Unit,
    private val onExpandAction: (Identified) -> Unit,
    private val onSensitiveAction: (Identified) -> Unit,
    private val onLinkAction: (String) -> Unit,
    private val onTruthAction: (TruthIntent) -> Unit,
    private val onEmptyAction: () -> Unit,
    private val onNotInterested: (Pair<TruthStatus, NotInterestedReason>) -> Unit,
    private val isReply: Boolean,
    private val onProfileAction: (Identified) -> Unit,
    private val onCardAction: (Identified) -> Unit,
    private val sourceId: String,
    private val timelineType: TimelineType,
    private val groupRelationships: Map<String, GroupRelationship>,
    private val onCarouselAction: () -> Unit,
    private val navHandler: NavHandler,
    private val onGroupId: (GroupId) -> Unit,
    private val onGroupSelected: (GroupId) -> Unit,
    private val onMembership: (GroupId, String) -> Unit,
    private val onMembershipRequest: (Boolean, Boolean) -> Unit,
    private val context: Context,
    private val videoPlayerManager: VideoPlayerManager,
    private val onAdAction: (AdItemState) -> Unit,
    private val index: Int,
    private val items: List<FeedPresentation>,
    private val selectedItem: Identified?,
    private val pendingFlags: Map<String, Boolean>,
    private val onChannelClick: (ChannelGuideItem) -> Unit,
    private val onReminderToggle: (ChannelGuideItem, Boolean) -> Unit
) {
    // Lets callers compose the row as renderer() instead of calling render by name.
    @Composable
    operator fun invoke(): Unit = render()
    // Ordinals 0, 3, 4 and 28 compose nothing, and any ordinal not listed throws
    // NoWhenBranchMatchedException, so adding or reordering FeedItemType constants must be matched
    // here.
    @Composable
    fun render() {
        // Branches are selected by the FeedItemType ordinal.
        when (presentation.type.ordinal) {
            // Item must be an AnnouncementItem; the id callback is passed through unchanged.
            2 -> AnnouncementContent(
                announcement = (item as AnnouncementItem).announcement,
                onClick = onAnnouncementId
            )

            // These three types share the reply layout; isEditHistory is fixed false, the media
            // callback is adapted to the four-argument form by appending adContext, and the
            // details route suffix is passed as context.
            1, 9, 8 -> {
                renderReplyItem(
                    truthData = item as TruthStatusState,
                    feedItemType = presentation.type,
                    isHidden = isHidden,
                    isFlagged = isFlagged,
                    isEditHistory = false,
                    adContext = adContext,
                    onMediaAction = { status, media, flag -> statusMediaCallback(status, media, flag, adContext) },
                    onItemAction = onItemAction,
                    onDetailAction = onDetailAction,
                    onReplyAction = onReplyAction,
                    onRevealAction = onRevealAction,
                    onExpandAction = onExpandAction,
                    onSensitiveAction = onSensitiveAction,
                    onLinkAction = onLinkAction,
                    onTruthAction = onTruthAction,
                    onEmptyAction = onEmptyAction,
                    context = TruthDetailsDestination.routeSuffix
                )
            }

            19 -> {
                val notInterestedItem = item as NotInterestedInThisFeedItem
                val status = notInterestedItem.status
                val reason = notInterestedItem.reason
                // The status id is passed as null, and the click hands the item's stored status
                // and reason to onNotInterested as one pair.
                NotInterestedFeedback(
                    reason = reason,
                    statusId = null,
                    onClick = { onNotInterested(status to reason) }
                )
            }

            23, 24, 22, 21, 25, 15, 17, 14, 12, 16, 20, 10, 11 -> {
                // Only bookmarked rows get a 16dp gap above the status; other types in this group
                // start flush.
                if (presentation.type == FeedItemType.OnlyBookmarked) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // isEditHistory is true only for EditHistoryTruth; unlike the reply branch, this
                // path also forwards isReply, the profile and card callbacks, sourceId and
                // timelineType.
                renderTruthStatus(
                    item = item as TruthStatusState,
                    feedItemType = presentation.type,
                    isHidden = isHidden,
                    isFlagged = isFlagged,
                    isEditHistory = presentation.type == FeedItemType.EditHistoryTruth,
                    adContext = adContext,
                    onMediaAction = { status, media, flag -> statusMediaCallback(status, media, flag, adContext) },
                    isReply = isReply,
                    onProfileAction = onProfileAction,
                    onItemAction = onItemAction,
                    onEmptyAction = onEmptyAction,
                    onCardAction = onCardAction,
                    onDetailAction = onDetailAction,
                    onReplyAction = onReplyAction,
                    onRevealAction = onRevealAction,
                    onExpandAction = onExpandAction,
                    onSensitiveAction = onSensitiveAction,
                    onLinkAction = onLinkAction,
                    onTruthAction = onTruthAction,
                    sourceId = sourceId,
                    timelineType = timelineType
                )
            }

            4 -> {}

            // Item is passed uncast, together with the group relationships and every group and
            // membership callback.
            5 -> drawGroupCarousel(
                item, groupRelationships, onCarouselAction, navHandler,
                onGroupId, onGroupSelected, onMembership, onMembershipRequest
            )

            6 -> {
                // Without live content access this branch composes nothing. The page size from the
                // app instance manager goes both to the carousel and to openFullscreen, so both
                // use the same value.
                if (hasLiveContentAccess(LocalCurrentUser.current)) {
                    val carouselItem = item as LiveContentCarouselItems
                    val pageSize = LocalAppInstanceManager.current.getLiveCarouselPageSize()
                    liveContentCarousel(
                        contents = carouselItem.items,
                        playbackState = pageSize,
                        onTruthPlusClick = { context.openPlusStore() },
                        onVideoClicked = { content -> videoPlayerManager.openFullscreen(context, content, pageSize) },
                        onWatchClicked = { content -> context.openLink(content.redirectUrl) },
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
            }

            18 -> {
                val adItem = item as AdItemState
                val ad = adItem.ad
                // Keyed on width and height, the ratio is recomputed only when the card size
                // changes; a 1200 by 600 card gives 2.0.
                val aspectRatio = remember(ad.card.width, ad.card.height) {
                    ad.card.width.toFloat() / ad.card.height.toFloat()
                }
                AdView(
                    nativeAdData = ad,
                    aspectRatio = aspectRatio,
                    onAdClicked = { onAdAction(adItem) }
                )
                // A tap that the view model let through (a live ad) sets the item's flag; the link opens then.
                LaunchedEffect(adItem.loadingState.value, ResetAlertFlagCoroutine(adItem, context))
                // Reading isVisible.value during composition subscribes this row to it, which is
                // what lets the effect key below change.
                val isVisible: Boolean = adItem.isVisible.value
                // The effect restarts on every change of isVisible; an impression is tracked only
                // while the ad is visible.
                LaunchedEffect(isVisible) {
                    if (isVisible) {
                        // Because the effect relaunches on each change, an ad that is hidden and
                        // then shown again tracks another impression.
                        adItem.trackImpression(context)
                    }
                }
            }

            27 -> {
                val tvStatusItem = item as TruthStatusState
                val playerController = LocalTvPlayerController.current
                // showDivider is false only for the last entry of items; with five items, the row
                // at index 4 draws no divider.
                TvStatusCard(
                    item = item,
                    onClick = { playerController.openPlayer(context, tvStatusItem) },
                    onAction = { navHandler.openAccount(tvStatusItem) },
                    showDivider = index != items.lastIndex
                )
            }

            7 -> {
                val channelItem = item as ChannelGuideItem
                // selectedItem must be a ChannelGuideItem with the same id; a null or different
                // kind of selection leaves the row unselected.
                val selected = selectedItem is ChannelGuideItem && channelItem.id == selectedItem.id
                // An id missing from pendingFlags and an id mapped to false both mean no reminder.
                val hasReminder = pendingFlags[channelItem.id] == true
                // onReminderToggle is passed through unwrapped, so the row itself supplies the
                // item and the new flag.
                ChannelGuideExpandableRow(
                    item = channelItem,
                    hasReminder = hasReminder,
                    selected = selected,
                    onClick = { onChannelClick(channelItem) },
                    onReminderClick = onReminderToggle
                )
            }

            // No item cast is needed; the banner depends only on context and opens the Plus app on
            // tap.
            26 -> ActionBanner(
                onClick = { context.openPlusApp() },
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            13 -> {
                val headerItem = item as HeaderSectionTitle
                // The background is applied before the padding, so the adaptive light or dark
                // color fills the padded area as well as the full width.
                SectionHeader(
                    headerItem.title,
                    null,
                    0L,
                    Modifier.background(adaptiveColor(headerItem.lightBackground, headerItem.darkBackground))
                        .fillMaxWidth()
                        .padding(headerItem.contentPadding)
                )
            }

            28, 0, 3 -> {}

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
