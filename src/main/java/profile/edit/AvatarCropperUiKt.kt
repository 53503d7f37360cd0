/*
 * Shows a bitmap inside a zoomable container under a dimming overlay, and reports crop bounds
 * converted from screen pixels to bitmap pixels. The crop side is the shorter of the available
 * width and height, and the image is sized so that it is at least that large on both axes. After
 * layout, the measured image size is stored in state. The zoom callback reads that size to compute
 * a scale factor, and an effect keyed on it passes the image's excess over the crop square to the
 * zoom state. A Canvas drawn last darkens everything outside an oval whose radius is animated.
 */
package profile.edit

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.toSize
import geometry.scaleRect
import image.rememberBitmapPainter
import app.ui.basic.Zoomable as ZoomableBoxWithConstraints
import app.ui.basic.ZoomableState

/**
 * Avatar crop UI: a zoomable image under a dark overlay with a round crop hole in the middle.
 * The crop bounds, scaled to the bitmap's pixels, are reported through [onCropBoundsChanged].
 */
@Composable
fun AvatarCropperUi(
    avatarBitmap: Bitmap,
    circular: Boolean,
    onCropBoundsChanged: (Rect) -> Unit,
) {
    Surface(
        // Consumes vertical drags so they don't reach the enclosing container
        modifier = Modifier.draggable(
            state = rememberDraggableState { },
            orientation = Orientation.Vertical,
        ),
        color = Color.Black,
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Side length of the square crop area
            val max = remember(maxWidth, maxHeight) { min(maxWidth, maxHeight) }

            // Size of the displayed image
            var cropSize by remember { mutableStateOf(DpSize.Zero) }

            // Reads cropSize at callback time, so it uses the latest measured size. The scale
            // factor is bitmap pixels per displayed pixel: a 1000 px bitmap shown 250 dp wide at
            // density 2 (500 px) gives a factor of 2.
            val zoomState = ZoomableState.rememberZoomableState { _, rect: Rect ->
                val imageWidthPx = cropSize.width.value * Resources.getSystem().displayMetrics.density
                onCropBoundsChanged(scaleRect(avatarBitmap.width / imageWidthPx, rect))
            }

            // Called on every recomposition of this block, before the image is laid out.
            zoomState.setRotation(0f)

            val density = Resources.getSystem().displayMetrics.density

            // Converts bitmap pixels to dp and truncates. At density 2, a 300 px wide bitmap is
            // 150 dp, so a 360 dp crop side sets outsideWidth.
            val bitmapWidth = (avatarBitmap.width / density).toInt()
            val outsideWidth = max.value > bitmapWidth
            val bitmapHeight = (avatarBitmap.height / density).toInt()
            val outsideHeight = max.value > bitmapHeight
            val imageSmallerThanCrop = outsideWidth || outsideHeight

            val imageModifier = Modifier.wrapContentSize()

            // The shorter side of a larger image is limited to the crop area
            val fixPortrait = avatarBitmap.height >= avatarBitmap.width
            val fixLandscape = avatarBitmap.width >= avatarBitmap.height
            // sizeIn uses max as the minimum on both axes, so these caps decide which side is
            // pinned. A portrait bitmap gets its width held at exactly max while its height may
            // grow. A square bitmap is held at max by max. A small bitmap gets no upper bound.
            val cropWidth = if (imageSmallerThanCrop) Dp.Unspecified else if (fixPortrait) max else Dp.Unspecified
            val cropHeight = if (imageSmallerThanCrop) Dp.Unspecified else if (fixLandscape) max else Dp.Unspecified

            // Crop makes an undersized image fill the max by max minimum box instead of leaving
            // empty bars.
            val contentScale = if (imageSmallerThanCrop) ContentScale.Crop else ContentScale.Fit

            ZoomableBoxWithConstraints(
                modifier = Modifier.wrapContentSize(unbounded = true),
                state = zoomState,
            ) {
                val imageModel = rememberBitmapPainter(avatarBitmap)
                Image(
                    painter = imageModel,
                    contentDescription = null,
                    modifier = imageModifier
                        .sizeIn(max, max, cropWidth, cropHeight)
                        .onSizeChanged { size ->
                            val sizePx = size.toSize()
                            // Stores the measured size back in dp. As state, a change restarts the
                            // LaunchedEffect below and is visible to the zoom callback.
                            cropSize = DpSize(
                                (sizePx.width / Resources.getSystem().displayMetrics.density).dp,
                                (sizePx.height / Resources.getSystem().displayMetrics.density).dp,
                            )
                        },
                    contentScale = contentScale,
                )

                // Reruns whenever the measured image size or the crop side changes.
                LaunchedEffect(
                    key1 = cropSize,
                    key2 = max,
                ) {
                    val cropAreaPx = Size(
                        max.value * Resources.getSystem().displayMetrics.density,
                        max.value * Resources.getSystem().displayMetrics.density,
                    )
                    val imageSizePx = Size(
                        cropSize.width.value * Resources.getSystem().displayMetrics.density,
                        cropSize.height.value * Resources.getSystem().displayMetrics.density,
                    )
                    // Gives how far the image extends past the crop square on each axis. For a
                    // 1440 by 2000 px image and a 1440 px crop, this is 0 horizontally and 560
                    // vertically.
                    zoomState.setContentWidth(imageSizePx.width - cropAreaPx.width)
                    zoomState.setContentHeight(imageSizePx.height - cropAreaPx.height)
                }
            }

            // Animates between 0 and 1 when circular flips, scaling the radius of the hole below.
            val cropRatio by animateFloatAsState(
                targetValue = if (circular) 0f else 1f,
            )

            // Overlay colour animates between the two alpha levels as circular changes.
            val focusedAlpha by animateColorAsState(
                targetValue = if (circular) {
                    Color.Black.copy(alpha = 0.9f)
                } else {
                    Color.Black.copy(alpha = 0.7f)
                },
            )

            Canvas(
                modifier = Modifier.fillMaxSize(),
            ) {
                val clipPath = Path()
                // On a 400 by 800 px canvas, a ratio of 1 gives a radius of 200, a circle as wide
                // as the crop square. A ratio of 0 gives a zero-size oval.
                val radius = size.minDimension / 2 * cropRatio

                val dst = Rect(
                    center.x - radius,
                    center.y - radius,
                    center.x + radius,
                    center.y + radius,
                )

                // With ClipOp.Difference, the oval becomes the only region excluded from drawing,
                // so the rectangle below covers the rest of the canvas.
                clipPath.addOval(dst, Path.Direction.CounterClockwise)
                // Darken everything outside the round crop hole
                this.clipPath(clipPath, ClipOp.Difference) {
                    drawRect(
                        color = focusedAlpha,
                        size = size,
                    )
                }
            }
        }
    }
}
