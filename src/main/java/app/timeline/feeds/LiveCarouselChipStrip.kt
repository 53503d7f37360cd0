/*
 * Renders live shows as a horizontal strip of fixed-size rounded chips, followed by one trailing
 * "see less" text item. Tapping a chip opens that show's redirectUrl through an ACTION_VIEW
 * intent. Tapping the trailing item only calls onDismiss, since the strip holds no state and
 * leaves hiding itself to the caller. Each chip shows a thumbnail or a letter badge, a single-line
 * label and a pulsing close icon. Its colors and thumbnail URL come from animateColor and
 * animateImage, each applied to a pair of values.
 */
package app.timeline.feeds

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torletor.app.R
import app.theme2.GrayPalette
import app.theme2.OverlayPalette
import app.theme2.StatusPalette
import com.torletor.app.ui.theme.animateColor
import com.torletor.app.ui.theme.animateImage
import app.theme2.mediumBoldTextStyle
import app.theme2.smallLightTextStyle
import com.torletor.core.data.models.LiveShow

/**
 * Fixed chip width that the label's weighted space is derived from.
 */
private const val CHIP_WIDTH_DP = 216
private val chipCornerShape = RoundedCornerShape(32.dp)

@Composable
fun LiveCarouselChipStrip(
    shows: List<LiveShow>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // A height of 64dp minus 8dp of vertical padding on each side leaves exactly the 48dp that
    // chips and the trailing item use.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentPadding = PaddingValues(end = 8.dp),
    ) {
        // Lazy keys must be unique, so every channelId in shows must be distinct and none may
        // equal "see_less", or the list throws at layout.
        items(shows, key = { it.channelId }) { show ->
            LiveCarouselChip(
                show = show,
                onClick = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(show.redirectUrl)))
                },
                modifier = Modifier.padding(end = 12.dp),
            )
        }
        // Always added after the chips, so an empty shows list still shows this dismiss item
        // alone.
        item(key = "see_less") {
            // A remembered interaction source with a null indication keeps the tap working but
            // draws no ripple.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss,
                    )
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // softWrap false with visible overflow keeps the label on one line at full length
                // instead of wrapping or cutting it.
                Text(
                    text = stringResource(R.string.live_carousel_see_less),
                    color = animateColor(StatusPalette.warning, StatusPalette.error),
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.mediumBoldTextStyle,
                )
            }
        }
    }
}

@Composable
private fun LiveCarouselChip(show: LiveShow, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val white = GrayPalette.white
    val gray50 = GrayPalette.gray50
    val backgroundColor = animateColor(white, gray50)
    val borderColor = animateColor(GrayPalette.gray600, GrayPalette.gray100)
    val textColor = animateColor(gray50, white)
    val ringColor = animateColor(gray50.copy(alpha = 0.08f), Color.White.copy(alpha = 0.08f))
    val badgeColor = animateColor(StatusPalette.warning, StatusPalette.error)
    val thumbUrl = animateImage(show.lightImageUrl, show.darkImageUrl)
    // Alpha runs linearly from 1.0 to 0.15 over 1000 ms and then back, so one full pulse lasts
    // 2000 ms and repeats while the chip is composed.
    val pulseAlpha = rememberInfiniteTransition(label = "live_pulse").animateFloat(
        initialValue = 1.0f,
        targetValue = 0.15f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "live_pulse_alpha",
    )

    // Clip comes before border, background and clickable so the fill and the touch feedback stay
    // inside the rounded shape. Padding comes last so the whole 48dp area is tappable. The close
    // icon has no click handler, so tapping it opens the URL like the rest of the chip.
    Row(
        modifier = modifier
            .width(CHIP_WIDTH_DP.dp)
            .height(48.dp)
            .clip(chipCornerShape)
            .border(BorderStroke(1.dp, borderColor), chipCornerShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .border(1.dp, ringColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // An empty or whitespace-only URL counts as missing and falls through to the letter
            // badge.
            if (!thumbUrl.isNullOrBlank()) {
                AsyncImage(
                    model = thumbUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Without a thumbnail, show the first letter of the show's name
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(badgeColor),
                    contentAlignment = Alignment.Center,
                ) {
                    // A name such as "news" gives "N". An empty name gives an empty string, which
                    // leaves a plain colored circle.
                    val initial = show.name.firstOrNull()?.uppercaseChar()?.toString() ?: ""
                    if (initial.isNotEmpty()) {
                        Text(
                            text = initial,
                            color = white,
                            style = MaterialTheme.typography.smallLightTextStyle,
                        )
                    }
                }
            }
        }
        // The program title is used only when it is non-null and not blank. A title of "  " falls
        // back to the show name.
        val label = show.program?.title?.takeIf { it.isNotBlank() } ?: show.name
        // The row's inner width is 216 − 8 − 16 = 192dp. After the 32dp thumbnail and 20dp icon,
        // the weight gives 140dp, and the 12dp padding on each side inside it leaves 116dp for
        // text before it ellipsizes.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.smallLightTextStyle,
        )
        // Reading the alpha inside the graphicsLayer block updates it at draw time, so the pulse
        // does not recompose the chip.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .graphicsLayer { alpha = pulseAlpha.value },
            tint = OverlayPalette.overlayLight,
        )
    }
}
