/*
 * Renders the small rounded reaction chips: one for an existing emoji reaction with its count, and
 * one that adds a reaction. Both public composables pass a colour, click handlers and content to
 * one private layout, which draws a fixed-height outlined surface and appends the count when one
 * is given. ReactionBubble animates its outline colour between a highlight when emojiReaction.me
 * is true and a neutral grey otherwise.
 */
package app.messaging.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.themedColor
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import com.torletor.core.data.models.EmojiReaction
import androidx.compose.foundation.ExperimentalFoundationApi

@Composable
fun AddReactionBubble(
    modifier: Modifier = Modifier, 
    onClick: () -> Unit
) {
    // No count is passed, so this bubble shows only the icon and no number.
    ReactionBubbleLayout(
        backgroundColor = themedColor(GrayPalette.gray700, GrayPalette.gray100),
        modifier = modifier,
        // A long press on the add bubble does nothing.
        onLongClick = {},
        onClick = onClick,
        content = ReactionBubbleSingletons.addReactionIcon,
    )
}

@Composable
fun ReactionBubble(
    emojiReaction: EmojiReaction,
    modifier: Modifier = Modifier,
    onLongClick: (EmojiReaction) -> Unit,
    onClick: (EmojiReaction) -> Unit,
) {
    val selectedColor = themedColor(StatusPalette.warning, StatusPalette.error)
    val defaultColor = themedColor(GrayPalette.gray700, GrayPalette.gray100)
    // animateColorAsState returns a State, and reading its value here makes this composable
    // recompose on each animation frame, so the outline fades rather than jumps when me changes.
    ReactionBubbleLayout(
        backgroundColor = readReactionColor(animateColorAsState(targetValue = if (emojiReaction.me) selectedColor else defaultColor)),
        modifier = modifier,
        count = emojiReaction.count,
        onLongClick = { onLongClick(emojiReaction) },
        onClick = { onClick(emojiReaction) },
        content = {
            Text(
                text = emojiReaction.name,
                fontSize = 16.sp,
            )
        },
    )
}

/**
 * Unwrapping happens during ReactionBubble's composition, so that scope subscribes to the animated
 * value.
 */
private fun readReactionColor(targetValue: State<Color>): Color {
    return targetValue.value
}

/**
 * The opt-in covers combinedClickable, which the foundation library marks experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ReactionBubbleLayout(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    count: Int? = null,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // One shape is shared by clip, border and Surface so the ripple and outline follow the same
    // 8dp corners.
    val shape = RoundedCornerShape(8.dp)
    // Clip comes before combinedClickable so the press ripple stays inside the corners;
    // backgroundColor is used only for the 2dp border, not as the fill.
    Surface(
        modifier = modifier
            .height(32.dp)
            .widthIn(min = 44.dp)
            .clip(shape)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            )
            .border(2.dp, backgroundColor, shape),
        shape = shape,
        content = {
            Row(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .animateContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
                // A count of 0 still renders "0"; only null hides it, and animateContentSize
                // smooths width changes such as going from 9 to 10.
                if (count != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = count.toString(),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 12.sp,
                    )
                }
            }
        },
    )
}
