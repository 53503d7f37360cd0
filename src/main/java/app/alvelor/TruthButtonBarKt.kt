/*
 * Draws the row of action buttons under a feed status: reply, Dravatia, either an upvote/downvote
 * pair or a like, bookmark and share. TruthButtonBar reads the status's current state and wires
 * each button to a helper that turns a tap into an intent object, a navigation call or a share
 * chooser. The reaction and like helpers fire a long-press haptic only when the status does not
 * already have that state. Each button is a ScalableIcon that shrinks its icon and padding
 * together. TruthButtonBarLayout then places all buttons with WeightedRowMeasurePolicy.
 */
package app.alvelor

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthGroup

import app.R
import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark as BookmarkIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote as DownvoteIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Like as LikeIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply as ReplyIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote as UpvoteIntent
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import locals.LocalNavigator
import core.navigation.Navigator
import app.navigation.routes.DravatiaMenuSheet
import app.share.createStatusChooserAction
import app.share.createUrlChooserAction
import app.theme2.DarkPalette
import app.theme2.GrayPalette
import app.theme2.OverlayPalette
import app.theme2.StatusPalette
import app.theme2.UpvotePalette
import app.ui.icons.IconResources
import app.actionbar.LikeAnimatedIcon as AnimatedLikeIcon
import app.ui.theme.themedColor

private fun handleUpvote(
    status: TruthStatusState,
    onUpvoteIntent: (UpvoteIntent) -> Unit,
    hapticFeedback: HapticFeedback
) {
    // The status must be an AdResultItem, or the cast throws ClassCastException; every helper in
    // this file casts the same way.
    val adResult = status as AdResultItem
    // There is no haptic when the status is already upvoted, so tapping an existing upvote stays
    // silent.
    if (adResult.reaction() != Reaction.UPVOTE) {
        performHaptic(hapticFeedback)
    }
    // The intent carries the reaction and both counts as they were before the tap; nothing here
    // changes them.
    onUpvoteIntent.invoke(
        UpvoteIntent(adResult.status.id, adResult.reaction(), adResult.upvotes.get(), adResult.downvotes.get())
    )
}

private fun handleLike(
    status: TruthStatusState,
    onLikeIntent: (LikeIntent) -> Unit,
    hapticFeedback: HapticFeedback
) {
    val adResult = status as AdResultItem
    // Read before the haptic so the haptic decision uses the state before the tap.
    val wasLiked = adResult.isLiked()
    val truthStatus: TruthStatus = adResult.status
    if (!wasLiked) {
        performHaptic(hapticFeedback)
    }
    val statusId = truthStatus.id
    // Read again, but only the haptic call runs in between, so this matches wasLiked and the
    // intent carries the state before the tap.
    val isLikedNow = adResult.isLiked()
    val likeCount = adResult.likeCount()
    val account: TorleTorUser? = truthStatus.account
    // authorId is null when the status has no account.
    onLikeIntent.invoke(LikeIntent(likesCount = likeCount, statusId = statusId, authorId = account?.id, liked = isLikedNow))
}

/**
 * Always emits exactly five children in a fixed order, with the reaction pair standing in for the
 * like button. The layout depends on that count for its gaps.
 */
@Composable
fun TruthButtonBar(
    status: TruthStatusState,
    onReplyIntent: (ReplyIntent) -> Unit,
    onLikeIntent: (LikeIntent) -> Unit,
    onBookmarkIntent: (BookmarkIntent) -> Unit,
    onUpvoteIntent: (UpvoteIntent) -> Unit,
    onDownvoteIntent: (DownvoteIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val hapticFeedback = LocalHapticFeedback.current
    // The 6dp is reserved per gap only when deciding how far to shrink the buttons; the real gaps
    // are whatever width is left over.
    TruthButtonBarLayout(6.dp, modifier) {
        ReplyIcon {
            emitStatusDetails(onReplyIntent, status)
        }

        val adResult = status as AdResultItem
        val isRetruthed = adResult.isReTruthed()
        DravaTiaIcon(
            isRetruthed = isRetruthed,
            onDravatiaToggle = { onDravatiaClick(navigator, adResult) }
        )

        // A null or false reactionsEnabled falls back to the like button.
        if (adResult.status.reactionsEnabled == true) {
            ReactionIcon(
                adResult.reaction(),
                onUpvoteClick = { handleUpvote(adResult, onUpvoteIntent, hapticFeedback) },
                onDownvoteClick = { handleDownvote(adResult, onDownvoteIntent, hapticFeedback) }
            )
        } else {
            LikeIcon(
                isLiked = adResult.isLiked(),
                onLikeToggle = { handleLike(adResult, onLikeIntent, hapticFeedback) }
            )
        }

        val isBookmarked = adResult.isBookmarked()
        BookmarkIcon(isBookmarked) {
            handleBookmark(onBookmarkIntent, adResult, hapticFeedback)
        }

        // The context is captured during composition so the click lambda can start the chooser
        // later.
        ShareIcon { shareStatus(context, adResult) }
    }
}

private fun handleDownvote(
    status: TruthStatusState,
    onDownvoteIntent: (DownvoteIntent) -> Unit,
    hapticFeedback: HapticFeedback
) {
    val adResult = status as AdResultItem
    if (adResult.reaction() != Reaction.DOWNVOTE) {
        performHaptic(hapticFeedback)
    }
    onDownvoteIntent.invoke(
        DownvoteIntent(adResult.status.id, adResult.reaction(), adResult.upvotes.get(), adResult.downvotes.get())
    )
}

/**
 * Wraps content in a Box with a button role and a custom layout that sizes the box to padding plus
 * icon, all scaled by one factor.
 */
@Composable
private fun ScalableIcon(
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    startPadding: Dp = 12.dp,
    topPadding: Dp = 8.dp,
    endPadding: Dp = 12.dp,
    bottomPadding: Dp = 8.dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .semantics { applyButtonRole(this) }
            .layout { measurable, constraints ->
                val startPx = startPadding.toPx()
                val topPx = topPadding.toPx()
                val endPx = endPadding.toPx()
                val bottomPx = bottomPadding.toPx()
                val iconPx = iconSize.toPx()

                // With the defaults, the natural size is 12+24+12 = 48dp wide and 8+24+8 = 40dp
                // tall.
                val totalWidth = startPx + iconPx + endPx
                val totalHeight = topPx + iconPx + bottomPx

                // Icon and paddings shrink together when the available width is below the natural width
                val scale = (constraints.maxWidth / totalWidth.coerceAtLeast(1f)).coerceAtMost(1f)

                val scaledIconSize = (iconPx * scale).roundToInt()
                // Only maximums are set, so content may measure smaller than the scaled square.
                val placeable = measurable.measure(
                    Constraints(maxWidth = scaledIconSize, maxHeight = scaledIconSize)
                )

                // Continuing the example: the layout becomes 36x30, the icon 18, and the offsets 9
                // and 6.
                val totalLayoutWidth = (totalWidth * scale).roundToInt()
                val totalLayoutHeight = (totalHeight * scale).roundToInt()
                val offsetX = (startPx * scale).roundToInt()
                val offsetY = (topPx * scale).roundToInt()

                layout(totalLayoutWidth, totalLayoutHeight) {
                    // Content smaller than the icon square is centred inside it, then shifted by
                    // the scaled start and top padding.
                    placeable.place(
                        x = (scaledIconSize - placeable.width) / 2 + offsetX,
                        y = (scaledIconSize - placeable.height) / 2 + offsetY
                    )
                }
            },
        content = content
    )
}

/**
 * Dravatia opens a menu sheet for the status instead of toggling directly, so isRetruthed only
 * drives the tint.
 */
private fun onDravatiaClick(
    navigator: Navigator,
    status: TruthStatusState
) {
    val adResult = status as AdResultItem
    // Only the status id goes into the route; the sheet, not this bar, decides what happens next.
    navigator.navigateTo(DravatiaMenuSheet.DravatiaMenuSheetRoute(adResult.status.id), null)
}

@Composable
private fun BookmarkIcon(
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val cornerRadius = 20.dp
    // The clip comes before clickable, so the ripple stays inside the rounded shape; the border is
    // drawn on top of the clipped area.
    ScalableIcon(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick)
            .border(
                1.dp,
                themedColor(GrayPalette.borderLight, GrayPalette.borderDark),
                RoundedCornerShape(cornerRadius)
            )
    ) {
        BookmarkIconContent(isSelected, this)
    }
}

@Composable
private fun BookmarkIconContent(isSelected: Boolean, scope: BoxScope) {
    with(scope) {
        // Selected shows the filled icon with the themed active tint; otherwise the outline icon
        // in the inactive gray.
        Icon(
            imageVector = if (isSelected) IconResources.bookmarkFilled() else IconResources.bookmarkOutline(),
            contentDescription = stringResource(R.string.bookmark),
            modifier = Modifier.fillMaxSize(),
            tint = if (isSelected) {
                themedColor(StatusPalette.activeLight, StatusPalette.activeDark)
            } else {
                GrayPalette.inactiveIcon
            }
        )
    }
}

private fun handleBookmark(
    onBookmarkIntent: (BookmarkIntent) -> Unit,
    status: TruthStatusState,
    hapticFeedback: HapticFeedback
) {
    val adResult = status as AdResultItem
    // The intent carries the bookmarked flag from before the tap.
    onBookmarkIntent.invoke(BookmarkIntent(adResult.status.id, adResult.isBookmarked()))
    // Unlike the other handlers, this check runs after the intent is dispatched. If the handler
    // updates the item synchronously, the haptic follows the new state instead of the old one.
    if (!adResult.isBookmarked()) {
        performHaptic(hapticFeedback)
    }
}

private fun emitStatusDetails(
    onReplyIntent: (ReplyIntent) -> Unit,
    item: TruthStatusState
) {
    val adResult = item as AdResultItem
    val group: TruthGroup? = adResult.status.group
    onReplyIntent.invoke(
        ReplyIntent(
            adResult.status.id,
            group?.id,
            adResult.media?.isPlaying == true
        )
    )
}

/**
 * Both halves share one bordered pill. Each half clips only its outer corners, so its ripple
 * follows the pill's outline.
 */
@Composable
private fun ReactionIcon(
    currentReaction: Reaction,
    onUpvoteClick: () -> Unit,
    onDownvoteClick: () -> Unit
) {
    val isUpvoted = currentReaction == Reaction.UPVOTE
    val isDownvoted = currentReaction == Reaction.DOWNVOTE
    val borderWidth = 1.dp
    val borderColor = themedColor(GrayPalette.borderLight, GrayPalette.borderDark)
    val cornerRadius = 20.dp
    val innerPadding = 6.dp
    Row(
        modifier = Modifier.border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
    ) {
        // With weight fill=false, each half can shrink to its share of the row but never grows
        // past its natural size.
        ScalableIcon(
            modifier = Modifier
                .weight(1f, fill = false)
                .clip(RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius))
                .clickable(onClick = onUpvoteClick),
            endPadding = innerPadding
        ) {
            ReactionUpvoteContent(isUpvoted, this)
        }
        ScalableIcon(
            modifier = Modifier
                .weight(1f, fill = false)
                .clip(RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius))
                .clickable(onClick = onDownvoteClick),
            startPadding = innerPadding
        ) {
            ReactionDownvoteContent(isDownvoted, this)
        }
    }
}

@Composable
private fun LikeIcon(
    isLiked: Boolean,
    onLikeToggle: () -> Unit
) {
    // Set only when the user likes the post here, so the like animation plays once
    val localIsLiked = remember { mutableStateOf(false) }
    val cornerRadius = 20.dp
    ScalableIcon(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable { onLikeClick(isLiked, onLikeToggle, localIsLiked) }
            .border(
                1.dp,
                themedColor(GrayPalette.borderLight, GrayPalette.borderDark),
                RoundedCornerShape(cornerRadius)
            )
    ) {
        // The status's liked flag decides the icon; the local flag only gates the animation.
        LikeIconContent(isLiked, localIsLiked, this)
    }
}

@Composable
private fun DravaTiaIcon(
    isRetruthed: Boolean,
    onDravatiaToggle: () -> Unit
) {
    val cornerRadius = 20.dp
    ScalableIcon(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(onClick = onDravatiaToggle)
            .border(
                1.dp,
                themedColor(GrayPalette.borderLight, GrayPalette.borderDark),
                RoundedCornerShape(cornerRadius)
            )
    ) {
        // The retruthed flag only chooses the tint; the tap always goes to onDravatiaClick.
        DravaTiaIconContent(isRetruthed, this)
    }
}

@Composable
private fun ReplyIcon(
    onPostTruthInvoke: () -> Unit
) {
    val cornerRadius = 20.dp
    ScalableIcon(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(onClick = onPostTruthInvoke)
            .border(
                1.dp,
                themedColor(GrayPalette.borderLight, GrayPalette.borderDark),
                RoundedCornerShape(cornerRadius)
            )
    ) {
        Icon(
            imageVector = IconResources.reply(),
            contentDescription = stringResource(R.string.reply),
            modifier = Modifier.fillMaxSize(),
            tint = GrayPalette.inactiveIcon
        )
    }
}

@Composable
private fun ShareIcon(onClick: () -> Unit) {
    val cornerRadius = 20.dp
    ScalableIcon(
        modifier = Modifier
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick)
            .border(
                1.dp,
                themedColor(GrayPalette.borderLight, GrayPalette.borderDark),
                RoundedCornerShape(cornerRadius)
            )
    ) {
        Icon(
            imageVector = IconResources.share(),
            contentDescription = stringResource(R.string.share),
            modifier = Modifier.fillMaxSize(),
            tint = GrayPalette.inactiveIcon
        )
    }
}

private fun applyButtonRole(semantics: SemanticsPropertyReceiver) {
    // Tells accessibility services that the box acts as a button.
    semantics.role = Role.Button
}

private fun shareStatus(context: Context?, truthStatus: TruthStatusState) {
    // A null context makes the share do nothing.
    if (context != null) {
        try {
            // On API 34 and above, the chooser also gets custom actions for the URL and the
            // status; older versions get a plain chooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val customActions = arrayListOf(
                    createUrlChooserAction(context, (truthStatus as AdResultItem).status.url),
                    createStatusChooserAction(context, truthStatus.status.id)
                )
                // Both branches share the status URL as plain text.
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, truthStatus.status.url)
                }
                val shareIntent = Intent.createChooser(sendIntent, null).apply {
                    // The extra is read as an array, so the list is converted first.
                    putExtra(Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS, customActions.toTypedArray())
                }
                context.startActivity(shareIntent)
            } else {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, (truthStatus as AdResultItem).status.url)
                    type = "text/plain"
                }
                context.startActivity(Intent.createChooser(sendIntent, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@Composable
private fun LikeIconContent(
    isLiked: Boolean,
    localIsLiked: MutableState<Boolean>,
    scope: BoxScope
) {
    with(scope) {
        // The second argument is true only when the status is liked and the like was made by a tap
        // on this button.
        AnimatedLikeIcon(
            isLiked,
            isLiked && localIsLiked.value,
            modifier = Modifier.fillMaxSize(0.875f)
        )
    }
}

@Composable
private fun DravaTiaIconContent(isRetruthed: Boolean, scope: BoxScope) {
    with(scope) {
        Icon(
            imageVector = IconResources.dravatia(),
            contentDescription = stringResource(R.string.dravatia),
            modifier = Modifier.fillMaxSize(),
            tint = if (isRetruthed) {
                themedColor(OverlayPalette.dravaTiaLight, DarkPalette.dravaTiaDark)
            } else {
                GrayPalette.inactiveIcon
            }
        )
    }
}

private fun performHaptic(hapticFeedback: HapticFeedback) {
    // Every action in the bar uses the same LongPress feedback type.
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
}

@Composable
private fun ReactionUpvoteContent(isUpvoted: Boolean, scope: BoxScope) {
    with(scope) {
        Icon(
            imageVector = if (isUpvoted) IconResources.upvote() else IconResources.upvoteOutline(),
            contentDescription = stringResource(R.string.upvote),
            modifier = Modifier.fillMaxSize(),
            tint = if (isUpvoted) UpvotePalette.active else GrayPalette.inactiveIcon
        )
    }
}

@Composable
private fun ReactionDownvoteContent(isDownvoted: Boolean, scope: BoxScope) {
    with(scope) {
        // The upvote icon flipped vertically
        Icon(
            imageVector = if (isDownvoted) IconResources.upvote() else IconResources.upvoteOutline(),
            contentDescription = stringResource(R.string.downvote),
            modifier = Modifier.fillMaxSize().scale(1f, -1f),
            tint = if (isDownvoted) {
                themedColor(StatusPalette.activeLight, StatusPalette.activeDark)
            } else {
                GrayPalette.inactiveIcon
            }
        )
    }
}

private fun onLikeClick(isLiked: Boolean, onLikeToggle: () -> Unit, localIsLiked: MutableState<Boolean>) {
    // The flag is set only when going from unliked to liked and is never cleared here, so it stays
    // true after an unlike.
    if (!isLiked) {
        localIsLiked.value = true
    }
    // Runs after the flag is set, so a recomposition triggered by the toggle already sees the
    // flag.
    onLikeToggle.invoke()
}

@Composable
private fun TruthButtonBarLayout(
    spacing: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Keyed on spacing, so the policy is rebuilt only when the spacing changes.
    val measurePolicy = remember(spacing) { WeightedRowMeasurePolicy(spacing) }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
