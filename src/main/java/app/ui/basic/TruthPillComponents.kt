/*
 * Draws a rounded green pill holding either a row of overlapping avatars or a tinted icon,
 * followed by one bold line of white text. TruthPill wraps it in a vertical slide-and-fade
 * visibility animation and a swipe-to-dismiss container. The private row builder is called as that
 * container's content. The caller owns both the visibility flag and the dismiss state, so hiding
 * or reacting to a dismissal is driven from outside.
 */
package app.ui.basic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.ui.account.Avatar
import app.ui.account.CustomSizeDp
import app.ui.account.avatarBorder
import com.torletor.core.ui.common.components.basic.HeightSpacer

/**
 * Renders truth pill UI
 * @param text The text shown in the pill
 * @param onClick Called when the pill is clicked
 * @param modifier Compose modifier
 * @param visible Whether the view is visible
 * @param swipeState State of the swipe-to-dismiss wrapper
 * @param labels Entries shown as overlapping avatars; an icon is shown when empty
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TruthPill(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    swipeState: DismissState = rememberDismissState(),
    labels: List<String> = emptyList()

) {

    // On enter the pill starts one full height above its place (offset -it) and slides down over
    // 400 ms while fading in; exit reverses this, so it hides upward.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = slideInVertically(animationSpec = tween(400), initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(animationSpec = tween(400), targetOffsetY = { -it }) + fadeOut(),
    ) {
        // Only the EndToStart swipe is allowed, and the background lambda is empty, so nothing is
        // drawn behind the pill while it is dragged. Whether a completed swipe hides the pill
        // depends on how the caller uses swipeState.
        SwipeToDismiss(
            state = swipeState,
            directions = setOf(DismissDirection.EndToStart),
            background = {},
            dismissContent = {
                swipeToDismissContent(onClick, labels, text)
            },

        )
    }
}

/* -------------------------------------------------
 * PRIVATE HELPERS
 * ------------------------------------------------- */



@Composable
private fun RowScope.swipeToDismissContent(
    onClick: () -> Unit,
    labels : List<String>,
    text: String
){

    // This background gives the pill its rounded fill, in the same successVariant colour that is
    // used for the avatar borders below.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .background(color = StatusPalette.successVariant, shape = RoundedCornerShape(80)),
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no labels, the drawable icon takes the avatars' place, so the pill always shows
            // something before the text.
            if (labels.isNotEmpty()) {

                labels.forEachIndexed { index, label ->
                    // Every avatar after the first is shifted left so they overlap
                    val overlapX = if (index == 0) 0.dp else (-15).dp
                    Avatar(
                        label,
                        CustomSizeDp(26f),
                        Modifier.layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // The shift is -15 dp for every avatar except the first. With 26 dp
                            // avatars, the first fills 0–26 and the second is drawn at 11–37. The
                            // third is drawn at 22–48, and the reported row width is 26 + 11 + 11
                            // = 48 dp.
                            val shiftPx = overlapX.roundToPx()
                            layout(placeable.width + shiftPx, placeable.height) {
                                // The offset is in dp, and the layout reports the width less the
                                // overlap, so the Row packs each later avatar over the previous
                                // one and the overlap accumulates along the row.
                                placeable.place(shiftPx, 0)
                            }
                        },
                        border = avatarBorder(StatusPalette.successVariant, 2),
                        onClick = onClick
                    )
                }
                // Both branches add the same 4 dp gap before the text.
                Spacer(Modifier.width(4.dp))
            }else{
                Image(
                    painter = painterResource(R.drawable.ic_truth_pill),
                    contentDescription = "Truth pill",
                    colorFilter = ColorFilter.tint(GrayPalette.white)
                )
                Spacer(Modifier.width(4.dp))
            }

            // The text is kept to a single line so the pill's height stays fixed, whatever the
            // length of the text.
            Text(
                modifier = Modifier.clickable { onClick() },
                text = text,
                color = GrayPalette.white,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            HeightSpacer(4, this)
        }

    }
}
