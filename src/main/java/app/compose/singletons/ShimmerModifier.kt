/*
 * Draws a loading placeholder on a composable while LocalIsLoading and LocalShimmerEnabled are
 * both set. After the LocalShimmerDelay wait, the content is sized to the given width and height,
 * clipped to a shape and painted with a moving grey gradient. DelayedStateSetter owns the timing
 * by flipping a remembered flag that every later step reads. The flag drops at once when loading
 * ends.
 */
package app.compose.singletons

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import app.support2.LocalIsLoading
import app.support2.LocalShimmerEnabled
import app.support2.LocalShimmerDelay

/** The shimmer at the content's own size, not animated, in the theme's medium shape. */
fun Modifier.shimmer(): Modifier = shimmer(Dp.Unspecified, Dp.Unspecified, false, null)

fun Modifier.shimmer(
    width: Dp,
    height: Dp,
    isAnimated: Boolean,
    customShape: Shape?,
): Modifier = composed {
    val isInspectionMode = LocalInspectionMode.current
    val disabledShimmer = if (isInspectionMode) !LocalIsLoading.current else false

    // In inspection mode the modifier is skipped unless the loading state is set
    if (disabledShimmer) {
        return@composed this
    }

    // Loading counts only when shimmer is enabled too. Otherwise the effect below clears the flag
    // at once and nothing is drawn.
    val isLoading = if (LocalIsLoading.current) LocalShimmerEnabled.current else false
    // Starts true in inspection mode, so a preview that reaches this point draws the shimmer on
    // its first frame, before any delay.
    val isDetached = remember { mutableStateOf(isInspectionMode) }
    val shimmerDelay = LocalShimmerDelay.current
    // Keyed on isLoading, so each change cancels a pending delay and starts over. For example,
    // loading that ends before the delay runs out never shows the shimmer.
    LaunchedEffect(isLoading) {
        DelayedStateSetter(isLoading, shimmerDelay, isDetached).run()
    }

    // Width and height apply only while the shimmer shows. The no-argument overload passes
    // Unspecified, which keeps the content's own size.
    val size = size(
        if (isDetached.value) width else Dp.Unspecified,
        if (isDetached.value) height else Dp.Unspecified,
    )
    val withShimmer = size
        .then(if (isAnimated) Modifier.animateContentSize() else Modifier)
        // Pointer input is blocked while loading until the shimmer is shown
        .then(if (isLoading && !isDetached.value) Modifier.disablePointerInput() else Modifier)

    val shimmerModifier = if (isDetached.value) {
        val shape = customShape ?: MaterialTheme.shapes.medium
        val transition = rememberInfiniteTransition(label = "shimmer")
        // Runs linearly from 0 to 1000 every 800 ms and then jumps back, so the gradient's end
        // point sweeps diagonally from the top-left corner. The values are pixels, not dp.
        val translate = transition.animateFloat(
            initialValue = 0.0f,
            targetValue = 1000.0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 800, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "shimmer",
        )
        val brush = Brush.linearGradient(
            colors = listOf(
                Color.LightGray.copy(alpha = 0.6f),
                Color.LightGray.copy(alpha = 0.2f),
                Color.LightGray.copy(alpha = 0.6f),
            ),
            start = Offset.Zero,
            end = Offset(translate.value, translate.value),
        )
        Modifier.clip(shape).background(brush)
    } else {
        Modifier
    }

    withShimmer.then(shimmerModifier)
}
