/*
 * Renders one action bar label as a composable called like a function, taking every value from
 * three State holders whose roles change with kind. For kind 0 and the fallback branch,
 * primaryState holds the click lambda, secondaryState the title and selectedState the on/off flag.
 * For kinds 1 and 2, primaryState holds the title, secondaryState the flag and selectedState the
 * click lambda. The states are read during composition, so a change to any of them recomposes the
 * label. Clicks share the given interaction source and pass no indication, so taps show no ripple.
 */
package app.actionbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.themedColor
import theme.actionBarTextStyle
import theme.defaultTextColor
import theme.downvoteAccentColor
import theme.downvoteColor
import theme.highlightColor
import theme.repostAccentColor
import theme.repostColor

/**
 * Label content of an action bar counter. [kind] picks the variant:
 * 0 upvote, 1 re-truth, 2 like, anything else downvote.
 */
class ActionBarIconContent(
    val modifier: MutableInteractionSource,
    val primaryState: State<Any?>,
    val secondaryState: State<Any?>,
    val selectedState: State<Any?>,
    val kind: Int
) {
    /**
     * Takes the same five values with the interaction source in third place and forwards them
     * unchanged to the primary constructor, so both orders build identical instances.
     */
    constructor(
        primaryState: State<Any?>,
        secondaryState: State<Any?>,
        modifier: MutableInteractionSource,
        selectedState: State<Any?>,
        kind: Int
    ) : this(
        modifier,
        primaryState,
        secondaryState,
        selectedState,
        kind
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // kind is a val, so a given instance always renders the same branch on every invocation.
        when (kind) {
            0 -> {
                val alignment = Alignment.CenterStart
                val paddedModifier = Modifier.padding(horizontal = 16.dp)
                // The cast is unchecked at compile time; a null or any value that is not a
                // no-argument function fails at runtime.
                val onClick = primaryState.value as () -> Unit
                // Padding comes before clickable, so the 16 dp horizontal margin lies outside the
                // tappable area.
                val clickableModifier = paddedModifier.clickable(modifier, null, onClick = onClick)
                Box(clickableModifier, alignment) {
                    val title = secondaryState.value as String
                    val typography = MaterialTheme.typography
                    val textStyle = actionBarTextStyle(typography)
                    Text(
                        title,
                        color = if (selectedState.value as Boolean) highlightColor else defaultTextColor,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                }
            }

            1 -> {
                val title = primaryState.value as String
                val typography = MaterialTheme.typography
                val textStyle = actionBarTextStyle(typography)
                // The active color comes from themedColor with the repost pair, whereas kind 0
                // uses plain highlightColor.
                val textColor = if (secondaryState.value as Boolean) {
                    themedColor(repostColor, repostAccentColor)
                } else {
                    defaultTextColor
                }
                val onClick = selectedState.value as () -> Unit
                // There is no padded Box here, so the Text itself is the click target and the
                // tappable area is just the text bounds.
                val clickableModifier = Modifier.clickable(modifier, null, onClick = onClick)
                Text(title, clickableModifier, textColor, textAlign = TextAlign.Center, style = textStyle)
            }

            2 -> {
                val title = primaryState.value as String
                val typography = MaterialTheme.typography
                val textStyle = actionBarTextStyle(typography)
                // Unlike kind 1 and the downvote kind, the active color here is plain
                // highlightColor.
                val textColor = if (secondaryState.value as Boolean) highlightColor else defaultTextColor
                val onClick = selectedState.value as () -> Unit
                val clickableModifier = Modifier.clickable(modifier, null, onClick = onClick)
                Text(title, clickableModifier, textColor, textAlign = TextAlign.Center, style = textStyle)
            }

            else -> {
                // Any kind other than 0, 1 or 2, including negatives, lands here.
                // This uses the same padded clickable box as kind 0; only the title color
                // logic differs.
                val alignment = Alignment.CenterStart
                val paddedModifier = Modifier.padding(horizontal = 16.dp)
                val onClick = primaryState.value as () -> Unit
                val clickableModifier = paddedModifier.clickable(modifier, null, onClick = onClick)
                Box(clickableModifier, alignment) {
                    val title = secondaryState.value as String
                    val typography = MaterialTheme.typography
                    val textStyle = actionBarTextStyle(typography)
                    // The active color uses themedColor with the downvote pair; the inactive color
                    // matches the other branches.
                    val textColor = if (selectedState.value as Boolean) {
                        themedColor(downvoteColor, downvoteAccentColor)
                    } else {
                        defaultTextColor
                    }
                    Text(title, color = textColor, textAlign = TextAlign.Center, style = textStyle)
                }
            }
        }
    }
}
