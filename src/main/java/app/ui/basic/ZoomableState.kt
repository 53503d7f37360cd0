package app.ui.basic

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pinch-zoom, pan and rotation of some content. The content is scaled around its centre; the pan
 * is limited to [maxOffset] past the scaled content's edges. A peek state springs back to the
 * original size when the fingers lift. [onVisibleRectChanged] gets the scale and the part of the
 * content in the viewport, in content pixels: the laid-out content less the overflow a caller
 * gives with [setContentWidth] and [setContentHeight] (a cropper's square), centred.
 */
@Stable
class ZoomableState(
    private val peek: Boolean = false,
    private val minScale: Float = 1f,
    private val maxScale: Float = 5f,
    private val onVisibleRectChanged: ((Float, Rect) -> Unit)? = null,
) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offsetX by mutableFloatStateOf(0f)
        private set
    var offsetY by mutableFloatStateOf(0f)
        private set
    var rotation by mutableFloatStateOf(0f)
        @JvmName("updateRotation") private set

    private var maxOffset = Float.POSITIVE_INFINITY
    // The laid-out size of the content, and how far it overflows the viewport on each axis.
    private var layoutWidth = 0f
    private var layoutHeight = 0f
    private var contentWidth = 0f
    private var contentHeight = 0f

    val isZoomedIn: Boolean get() = scale > 1f

    fun setMaxOffset(value: Float) {
        maxOffset = value
        clampOffset()
    }

    fun setRotation(value: Float) {
        rotation = value
    }

    fun setContentWidth(value: Float) {
        contentWidth = value
        reportVisibleRect()
    }

    fun setContentHeight(value: Float) {
        contentHeight = value
        reportVisibleRect()
    }

    internal fun setLayoutSize(width: Float, height: Float) {
        layoutWidth = width
        layoutHeight = height
        clampOffset()
        reportVisibleRect()
    }

    internal fun onGesture(pan: Offset, zoom: Float, rotationChange: Float) {
        scale = (scale * zoom).coerceIn(minScale, maxScale)
        offsetX += pan.x
        offsetY += pan.y
        rotation += rotationChange
        clampOffset()
        reportVisibleRect()
    }

    /** Back to the original size and position, animated. */
    suspend fun reset() {
        val from = scale
        val fromX = offsetX
        val fromY = offsetY
        val progress = Animatable(0f)
        progress.animateTo(1f) {
            scale = from + (1f - from) * value
            offsetX = fromX * (1f - value)
            offsetY = fromY * (1f - value)
        }
        rotation = 0f
        reportVisibleRect()
    }

    // The scaled content may move past the viewport edge by at most maxOffset on each side.
    private fun clampOffset() {
        val limitX = layoutWidth * (scale - 1f) / 2f + contentWidth.coerceAtLeast(0f) / 2f + maxOffset
        val limitY = layoutHeight * (scale - 1f) / 2f + contentHeight.coerceAtLeast(0f) / 2f + maxOffset
        if (limitX.isFinite()) offsetX = offsetX.coerceIn(-limitX, limitX)
        if (limitY.isFinite()) offsetY = offsetY.coerceIn(-limitY, limitY)
    }

    // A content point p shows at c + scale * (p - c) + offset, c the centre; this inverts it for
    // the viewport corners (c plus or minus half the viewport).
    private fun reportVisibleRect() {
        val callback = onVisibleRectChanged ?: return
        if (layoutWidth <= 0f || layoutHeight <= 0f) return
        val cx = layoutWidth / 2f
        val cy = layoutHeight / 2f
        val halfWidth = (layoutWidth - contentWidth.coerceIn(0f, layoutWidth)) / 2f
        val halfHeight = (layoutHeight - contentHeight.coerceIn(0f, layoutHeight)) / 2f
        val left = cx + (-halfWidth - offsetX) / scale
        val top = cy + (-halfHeight - offsetY) / scale
        val right = cx + (halfWidth - offsetX) / scale
        val bottom = cy + (halfHeight - offsetY) / scale
        callback(scale, Rect(left, top, right, bottom))
    }

    internal fun onReleased(scope: CoroutineScope) {
        if (peek) scope.launch { reset() }
    }

    companion object {
        @Composable
        fun rememberZoomableState(
            onVisibleRectChanged: ((Float, Rect) -> Unit)? = null,
        ): ZoomableState = remember { ZoomableState(onVisibleRectChanged = onVisibleRectChanged) }

        /** A state that springs back when the fingers lift. */
        @Composable
        fun rememberZoomablePeekState(): ZoomableState = remember { ZoomableState(peek = true) }

        /** Applies the gestures and the transform of [state] to the content. */
        fun zoomable(modifier: Modifier, state: ZoomableState): Modifier = modifier
            .onSizeChanged { state.setLayoutSize(it.width.toFloat(), it.height.toFloat()) }
            .pointerInput(state) {
                val scope = CoroutineScope(coroutineContext)
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    do {
                        val event = awaitPointerEvent()
                        val zoom = event.calculateZoom()
                        val pan = event.calculatePan()
                        val rotationChange = event.calculateRotation()
                        // One finger pans only a zoomed-in content, so a pager around it still
                        // gets plain swipes.
                        val pinching = event.changes.count { it.pressed } > 1
                        if (pinching || state.isZoomedIn) {
                            state.onGesture(pan, zoom, rotationChange)
                            event.changes.forEach { if (it.positionChanged()) it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                    state.onReleased(scope)
                }
            }
            .graphicsLayer {
                scaleX = state.scale
                scaleY = state.scale
                translationX = state.offsetX
                translationY = state.offsetY
                rotationZ = state.rotation
            }
    }
}
