/*
 * Renders the detail view of a single status with Compose. It uses the reblogged status when there
 * is one, then shows either a tombstone placeholder or the full body: headers, content, an
 * optional quote, an optional announcement, an info row and the action buttons. A divider, an
 * optional sort row and a loading bar or spacer always follow. Navigation goes through the
 * NavHandler read from a composition local, and the private helpers below build the routes and
 * route links. The only local state is whether the tombstone was revealed, and it is keyed by the
 * displayed status id.
 */
package app.timeline.details

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.torletor.core.data.models.TombstoneReason
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.ui.common.components.basic.TruthDivider
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import com.torletor.core.ui.timeline.state.StatusSort
import app.timeline.components.DetailInfoRow
import app.timeline.components.TruthQuotedStatus
import app.timeline.components.TruthReblogHeader
import app.timeline.components.TruthStatusContent
import app.timeline.components.SimpleHeader
import app.alvelor.TruthButtonBar
import app.navigation.routes.TruthSortSheetDestination
import app.navigation.routes.UserProfileScreen
import app.ui.singletons.TruthTombstone
import app.chat.model.AdContext
import app.chat.model.AdContext as AdMetric
import com.torletor.core.data.models.MediaAttachment as Image
import app.feed.items.TruthStatusState
import app.chat.model.MediaItem as Video
import app.runtime.ComposeHelpers
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.themedColor
import app.navhost.NavHandler
import app.navigation.ActionKeys
import embeddedannouncement.EmbeddedAnnouncementCard
import com.torletor.core.ui.timeline.intent.TruthIntent

/**
 * Draws the detail layout. Every user action is passed up through the intent and callback
 * parameters, except navigation and link opening, which are handled here.
 */
@Composable
fun TruthDetail(
    status: TruthStatusState,
    relationship: UserRelationship?,
    showBanner: Boolean,
    adContext: AdContext,
    onImageClicked: (Image, Int, TruthStatusState) -> Unit,
    isExpanded: Boolean,
    onVideoAdImpression: (Video, AdMetric) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
    isSensitive: Boolean = false,
    onAction: (Pair<*, *>) -> Unit = {},
    isLoading: Boolean = false,
    showSort: Boolean = false,
    onReplyIntent: (TruthIntent.Reply) -> Unit,
    onLikeIntent: (TruthIntent.Like) -> Unit,
    onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
    onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
    onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
    onFollowIntent: (TorleTorUser) -> Unit,
    onVotePoll: (List<Int>) -> Unit
) {
    // These composition locals supply the navigation handler used by all helpers, the signed-in
    // user used for the own-status check, and the context and session id needed to open links.
    val adAction = ActionKeys.action.current
    val user = ActionKeys.currentUser.current
    val context = LocalContext.current
    val sessionId = ActionKeys.sessionId.current

    // A reblog shows the reblogged status in its place
    val displayedStatus = remember(status) { if (status.truth.hasReblog()) status.reblog else status }
    // If the reblog flag is set but the reblog state is null, the composable returns before
    // emitting anything, not even the divider or the sort row.
    if (displayedStatus == null) {
        return
    }

    // This is keyed by the displayed status id, so a different status starts hidden again. The
    // same status keeps its revealed flag across recompositions.
    var tombstoneRevealed by remember(displayedStatus.truth.id) { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val tombstone = displayedStatus.truth.tombstone
        // The tombstone is shown only when it is not yet revealed and the reason is non-null and
        // not UNKNOWN. A tombstone whose reason is UNKNOWN therefore shows the content directly.
        val showTombstone = !tombstoneRevealed &&
            tombstone?.reason != null &&
            tombstone.reason != TombstoneReason.UNKNOWN

        // Tapping reveal sets tombstoneRevealed, which flips showTombstone to false, so this
        // animates from the placeholder to the full content.
        AnimatedContent(targetState = showTombstone) { isTombstone ->
            if (isTombstone) {
                val reason: TombstoneReason? = displayedStatus.truth.tombstone?.reason
                TruthTombstone(
                    reason,
                    { tombstoneRevealed = true },
                    { navigateToAuthorProfile(adAction, displayedStatus) },
                    null,
                    Modifier.padding(horizontal = 16.dp)
                )
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Column {
                        // This takes the outer status rather than displayedStatus. It is compact
                        // whenever the banner is hidden.
                        TruthReblogHeader(status, Modifier.padding(start = 0.dp), compact = !showBanner)
                        // With no signed-in user the left side is null. That is never equal to an
                        // author userId that is present, so the status counts as someone else's.
                        val isOwnStatus = user?.userId == displayedStatus.truth.account.userId
                        // The follow button appears for another author when the relationship is
                        // unknown (null) or not following. For example, a null relationship on
                        // someone else's status shows the button.
                        SimpleHeader(
                            displayedStatus,
                            false,
                            Modifier.padding(horizontal = 16.dp),
                            showFollow = !isOwnStatus && (relationship == null || !relationship.following),
                            onFollowIntent = { onFollowIntent(displayedStatus.truth.account) }
                        )
                    }

                    Box(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                        // The larger text style (17sp, 0.02em letter spacing, 24sp line height)
                        // applies only inside this subtree, so the headers and quote keep the
                        // inherited style.
                        CompositionLocalProvider(
                            LocalTextStyle provides LocalTextStyle.current.copy(
                                fontSize = 17.sp,
                                letterSpacing = 0.02.em,
                                lineHeight = 24.sp
                            )
                        ) {
                            TruthStatusContent(
                                displayedStatus,
                                onImageClicked = onImageClicked,
                                isSensitive = isSensitive,
                                isExpanded = isExpanded,
                                adContext = adContext,
                                isDetail = true,
                                onAction = onAction,
                                onVideoAdImpression = onVideoAdImpression,
                                onVotePoll = onVotePoll,
                                onShowAdExpiredBannerError = onShowAdExpiredBannerError
                            )
                        }
                    }

                    // The quote reuses the same callbacks and flags. Its extra 16dp top padding
                    // adds to the column's 16dp spacing.
                    val quote = displayedStatus.quote
                    if (quote != null) {
                        TruthQuotedStatus(
                            quote,
                            showBanner,
                            isExpanded,
                            adContext,
                            onImageClicked,
                            Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            isSensitive = isSensitive,
                            isDetail = true,
                            onAction = onAction,
                            onVideoAdImpression = onVideoAdImpression,
                            onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                            onVotePoll = onVotePoll,
                            onFollowIntent = onFollowIntent
                        )
                    }

                    // Falls back to the quoted status' announcement
                    val announcement = displayedStatus.truth.embeddedAnnouncement
                        ?: displayedStatus.quote?.truth?.embeddedAnnouncement
                    // Links tapped in the card are routed by handleLink using this composable's
                    // context, navigation handler and session id.
                    if (announcement != null) {
                        EmbeddedAnnouncementCard(
                            announcement,
                            { url -> handleLink(context, adAction, url, sessionId) },
                            Modifier.padding(horizontal = 16.dp)
                        )
                    }

                    // The info row and the button bar both receive displayedStatus, so replies,
                    // likes and votes act on the reblogged status, not on the reblog wrapper.
                    DetailInfoRow(displayedStatus, Modifier.padding(horizontal = 16.dp).fillMaxWidth())

                    TruthButtonBar(
                        displayedStatus,
                        onReplyIntent,
                        onLikeIntent,
                        onBookmarkIntent,
                        onUpvoteIntent,
                        onDownvoteIntent,
                        Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }

        // This sits outside AnimatedContent, so the divider, the sort row and the loading
        // indicator appear even while the tombstone is shown.
        Column {
            TruthDivider()
            AnimatedVisibility(visible = showSort) {
                // The sort and the sheet route both come from the outer status, whose id differs
                // from displayedStatus for a reblog.
                val sort: StatusSort = status.sort()
                TruthDetailSortRow(
                    sort,
                    { openSortSheet(adAction, status) },
                    Modifier.background(
                        themedColor(StatusPalette.surfaceLight, StatusPalette.surfaceDark),
                        RectangleShape
                    )
                )
            }
            // While loading, the progress bar fills the width. Otherwise a 4dp spacer takes its
            // place, and the 12dp spacer below always follows.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(1f),
                    trackColor = themedColor(GrayPalette.light, GrayPalette.dark)
                )
            } else {
                VerticalSpacer(4.dp)
            }
            VerticalSpacer(12.dp)
        }
    }
}

/**
 * Builds the profile route from the author's username and navigates with a null second argument.
 */
private fun navigateToAuthorProfile(adAction: NavHandler, status: TruthStatusState) {
    adAction.navigateTo(UserProfileScreen.UserProfileRoute(status.truth.account.username), null)
}

/**
 * Opens the sort sheet for the given status id.
 */
private fun openSortSheet(adAction: NavHandler, status: TruthStatusState) {
    adAction.navigateTo(TruthSortSheetDestination.TruthSortSheetRoute(status.truth.id), null)
}

/**
 * Chooses how a link from the announcement card is opened.
 */
private fun handleLink(context: Context, adAction: NavHandler, url: String, sessionId: String) {
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        ComposeHelpers.openPlainLink(context, "com.torletor.android.app.plus", url)
    } else {
        ComposeHelpers.openWebLink(context, adAction, url, sessionId)
    }
}
