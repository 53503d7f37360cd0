/*
 * Shows an attached media item as a square preview with a remove button in its top-end corner,
 * plus feedback while it uploads. RemovableImagePreview builds on RemovableBox: the box supplies
 * the square frame, clipping, background and corner button, and the preview fills it with the
 * image card, overlays for the media type and a progress indicator. Upload state comes from the
 * LocalIsUploading composition local, not a parameter. It drives the image scale and blur, hides
 * play buttons and sets the indicator's stroke width. The progress fraction is animated before it
 * reaches either indicator.
 */
package app.common.media

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.features.video.player.MediaAttachmentOverlayType
import com.torletor.core.data.models.TruthMediaType
import ui.card.AppImageCard as TruthCard
import motion.ProgressEasing
import overlay.MediaOverlays
import palette.Colors
import resources.R
import app.theme2.themedColor
import app.support2.LocalIsLoading as LocalIsUploading

/**
 * The media value is generic: it goes unchanged to the card as its model and back to
 * onRemoveClick, so callers get back the same item they passed in.
 */
@Composable
fun <T> RemovableImagePreview(
    media: T,
    modifier: Modifier = Modifier,
    mediaType: TruthMediaType? = null,
    showLinearProgress: Boolean = false,
    progress: Float = 0f,
    padding: PaddingValues = PaddingValues(12.dp),
    shape: Shape = MaterialTheme.shapes.medium,
    iconModifier: Modifier = Modifier,
    onRemoveClick: (T) -> Unit
) {
    // While uploading, the preview shrinks and blurs
    val scale by animateFloatAsState(
        targetValue = if (LocalIsUploading.current) 0.75f else 1f
    )

    // The blur goes from 0 dp to 20 dp together with the scale, so the image ends up both smaller
    // and out of focus.
    val blur by animateDpAsState(
        targetValue = if (LocalIsUploading.current) 20.dp else 0.dp
    )

    val backgroundColor = themedColor(Colors.Neutral, Colors.Red)
    // Wraps the typed callback in a no-argument lambda that captures media, because RemovableBox
    // only knows that a click happened, not which item it was for.
    val onClick: () -> Unit = { onRemoveClick(media) }

    RemovableBox(
        onRemoveClick = onClick,
        modifier = modifier,
        padding = padding,
        shape = shape,
        border = null,
        backgroundColor = backgroundColor,
        iconModifier = iconModifier
    ) {
        // matchParentSize fills the square without changing how the box measures itself. Scale and
        // blur go through imageModifier, so only the image shrinks and the card keeps its shape.
        TruthCard(
            model = media,
            modifier = Modifier.matchParentSize(),
            imageModifier = Modifier.scale(scale).blur(blur),
            shape = shape
        )

        // GIFs always get the GIF badge and a play button only when not uploading. Videos get only
        // the conditional play button. Image and Unknown pass their type on to MediaOverlays. A
        // null type, or any other type, shows no overlay.
        when (mediaType) {
            TruthMediaType.GifV, TruthMediaType.Gif -> {
                if (!LocalIsUploading.current) {
                    MediaOverlays(attachmentOverlayType = MediaAttachmentOverlayType.PLAY_BUTTON)
                }
                MediaOverlays(attachmentOverlayType = MediaAttachmentOverlayType.GIF)
            }

            TruthMediaType.Video -> {
                if (!LocalIsUploading.current) {
                    MediaOverlays(attachmentOverlayType = MediaAttachmentOverlayType.PLAY_BUTTON)
                }
            }

            TruthMediaType.Image, TruthMediaType.Unknown -> MediaOverlays(mediaType = mediaType)

            else -> Unit
        }

        // The indicator's stroke width animates between the default width and 0 dp, and the line
        // below uses it as the visibility signal. When an upload ends, the ring first thins out
        // and is removed only once the width reaches exactly zero.
        val strokeWidth by animateDpAsState(
            targetValue = if (LocalIsUploading.current) ProgressIndicatorDefaults.StrokeWidth else 0.dp
        )

        AnimatedVisibility(visible = strokeWidth != 0.dp) {
            // Progress jumps are smoothed over 3000 ms. For example, progress going from 0 to 0.5
            // eases there along ProgressEasing instead of snapping.
            val animatedProgress by animateFloatAsState(
                targetValue = progress,
                animationSpec = tween(durationMillis = 3000, easing = ProgressEasing)
            )

            if (showLinearProgress) {
                val indicatorModifier = Modifier
                    .padding(horizontal = 40.dp)
                    .fillMaxWidth()
                    .clip(CircleShape)
                // The indicator is determinate only while the animated value is strictly between 0
                // and 1. At 0 it shows an indeterminate indicator, at 0.4 a 40% bar, and at
                // exactly 1 it goes back to indeterminate. AnimatedContent fades between the two.
                AnimatedContent(
                    targetState = animatedProgress > 0f && animatedProgress < 1f
                ) { isDeterminate ->
                    if (isDeterminate) {
                        LinearProgressIndicator(
                            progress = animatedProgress,
                            modifier = indicatorModifier,
                            color = themedColor(Colors.Red, Colors.Red),
                            backgroundColor = themedColor(
                                Colors.Red.copy(alpha = 0.35f),
                                Colors.Neutral.copy(alpha = 0.35f)
                            )
                        )
                    } else {
                        LinearProgressIndicator(
                            modifier = indicatorModifier,
                            color = themedColor(Colors.Red, Colors.Red),
                            backgroundColor = themedColor(
                                Colors.Red.copy(alpha = 0.35f),
                                Colors.Neutral.copy(alpha = 0.35f)
                            )
                        )
                    }
                }
            } else {
                // The circular variant is a fixed 24 dp and takes the animated strokeWidth, so its
                // ring visibly thins before it disappears.
                val indicatorModifier = Modifier.size(24.dp)
                AnimatedContent(
                    targetState = animatedProgress > 0f && animatedProgress < 1f
                ) { isDeterminate ->
                    if (isDeterminate) {
                        CircularProgressIndicator(
                            progress = animatedProgress,
                            modifier = indicatorModifier,
                            color = themedColor(Colors.Red, Colors.Red),
                            strokeWidth = strokeWidth,
                            backgroundColor = themedColor(
                                Colors.Red.copy(alpha = 0.35f),
                                Colors.Neutral.copy(alpha = 0.35f)
                            )
                        )
                    } else {
                        CircularProgressIndicator(
                            modifier = indicatorModifier,
                            color = themedColor(Colors.Red, Colors.Red),
                            strokeWidth = strokeWidth,
                            backgroundColor = themedColor(
                                Colors.Red.copy(alpha = 0.35f),
                                Colors.Neutral.copy(alpha = 0.35f)
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a full-width square with its content and a remove button over it. The opt-in is needed for
 * LocalMinimumInteractiveComponentEnforcement.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RemovableBox(
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(12.dp),
    shape: Shape = MaterialTheme.shapes.medium,
    border: BorderStroke? = BorderStroke(1.dp, themedColor(Colors.BorderLight, Colors.BorderDark)),
    backgroundColor: Color = MaterialTheme.colors.background,
    iconModifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {

    // The modifier order matters: aspectRatio(1f) after fillMaxWidth makes the height equal the
    // width, and clip comes before background so the fill follows the shape. A null border adds an
    // empty Modifier, which is what RemovableImagePreview passes.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(shape)
            .background(backgroundColor)
            .then(border?.let { Modifier.border(it.width, it.brush, shape) } ?: Modifier),
    ) {
        // Content is emitted before the button, so the button draws on top of it.
        content()

        // The haptic handle is read here during composition, because the click lambda runs outside
        // composition, where composition locals cannot be read.
        val haptic = LocalHapticFeedback.current
        // Lets the remove button stay smaller than the minimum touch target
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // The padding insets the button from the top-end corner. A click gives a long-press
            // haptic before calling onRemoveClick.
            IconButton(
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onRemoveClick()
                },
                modifier = Modifier.padding(padding).align(Alignment.TopEnd)
            ) {
                // iconModifier comes before the fixed 24 by 24 dp size in the chain, so callers
                // can add drawing or layout modifiers to the icon.
                Image(
                    painter = painterResource(id = R.drawable.cancel_white),
                    contentDescription = stringResource(id = R.string.remove),
                    modifier = iconModifier.size(width = 24.dp, height = 24.dp)
                )
            }
        }
    }
}
