/*
 * Draws one action-bar control in Compose, chosen by iconKind: an upvote arrow, the dravaTia icon,
 * a reply text label, or a downvote arrow. The two State arguments change roles with the kind. For
 * the icon kinds, selectedState holds the click lambda and activeState a Boolean that picks the
 * icon and its tint. For kind 2, selectedState holds the text and activeState the click lambda.
 * Every read is an unchecked cast, so each state must hold the type its kind expects.
 */
package app.actionbar

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.themedColor
import app.ui.icons.IconResources
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.OverlayPalette as HighlightPalette
import theme.repostAccentColor
import theme.repostColor
import app.theme2.StatusPalette

// iconKind: 0 upvote, 1 dravaTia, 2 reply text, otherwise downvote
class ActionBarIcon(
    public val interactionSource: MutableInteractionSource,
    public val selectedState: State<Any?>,
    public val activeState: State<Any?>,
    public val iconKind: Int,
) {

    /**
     * The parameter order differs from the primary constructor, with the text state first, and the
     * kind is fixed at 2.
     */
    constructor(selectedState: State<Any?>, interactionSource: MutableInteractionSource, activeState: State<Any?>) :
        this(interactionSource, selectedState, activeState, 2)

    /**
     * The states are read during composition, so a change to any of them recomposes this control.
     */
    @Composable
    operator fun invoke() {
        when (iconKind) {
            0 -> {
                // CenterEnd pushes the upvote arrow toward its box's end; the downvote branch uses
                // CenterStart.
                val contentAlignment = Alignment.CenterEnd
                val onClick = selectedState.value as () -> Unit
                val modifier = Modifier
                val source = interactionSource
                // clickable gets a null indication, and the ripple comes from the separate
                // indication modifier on the same interaction source instead.
                val boxModifier = modifier.clickable(source, null, onClick = onClick).indication(source, LocalIndication.current)
                Box(boxModifier, contentAlignment) {
                    val activeState2 = activeState
                    // An active vote shows the filled arrow and an inactive one the outline arrow.
                    // paddingStart holds that icon, not a padding value.
                    val paddingStart = if (activeState2.value as Boolean) IconResources.upvote() else IconResources.upvoteOutline()
                    val description = stringResource(R.string.upvote)
                    // Unlike dravaTia and downvote, the active tint here is a fixed color read
                    // without opening a group.
                    val tint = if (activeState2.value as Boolean) HighlightPalette.overlayLight else GrayPalette.gray400
                    Icon(paddingStart, description, modifier.size(24.dp), tint)
                }
            }
            1 -> {
                val contentAlignment = Alignment.Center
                val onClick = selectedState.value as () -> Unit
                val modifier = Modifier
                val source = interactionSource
                // The dravaTia box is sized to 24 while the icon inside is drawn at 21.8. The
                // arrows have no box size and draw at 24.
                val boxModifier = modifier.clickable(source, null, onClick = onClick).indication(source, LocalIndication.current).size(24.dp)
                Box(boxModifier, contentAlignment) {
                    // The dravaTia icon is the same in both states; only the tint below follows
                    // activeState.
                    val paddingStart = IconResources.dravatia()
                    val description = stringResource(R.string.dravatia)
                    val tint = if (activeState.value as Boolean) {
                        // themedColor chooses between repostColor and repostAccentColor; the
                        // inactive tint is the same gray used by the arrows.
                        themedColor(repostColor, repostAccentColor)
                    } else {
                        GrayPalette.gray400
                    }
                    Icon(paddingStart, description, modifier.size(21.8.dp), tint)
                }
            }
            2 -> {
                // Here the text comes from selectedState, while the click lambda comes from
                // activeState, the reverse of the icon kinds.
                val text = selectedState.value as String
                val typography = MaterialTheme.typography
                val fontStyle = AppTheme.labelStyle(typography)
                val tint = GrayPalette.gray400
                val onClick = activeState.value as () -> Unit
                // No indication modifier is added, so the label shows no ripple when pressed.
                Text(
                    text,
                    Modifier.clickable(interactionSource, null, onClick = onClick),
                    tint,
                    textAlign = TextAlign.Center,
                    style = fontStyle,
                )
            }
            else -> {
                // This branch covers kind 3 and any value other than 0, 1 or 2.
                val contentAlignment = Alignment.CenterStart
                val onClick = selectedState.value as () -> Unit
                val modifier = Modifier
                val source = interactionSource
                // the upvote arrow flipped vertically
                val boxModifier = modifier.clickable(source, null, onClick = onClick).indication(source, LocalIndication.current).scale(1f, -1f)
                Box(boxModifier, contentAlignment) {
                    val activeState2 = activeState
                    // Downvote reuses the upvote icons, so both arrows switch between filled and
                    // outline on the same Boolean rule.
                    val paddingStart = if (activeState2.value as Boolean) IconResources.upvote() else IconResources.upvoteOutline()
                    val description = stringResource(R.string.downvote)
                    val tint = if (activeState2.value as Boolean) {
                        // An active downvote is tinted through themedColor from the warning and
                        // error colors, not the upvote's fixed color.
                        themedColor(StatusPalette.warning, StatusPalette.error)
                    } else {
                        GrayPalette.gray400
                    }
                    Icon(paddingStart, description, modifier.size(24.dp), tint)
                }
            }
        }
    }
}
