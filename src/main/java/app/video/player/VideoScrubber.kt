package app.video.player

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The player's seek bar: [position] within [videoTimeRange], drawn in the scheme's colours. A drag
 * or a tap moves the thumb and reports each new position, and when let go, that scrubbing ended.
 * The thumb is [buttonSize] dp wide, and grows while it is pressed or dragged. A disabled bar only
 * shows.
 */
@Composable
fun VideoScrubber(
    position: Float,
    onPositionChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: Float,
    isLive: Boolean,
    videoTimeRange: ClosedFloatingPointRange<Float>,
    isSliderEnabled: Boolean,
    onScrubbingEnded: () -> Unit,
    sliderInteractionSource: MutableInteractionSource,
    videoSliderColorScheme: VideoSliderColorScheme,
) {
    // An empty range (length not known yet) is widened so the bar can still be drawn.
    val range = if (videoTimeRange.endInclusive > videoTimeRange.start) videoTimeRange
    else videoTimeRange.start..(videoTimeRange.start + 1f)
    val value = position.coerceIn(range.start, range.endInclusive)
    val onValueChange = rememberUpdatedState(onPositionChanged)
    val onEnd = rememberUpdatedState(onScrubbingEnded)
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val scope = rememberCoroutineScope()
    // The presses and drags of the thumb still going on.
    val interactions = remember { mutableStateListOf<Any>() }
    LaunchedEffect(sliderInteractionSource) {
        sliderInteractionSource.interactions.collect(InteractionCollector(interactions))
    }
    val thumbColor = videoSliderColorScheme.rememberThumbColor(isSliderEnabled)
    val activeColor = videoSliderColorScheme.rememberTrackColor(isSliderEnabled, true)
    val inactiveColor = videoSliderColorScheme.rememberTrackColor(isSliderEnabled, false)

    BoxWithConstraints(
        modifier
            .minimumInteractiveComponentSize()
            .fillMaxWidth()
            .progressSemantics(value, range)
            .testTag("video_scrubber"),
    ) {
        val density = LocalDensity.current
        val widthPx = constraints.maxWidth.toFloat()
        val pressedRadiusPx = with(density) { PressedThumbRadius.toPx() }
        val minPx = Ref.FloatRef().apply { element = 0f }
        val maxPx = Ref.FloatRef().apply { element = widthPx }
        val toOffset = ScaleToOffsetFunction(range, minPx, maxPx)

        val rawOffset = remember { mutableStateOf(toOffset(value)) }
        val pressOffset = remember { mutableStateOf(0f) }
        val draggableState = remember(widthPx, range) {
            VideoSliderDraggableState { delta ->
                rawOffset.value = rawOffset.value + delta + pressOffset.value
                pressOffset.value = 0f
                val offsetInTrack = rawOffset.value.coerceIn(minPx.element, maxPx.element)
                onValueChange.value(scale(minPx.element, maxPx.element, offsetInTrack, range.start, range.endInclusive))
            }
        }
        SideEffect {
            // Between gestures the thumb follows the position it is given.
            if (!draggableState.isDragging) rawOffset.value = toOffset(value)
        }
        val gestureEndAction = rememberUpdatedState<(Float) -> Unit> { velocity ->
            // A drag past an end of the track settles the thumb back on it.
            val current = rawOffset.value
            val target = current.coerceIn(minPx.element, maxPx.element)
            if (current != target) {
                scope.launch { GestureEndAction(draggableState, current, target, velocity) { onEnd.value() }() }
            } else if (!draggableState.isDragging) {
                onEnd.value()
            }
        }
        val tap = Modifier.pointerInput(draggableState, widthPx, isRtl, isSliderEnabled) {
            if (isSliderEnabled) {
                with(SliderTapModifierHandler(isRtl, widthPx, pressOffset, rawOffset, scope, draggableState, gestureEndAction)) { invoke() }
            }
        }
        val drag = Modifier.draggable(
            state = draggableState,
            orientation = Orientation.Horizontal,
            enabled = isSliderEnabled,
            interactionSource = sliderInteractionSource,
            startDragImmediately = draggableState.isDragging,
            onDragStopped = { velocity -> DragSuspendLambda(gestureEndAction)(this, velocity) },
            reverseDirection = isRtl,
        )

        Canvas(Modifier.fillMaxSize().then(tap).then(drag)) {
            val y = size.height / 2
            val thumbX = rawOffset.value.coerceIn(minPx.element, maxPx.element).let { if (isRtl) size.width - it else it }
            val start = if (isRtl) size.width else 0f
            val trackWidth = TrackHeight.toPx()
            drawLine(inactiveColor.value, Offset(start, y), Offset(size.width - start, y), trackWidth, StrokeCap.Round)
            drawLine(activeColor.value, Offset(start, y), Offset(thumbX, y), trackWidth, StrokeCap.Round)
            val radius = if (interactions.isNotEmpty()) pressedRadiusPx else (buttonSize / 2).dp.toPx()
            if (radius > 0f) drawCircle(thumbColor.value, radius, Offset(thumbX, y))
        }
    }
}

private val TrackHeight = 4.dp
private val PressedThumbRadius = 8.dp

/** How long the thumb takes to settle on its target after a gesture. */
internal val animationSpec = TweenSpec<Float>(durationMillis = 100)

/** Moves the thumb of [state] from [current] to [target] (in px), starting at [velocity]. */
internal suspend fun animateToTarget(state: VideoSliderDraggableState, current: Float, target: Float, velocity: Float) {
    state.drag { with(AnimateToTargetLambda(current, target, velocity)) { invoke() } }
}

/** Where [userValue] of [range] lies on the track between [minPx] and [maxPx]. */
internal fun scaleToOffset(range: ClosedFloatingPointRange<Float>, minPx: Ref.FloatRef, maxPx: Ref.FloatRef, userValue: Float): Float =
    scale(range.start, range.endInclusive, userValue, minPx.element, maxPx.element)

private fun scale(a1: Float, b1: Float, x1: Float, a2: Float, b2: Float): Float {
    val fraction = if (b1 - a1 == 0f) 0f else ((x1 - a1) / (b1 - a1)).coerceIn(0f, 1f)
    return a2 + (b2 - a2) * fraction
}
