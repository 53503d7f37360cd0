/*
 * Draws a row of post actions (reply, DravaTia, upvote, downvote, like, bookmark, share) and a
 * like icon that can play a Lottie burst. AlveLor turns its props into intent-building callbacks.
 * rememberAlveLorContentLambda formats the counts, wraps every changing value in State holders and
 * returns one remembered content lambda. AlveLorLayout applies that lambda to a new AlveLorScope,
 * reads its items and spaces them across the available width. The likeTapped flag decides whether
 * LikeAnimatedIcon plays its burst.
 */
package app.actionbar

import android.content.Intent
import android.util.Log
import androidx.compose.animation.core.animate
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.format.ArticleLabels
import app.theme2.AccentColors
import app.theme2.NeutralColors
import app.R
import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark as BookmarkIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote as DownvoteIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Like as LikeIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply as ReplyIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote as VoteIntent
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.torletor.core.data.models.Reaction

/**
 * Draws a filled or outlined like icon with a Lottie burst four times its size, centered on top of
 * it. The burst plays only when showAnimation turns true after the first composition. It is hidden
 * with alpha 0 whenever showAnimation is false.
 */
@Composable
fun LikeAnimatedIcon(
    liked: Boolean,
    showAnimation: Boolean,
    iconSize: Dp = 20.dp,
    primaryColor: Color = AccentColors.primary,
    onSurfaceColor: Color = NeutralColors.onSurface,
    modifier: Modifier = Modifier
) {
    // Holds the Lottie progress from 0 to 1. LottieAnimation reads it through a lambda, so it
    // picks up each animated value.
    val progress = remember { mutableStateOf(0f) }
    // Counts effect launches. The launch at first composition sees 0, so an icon composed with
    // showAnimation already true shows no burst.
    val launchCount = remember { mutableStateOf(0) }
    LaunchedEffect(showAnimation) {
        // The first launch only reflects the initial state; later changes play the animation.
        if (showAnimation && launchCount.value > 0) {
            // Uses animate's default spec and writes each frame's value into progress. Changing
            // showAnimation cancels this coroutine and starts a new one.
            animate(initialValue = 0f, targetValue = 1f) { value, _ -> progress.value = value }
        } else {
            // Resetting progress means the next play starts from the first frame.
            progress.value = 0f
        }
        // Runs after the animation finishes. If the coroutine is cancelled during animate, this
        // increment is skipped.
        launchCount.value++
    }

    // There are two children, the icon first and the burst second, and both are placed at the same
    // center.
    Layout(
        content = {
            val icon = if (liked) {
                ImageVector.vectorResource(id = R.drawable.ic_like_filled)
            } else {
                ImageVector.vectorResource(id = R.drawable.ic_like_outline)
            }
            Icon(
                imageVector = icon,
                contentDescription = stringResource(R.string.like),
                tint = if (liked) primaryColor else onSurfaceColor,
                modifier = Modifier.size(iconSize)
            )
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.like_burst))
            val dynamicProperties = rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(LottieProperty.COLOR, primaryColor.toArgb(), "**")
            )
            LottieAnimation(
                composition = composition,
                progress = { progress.value },
                modifier = Modifier
                    .size(iconSize * 4)
                    .alpha(if (showAnimation) 1f else 0f),
                dynamicProperties = dynamicProperties
            )
        },
        modifier = modifier.size(iconSize)
    ) { measurables, constraints ->
        // The burst animation is larger than the icon, so children are measured without the icon's bounds
        // and centered on it.
        val placeables = measurables.map { it.measure(Constraints()) }
        // The layout takes the size set by size(iconSize). With the default 20dp icon, the 80dp
        // burst is placed at (20 - 80) / 2 = -30dp on each axis, so it spreads 30dp past every
        // edge of the icon.
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEach { placeable ->
                placeable.place(
                    (constraints.maxWidth - placeable.width) / 2,
                    (constraints.maxHeight - placeable.height) / 2
                )
            }
        }
    }
}

/**
 * Builds the action bar for one status from its counts, its flags and the user's reaction. Each
 * tap is turned into a typed intent and passed to the matching callback.
 */
@Composable
fun AlveLor(
    statusId: String,
    replyCount: Int,
    dravaTiaCount: Int,
    likeCount: Int,
    upvoteCount: Int,
    downvoteCount: Int,
    isReTruthed: Boolean,
    isLiked: Boolean,
    isBookmarked: Boolean,
    reaction: Reaction,
    shareUrl: String?,
    canReply: Boolean,
    isDravatiaEnabled: Boolean,
    userReplyUrl: String?,
    likeContext: String? = null,
    onDravaTiaBottomSheetIntent: () -> Unit,
    onReplyIntent: (ReplyIntent) -> Unit,
    onLikeIntent: (LikeIntent) -> Unit,
    onBookmarkIntent: (BookmarkIntent) -> Unit,
    onUpvoteIntent: (VoteIntent) -> Unit,
    onDownvoteIntent: (DownvoteIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Counts every composition that is applied.
    val recompositionCount = remember { mutableIntStateOf(0) }
    // SideEffect runs after each successful composition, so each log line shows the values the bar
    // was drawn with.
    SideEffect {
        recompositionCount.intValue++
        Log.d(
            "AlveLor",
            "recomposition ${recompositionCount.intValue}: statusId=$statusId, isLiked=$isLiked, " +
                "isBookmarked=$isBookmarked, isReTruthed=$isReTruthed, likeCount=$likeCount, dravaTiaCount=$dravaTiaCount"
        )
    }

    // These lambdas are rebuilt on every composition and capture the current values. The
    // remembered content reads them through updated State holders, so a tap always sends the
    // latest statusId and counts.
    val replyAction: () -> Unit = { onReplyIntent(ReplyIntent(statusId, userReplyUrl, canReply)) }
    // The intent carries isLiked and likeCount as they were before the tap.
    val likeAction: () -> Unit = { onLikeIntent(LikeIntent(statusId, isLiked, likeCount, likeContext)) }
    // Both vote intents carry the current reaction and both counts.
    val upvoteAction: () -> Unit = {
        onUpvoteIntent(VoteIntent(statusId, reaction, upvoteCount, downvoteCount))
    }
    val downvoteAction: () -> Unit = {
        onDownvoteIntent(DownvoteIntent(statusId, reaction, upvoteCount, downvoteCount))
    }
    val bookmarkAction: () -> Unit = { onBookmarkIntent(BookmarkIntent(statusId, isBookmarked)) }

    val content = rememberAlveLorContentLambda(
        replyCount = replyCount,
        dravaTiaCount = dravaTiaCount,
        likeCount = likeCount,
        upvoteCount = upvoteCount,
        downvoteCount = downvoteCount,
        isReTruthed = isReTruthed,
        isLiked = isLiked,
        isBookmarked = isBookmarked,
        reaction = reaction,
        shareUrl = shareUrl,
        isDravatiaEnabled = isDravatiaEnabled,
        replyAction = replyAction,
        onDravaTiaBottomSheetIntent = onDravaTiaBottomSheetIntent,
        likeAction = likeAction,
        upvoteAction = upvoteAction,
        downvoteAction = downvoteAction,
        bookmarkAction = bookmarkAction
    )
    // The content lambda is passed as a whole, so AlveLorLayout rebuilds its items only when that
    // lambda changes.
    AlveLorLayout(
        modifier = modifier,
        content = content
    )
}

/**
 * Returns a remembered AlveLorScope content lambda. The lambda is rebuilt only when a selection
 * key changes, while counts, flags and callbacks are read from State holders when the buttons
 * compose.
 */
@Composable
private fun rememberAlveLorContentLambda(
    replyCount: Int,
    dravaTiaCount: Int,
    likeCount: Int,
    upvoteCount: Int,
    downvoteCount: Int,
    isReTruthed: Boolean,
    isLiked: Boolean,
    isBookmarked: Boolean,
    reaction: Reaction,
    shareUrl: String?,
    isDravatiaEnabled: Boolean,
    replyAction: () -> Unit,
    onDravaTiaBottomSheetIntent: () -> Unit,
    likeAction: () -> Unit,
    upvoteAction: () -> Unit,
    downvoteAction: () -> Unit,
    bookmarkAction: () -> Unit
): AlveLorScope.() -> Unit {
    val context = LocalContext.current
    val haptics = LocalHapticFeedback.current

    // ArticleLabels.count formats each number. The result is recomputed only when that count or
    // the context changes.
    val replyCountText = remember(replyCount, context) { ArticleLabels.count(replyCount, context, false) }
    val dravaTiaCountText = remember(dravaTiaCount, context) { ArticleLabels.count(dravaTiaCount, context, false) }
    val likeCountText = remember(likeCount, context) { ArticleLabels.count(likeCount, context, false) }
    val upvoteCountText = remember(upvoteCount, context) { ArticleLabels.count(upvoteCount, context, false) }
    val downvoteCountText = remember(downvoteCount, context) {
        ArticleLabels.count(downvoteCount, context, false)
    }

    // These holders are updated on every composition. Buttons that read .value recompose when the
    // value changes, even though the lambda itself is kept.
    val replyText = rememberUpdatedState(replyCountText)
    val dravaTiaText = rememberUpdatedState(dravaTiaCountText)
    val likeText = rememberUpdatedState(likeCountText)
    val upvoteText = rememberUpdatedState(upvoteCountText)
    val downvoteText = rememberUpdatedState(downvoteCountText)
    val isReTruthedState = rememberUpdatedState(isReTruthed)
    val isLikedState = rememberUpdatedState(isLiked)
    val isBookmarkedState = rememberUpdatedState(isBookmarked)
    // The reaction is split into two flags. Any Reaction other than UPVOTE or DOWNVOTE leaves both
    // false.
    val isUpvotedState = rememberUpdatedState(reaction == Reaction.UPVOTE)
    val isDownvotedState = rememberUpdatedState(reaction == Reaction.DOWNVOTE)

    // Set when the user likes from this bar, so the burst only plays for a fresh like.
    val likeTapped = remember { mutableStateOf(false) }
    // The value is true only for a like made from this bar. If isLiked turns true from elsewhere
    // while likeTapped is false, no burst plays.
    val showLikeAnimation = remember { derivedStateOf { isLikedState.value && likeTapped.value } }
    // Clearing the flag on unlike lets the next like play the burst again. The effect is keyed on
    // the value, so it runs only when the value changes.
    LaunchedEffect(isLikedState.value) {
        if (!isLikedState.value) {
            likeTapped.value = false
        }
    }

    val currentReplyAction = rememberUpdatedState(replyAction)
    val currentDravaTiaAction = rememberUpdatedState(onDravaTiaBottomSheetIntent)
    // Only a tap that likes an unliked post triggers haptics and arms the burst. An unlike tap
    // just forwards to likeAction.
    val currentLikeAction = rememberUpdatedState<() -> Unit> {
        if (!isLikedState.value) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            likeTapped.value = true
        }
        likeAction()
    }
    // Haptics fire only when the post is not already upvoted. The intent is sent in both cases.
    val currentUpvoteAction = rememberUpdatedState<() -> Unit> {
        if (!isUpvotedState.value) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        upvoteAction()
    }
    // Haptics fire only when the post is not already downvoted. The intent is sent in both cases.
    val currentDownvoteAction = rememberUpdatedState<() -> Unit> {
        if (!isDownvotedState.value) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        downvoteAction()
    }
    // Haptics fire only when adding a bookmark. The intent is sent in both cases.
    val currentBookmarkAction = rememberUpdatedState<() -> Unit> {
        if (!isBookmarkedState.value) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        }
        bookmarkAction()
    }
    // Opens the system chooser with no title for a plain-text ACTION_SEND that carries shareUrl as
    // it was in the latest composition.
    val currentShareAction = rememberUpdatedState<() -> Unit> {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }

    // Only these values are keys. isDravatiaEnabled is captured directly, and the rest decide
    // selection. Counts and actions are read through the State holders above, so a count change
    // redraws the buttons without rebuilding this lambda or its interaction sources.
    return remember(isDravatiaEnabled, isLiked, isBookmarked, isReTruthed, reaction) {
        // The interaction sources are made inside remember, so they survive recompositions. They
        // are replaced only when a key changes.
        val replyInteractionSource = MutableInteractionSource()
        val dravaTiaInteractionSource = MutableInteractionSource()
        val likeInteractionSource = MutableInteractionSource()
        val upvoteInteractionSource = MutableInteractionSource()
        val downvoteInteractionSource = MutableInteractionSource()
        // Each item call adds one button, in the order reply, DravaTia, upvote, downvote, like,
        // bookmark, share.
        val content: AlveLorScope.() -> Unit = {
            item {
                AlveLorButton(
                    kind = TruthActionKind.Reply,
                    text = replyText.value,
                    interactionSource = replyInteractionSource,
                    onClick = { currentReplyAction.value() }
                )
            }
            item {
                // enabled reads the captured isDravatiaEnabled directly, which is why that value
                // is a remember key.
                AlveLorButton(
                    kind = TruthActionKind.DravaTia,
                    text = dravaTiaText.value,
                    selected = isReTruthedState.value,
                    enabled = isDravatiaEnabled,
                    interactionSource = dravaTiaInteractionSource,
                    onClick = { currentDravaTiaAction.value() }
                )
            }
            item {
                AlveLorButton(
                    kind = TruthActionKind.Upvote,
                    text = upvoteText.value,
                    selected = isUpvotedState.value,
                    interactionSource = upvoteInteractionSource,
                    onClick = { currentUpvoteAction.value() }
                )
            }
            item {
                AlveLorButton(
                    kind = TruthActionKind.Downvote,
                    text = downvoteText.value,
                    selected = isDownvotedState.value,
                    interactionSource = downvoteInteractionSource,
                    onClick = { currentDownvoteAction.value() }
                )
            }
            item {
                // The like button replaces its default icon with LikeAnimatedIcon, which gets the
                // live liked and showAnimation values.
                AlveLorButton(
                    kind = TruthActionKind.Like,
                    text = likeText.value,
                    selected = isLikedState.value,
                    interactionSource = likeInteractionSource,
                    onClick = { currentLikeAction.value() },
                    icon = {
                        LikeAnimatedIcon(
                            liked = isLikedState.value,
                            showAnimation = showLikeAnimation.value
                        )
                    }
                )
            }
            item {
                // Bookmark and share get no text and no interaction source.
                AlveLorButton(
                    kind = TruthActionKind.Bookmark,
                    selected = isBookmarkedState.value,
                    onClick = { currentBookmarkAction.value() }
                )
            }
            item {
                AlveLorButton(
                    kind = TruthActionKind.Share,
                    onClick = { currentShareAction.value() }
                )
            }
        }
        // The same lambda instance is returned until a key changes, so AlveLorLayout can keep its
        // scope.
        content
    }
}

/**
 * Lays out the items of an AlveLorScope in a row, centered vertically. Leftover width is spread
 * between the items, with spacing as the smallest gap.
 */
@Composable
fun AlveLorLayout(
    modifier: Modifier = Modifier,
    spacing: Dp = 4.dp,
    content: AlveLorScope.() -> Unit
) {
    // The updated State lets the remembered derivedStateOf below read whichever content lambda is
    // newest.
    val currentContent = rememberUpdatedState(content)
    // A new AlveLorScope is built whenever the content lambda changes. neverEqualPolicy makes each
    // rebuilt scope count as a new value without comparing scopes.
    val scope = remember {
        derivedStateOf(neverEqualPolicy()) { AlveLorScope().apply(currentContent.value) }
    }
    // The policy is remembered per spacing, because spacing is converted to pixels inside it.
    val measurePolicy = remember(spacing) {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val spacingPx = spacing.roundToPx()
            val itemsWidth = placeables.sumOf { it.width }
            // With n items there are n - 1 gaps. An empty bar gets 0, which avoids dividing by
            // zero below.
            val gapCount = (placeables.size - 1).coerceAtLeast(0)
            // When the width is bounded the bar fills it. When it is unbounded the bar is exactly
            // the items plus the minimum gaps.
            val width = if (constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                itemsWidth + spacingPx * gapCount
            }
            // The bar is as tall as its tallest item, and 0 high when there are no items.
            val height = placeables.maxOfOrNull { it.height } ?: 0
            // Leftover width is shared evenly between the items, never less than the spacing.
            val gap = if (gapCount > 0) maxOf(spacingPx, (width - itemsWidth) / gapCount) else 0
            // For example, a width of 360px with seven 40px items gives itemsWidth 280 and 6 gaps,
            // so the gap is 80 / 6 = 13 by integer division. The last item then ends at 358,
            // leaving 2px unused on the right.
            layout(width, height) {
                // x walks from left to right, moving past each item and one gap.
                var x = 0
                placeables.forEach { placeable ->
                    placeable.place(x, (height - placeable.height) / 2)
                    x += placeable.width + gap
                }
            }
        }
    }
    // Each item is wrapped in a Box so that it becomes exactly one measurable, whatever the item
    // emits.
    Layout(
        content = {
            scope.value.items.forEach { item ->
                Box {
                    item()
                }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
