/*
 * Compose widgets for a video player's on-screen controls and media previews. The fullscreen,
 * mute, PiP, settings and exit buttons all delegate to FadeOutButton, which draws an icon on a
 * circular scrim. The scrim's opacity comes from the caller's alpha, and the icon scales on press
 * through a shared interaction source. VideoCenterControls places seek buttons on either side of
 * PlayPauseRestartButton and fades the group in and out. MediaAttachmentOverlay turns a media type
 * into a play or GIF badge, which VideoPreviewThumb stacks, with an optional alt-text button, over
 * a video frame loaded by Coil. Playback state arrives as parameters, and taps go out through the
 * callbacks.
 */
package app.video.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeOff
import androidx.compose.material.icons.automirrored.rounded.VolumeUp
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Fullscreen
import androidx.compose.material.icons.outlined.FullscreenExit
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.request.videoFrameMicros
import coil.size.Size
import com.torletor.app.features.video.player.MediaAttachmentOverlayType
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.ui.video.VideoControlsState
import components.AltTextButton
import effects.pressScale
import modifiers.optionalClickable
import resources.R
import shapes.thumbnailShape
import theme.PlayerColors
import app.extension.formatDuration

/**
 * Modifier order sets the geometry: a 34dp box is padded 3dp on each side, so the scrim circle and
 * the touch area are both 28dp, with a 20dp icon in the centre. The indication is null, so the
 * only press feedback is pressScale, which reads the same interactionSource as clickable. An alpha
 * of 0 hides the scrim, but the button stays clickable.
 */
@Composable
fun FadeOutButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    alpha: Float,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .size(34.dp)
            .padding(3.dp)
            .background(PlayerColors.Scrim.copy(alpha = alpha), CircleShape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = { onClicked() })
    ) {
        Icon(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(20.dp).align(Alignment.Center).pressScale(interactionSource),
            tint = PlayerColors.Content
        )
    }
}

/**
 * Mirrors the Painter overload line for line but takes an ImageVector. A change to size, padding
 * or press feedback in one overload is needed in the other for all buttons to match.
 */
@Composable
fun FadeOutButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    alpha: Float,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .size(34.dp)
            .padding(3.dp)
            .background(PlayerColors.Scrim.copy(alpha = alpha), CircleShape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = { onClicked() })
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = "",
            modifier = Modifier.size(20.dp).align(Alignment.Center).pressScale(interactionSource),
            tint = PlayerColors.Content
        )
    }
}

/**
 * The icon follows the current mode: FullscreenExit while isFullscreen is true, Fullscreen
 * otherwise.
 */
@Composable
fun FullscreenButton(modifier: Modifier = Modifier, alpha: Float, isFullscreen: Boolean, onFullScreenClicked: () -> Unit) {
    FadeOutButton(
        modifier = modifier,
        imageVector = if (isFullscreen) Icons.Outlined.FullscreenExit else Icons.Outlined.Fullscreen,
        alpha = alpha,
        onClicked = onFullScreenClicked
    )
}

@Composable
fun LiveBadgeOrTime(isLive: Boolean, durationMs: Long, modifier: Modifier = Modifier) {
    // Keyed on durationMs, so the text is formatted again only when the duration changes. It is
    // computed even when isLive is true, where it is not shown.
    val duration = remember(durationMs) { formatDuration(durationMs) }
    // The caller's modifier goes to the live image here, but in the other branch it goes to the
    // text, not to the badge box.
    if (isLive) {
        Image(
            painter = painterResource(R.drawable.ic_live),
            contentDescription = stringResource(R.string.live),
            modifier = modifier
        )
    } else {
        // The badge has a fixed 20dp height and a 25% scrim. Its width follows the text, which
        // carries the only horizontal padding (5dp on each side).
        Box(
            modifier = Modifier.background(PlayerColors.Scrim.copy(alpha = 0.25f), RoundedCornerShape(4.dp)).height(20.dp)
        ) {
            // The caller's modifier applies to the duration text inside the badge
            Text(
                text = duration,
                modifier = modifier.padding(horizontal = 5.dp).align(Alignment.Center),
                color = PlayerColors.Content,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.sp,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
    }
}

@Composable
fun MediaAttachmentOverlay(
    overlayType: MediaAttachmentOverlayType,
    modifier: Modifier = Modifier,
    overlaySize: MediaOverlaySize = MediaOverlaySize.Default,
    onClick: (() -> Unit)? = null
) {
    // Clickable comes before padding, so taps register across the full overlay, including the
    // 6.5dp margin. The padding only insets the GIF badge from the corner.
    val overlayModifier = modifier
        .fillMaxSize()
        .optionalClickable(onClick)
        .padding(6.5.dp)
    Box(modifier = overlayModifier) {
        when (overlayType) {
            // Color.Unspecified leaves the GIF drawable in its own colours instead of tinting it.
            MediaAttachmentOverlayType.GIF -> Icon(
                painter = painterResource(R.drawable.ic_gif),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd),
                tint = Color.Unspecified
            )
            // The circle and icon sizes come from overlaySize, so callers can scale the play badge
            // without changing this code.
            MediaAttachmentOverlayType.PLAY_BUTTON -> Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(overlaySize.circleSize)
                    .background(PlayerColors.Scrim.copy(alpha = 0.25f), CircleShape)
            ) {
                Icon(
                    imageVector = Icons.Rounded.PlayArrow,
                    contentDescription = stringResource(R.string.play),
                    modifier = Modifier.align(Alignment.Center).size(overlaySize.iconSize),
                    tint = PlayerColors.Content
                )
            }
            // NONE draws nothing, but the surrounding Box still fills the parent and gets onClick.
            MediaAttachmentOverlayType.NONE -> { }
        }
    }
}

@Composable
fun MediaAttachmentOverlay(
    mediaType: TruthMediaType,
    modifier: Modifier = Modifier,
    overlaySize: MediaOverlaySize = MediaOverlaySize.Default,
    onClick: (() -> Unit)? = null
) {
    // This is an exhaustive when used as an expression, so adding a TruthMediaType value breaks
    // compilation here until it is mapped. Still images and unknown types get no badge.
    val overlayType = when (mediaType) {
        TruthMediaType.Unknown -> MediaAttachmentOverlayType.NONE
        TruthMediaType.Image -> MediaAttachmentOverlayType.NONE
        TruthMediaType.Video -> MediaAttachmentOverlayType.PLAY_BUTTON
        TruthMediaType.TV -> MediaAttachmentOverlayType.PLAY_BUTTON
        TruthMediaType.GifV -> MediaAttachmentOverlayType.GIF
        TruthMediaType.Gif -> MediaAttachmentOverlayType.GIF
    }
    MediaAttachmentOverlay(
        overlayType = overlayType,
        modifier = modifier,
        overlaySize = overlaySize,
        onClick = onClick
    )
}

@Composable
fun MuteButton(isMuted: Boolean, alpha: Float, onMuteClicked: () -> Unit, modifier: Modifier = Modifier) {
    // Shows VolumeOff while muted and VolumeUp otherwise, so the icon reflects the current state.
    FadeOutButton(
        modifier = modifier,
        imageVector = if (isMuted) Icons.AutoMirrored.Rounded.VolumeOff else Icons.AutoMirrored.Rounded.VolumeUp,
        alpha = alpha,
        onClicked = onMuteClicked
    )
}

@Composable
fun PiPButton(modifier: Modifier = Modifier, alpha: Float, onPiPClicked: () -> Unit) {
    // Uses the Painter overload because the icon is a drawable resource, not an ImageVector.
    FadeOutButton(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_pip),
        alpha = alpha,
        onClicked = onPiPClicked
    )
}

@Composable
fun PlayPauseRestartButton(
    state: VideoControlsState,
    modifier: Modifier = Modifier,
    visible: Boolean,
    onPlayPauseRestartClicked: () -> Unit
) {
    // BUFFERING shares the pause icon with PLAYING, so the button looks the same while loading.
    val label = when (state) {
        VideoControlsState.BUFFERING -> R.drawable.ic_pause
        VideoControlsState.PLAYING -> R.drawable.ic_pause
        VideoControlsState.PAUSED -> R.drawable.ic_play
        VideoControlsState.ENDED -> R.drawable.ic_replay
    }
    // The else branch covers BUFFERING and PLAYING, so the spoken label matches the pause icon
    // shown for both.
    val description = when (state) {
        VideoControlsState.PAUSED -> R.string.video_play
        VideoControlsState.ENDED -> R.string.video_replay
        else -> R.string.video_pause
    }
    // One source feeds both clickable and pressScale, so the image shrinks while pressed, with no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The box has no size of its own. The tap area and the 50% black circle follow the image size,
    // so they grow with visible.
    Box(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = { onPlayPauseRestartClicked() })
            .background(Color.Black.copy(alpha = 0.5f), CircleShape)
    ) {
        // With visible true the image is 88dp, otherwise 56dp. VideoCenterControls passes
        // hasPrevious here.
        Image(
            painter = painterResource(label),
            contentDescription = stringResource(description),
            modifier = Modifier.size(if (visible) 88.dp else 56.dp).pressScale(interactionSource),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

/**
 * Padding comes before clickable, so the touch area is 46dp. The 25dp ripple radius gives a 50dp
 * ripple, slightly wider than that area.
 */
@Composable
fun SeekBackButton(modifier: Modifier = Modifier, onReverse: () -> Unit) {
    Icon(
        painter = painterResource(R.drawable.ic_seek_back),
        contentDescription = "",
        modifier = modifier
            .size(48.dp)
            .padding(1.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(radius = 25.dp),
                onClick = { onReverse() }
            ),
        tint = Color.White
    )
}

@Composable
fun VideoCenterControls(
    isPlaying: Boolean,
    centerButtonState: VideoControlsState,
    hasNext: Boolean,
    hasPrevious: Boolean,
    showControls: Boolean,
    onForward: () -> Unit,
    onReverse: () -> Unit,
    onPlayPauseRestartClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shown while isPlaying or hasNext is true. It fades in over 300ms and out over 800ms, so the
    // controls linger as they leave.
    AnimatedVisibility(
        visible = isPlaying || hasNext,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(800))
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // spacedBy(40.dp) only places gaps between children that are present, so when the seek
            // buttons are hidden the play button stands alone and centred.
            Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.spacedBy(40.dp)) {
                // Seek buttons are shown only when neither hasNext nor showControls is set
                if (!hasNext && !showControls) {
                    SeekBackButton(Modifier.align(Alignment.CenterVertically), onReverse)
                }
                // Passing hasPrevious as visible selects the 88dp size when it is true and 56dp
                // when it is false.
                PlayPauseRestartButton(centerButtonState, Modifier.align(Alignment.CenterVertically), hasPrevious, onPlayPauseRestartClicked)
                if (!hasNext && !showControls) {
                    // An inline copy of SeekBackButton with the forward drawable and onForward.
                    // Size, padding and ripple should stay equal to that function so both sides
                    // match.
                    Icon(
                        painter = painterResource(R.drawable.ic_seek_forward),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(48.dp)
                            .padding(1.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(radius = 25.dp),
                                onClick = { onForward() }
                            ),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

@Composable
fun VideoPreviewThumb(
    url: String?,
    isGif: Boolean = false,
    altText: String? = null,
    onAltTextClick: ((String) -> Unit)? = null,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the default ripple inside the 8dp rounded corners.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = { onClick() })
    ) {
        // Loads the first frame of the video as the thumbnail
        val request = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .videoFrameMicros(0L)
            .size(Size.ORIGINAL)
            .build()
        // aspectRatio(1f) makes the thumbnail square, and Crop fills it. Size.ORIGINAL decodes the
        // frame at its source dimensions before cropping.
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = altText,
            modifier = Modifier.aspectRatio(1f).fillMaxSize().clip(thumbnailShape()),
            contentScale = ContentScale.Crop
        )
        // The overlay is drawn after the image, so it sits on top. isGif chooses the GIF badge at
        // the bottom-end corner, otherwise the centred play circle at default size.
        if (!isGif) {
            MediaAttachmentOverlay(MediaAttachmentOverlayType.PLAY_BUTTON)
        } else {
            MediaAttachmentOverlay(MediaAttachmentOverlayType.GIF)
        }
        // Shown only when both altText and onAltTextClick are present. It is placed at
        // bottom-start, away from the GIF badge at bottom-end.
        if (altText != null && onAltTextClick != null) {
            AltTextButton(
                onClick = { onAltTextClick(altText) },
                modifier = Modifier.padding(8.dp).align(Alignment.BottomStart)
            )
        }
    }
}

@Composable
fun VideoSettingsButton(modifier: Modifier = Modifier, alpha: Float, onClick: () -> Unit = {}) {
    // The default onClick does nothing, but the button is still drawn and still shows press
    // feedback.
    FadeOutButton(
        modifier = modifier,
        imageVector = Icons.Outlined.Settings,
        alpha = alpha,
        onClicked = onClick
    )
}

@Composable
fun ExitButton(modifier: Modifier = Modifier, alpha: Float, onExitClicked: () -> Unit = {}) {
    // Like the settings button, the default callback is a no-op, so callers must supply
    // onExitClicked for a tap to have any effect.
    FadeOutButton(
        modifier = modifier,
        imageVector = Icons.Outlined.Close,
        alpha = alpha,
        onClicked = onExitClicked
    )
}
