/*
 * Draws a translucent, brand-coloured linear gradient that fills its parent Box and drifts with
 * device motion. When enabled and not in an inspection preview, a remembered SensorTracker is
 * started while this composable is in composition, and its translation flow is collected as state.
 * Tiny components are zeroed and each axis is smoothed by a soft spring. The graphics layer then
 * scales the result by the box size to offset the gradient.
 */
package app.lazy

import android.content.Context
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.provider.SensorData
import app.provider.SensorTracker
import kotlinx.coroutines.flow.filter
import kotlin.math.abs

@Composable
fun BoxScope.GradientCircle(
    enabled: Boolean = true
) {
    val color: Color = themedColor(AppColors.brandLight, AppColors.brandDark)

    // Previews and disabled calls never create or start a tracker, so the gradient stays at zero
    // offset.
    val translation: SensorData? = if (!enabled || LocalInspectionMode.current) {
        null
    } else {
        val context: Context = LocalContext.current
        // One tracker must be kept across recompositions because the DisposableEffect below is
        // keyed on it; a new instance would stop and restart tracking on each recomposition.
        val tracker = remember { SensorTracker(context) }

        // Start tracking when the composable enters the composition
        // Stop tracking when the composable leaves the composition
        DisposableEffect(tracker) {
            tracker.startTracking()
            onDispose {
                tracker.stopTracking()
            }
        }

        // Emissions where both axes are under 0.01 are dropped, so the state keeps the last larger
        // value instead of snapping to zero. Before the first emission it reads as (0, 0).
        tracker.translation
            .filter {
                abs(it.translationX) >= 0.01f || abs(it.translationY) >= 0.01f
            }
            .collectAsState(
                initial = SensorData(
                    translationX = 0f,
                    translationY = 0f
                )
            ).value
    }

    // Treat translation values below the threshold as zero
    val validTranslationX: Float = if (
        translation != null &&
        abs(translation.translationX) >= 0.01f
    ) {
        // The filter lets a value through when only one axis passes, so each axis is checked again
        // here. For example, (0.5, 0.005) yields X 0.5 and Y 0.
        translation.translationX
    } else {
        0f
    }
    val validTranslationY: Float = if (
        translation != null &&
        abs(translation.translationY) >= 0.01f
    ) {
        translation.translationY
    } else {
        0f
    }

    // Apply a subtle spring-based animation for dampened fluidity
    val animatedTranslationX: Float by animateFloatAsState(
        targetValue = validTranslationX,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy, // Smooth and dampened
            stiffness = Spring.StiffnessVeryLow
        )
    )

    val animatedTranslationY: Float by animateFloatAsState(
        targetValue = validTranslationY,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy, // Matches X-axis for consistency
            stiffness = Spring.StiffnessVeryLow
        )
    )

    // The layer offset moves the background gradient, which fades diagonally from the top-left to
    // the bottom-right, going from 25% alpha of the themed colour to fully transparent.
    Spacer(
        modifier = Modifier
            .matchParentSize()
            .graphicsLayer {
                // matchParentSize makes the layer's size equal to the Box, so the offset grows
                // with the area being covered.
                val width: Float = size.width
                val height: Float = size.height

                // X = value × width / 12 × (width / height), so X is amplified on wide boxes and
                // damped on tall ones. For example, 0.6 on a 1080×1920 box gives 0.6 × 1080 / 12 =
                // 54, then × 0.5625 = 30.375 px.
                translationX = animatedTranslationX
                    .times(
                        width
                    )
                    .div(
                        other = 12f /* Edit this to change how sensitive it is */
                    )
                    .times(
                        other = width.div(
                            other = height
                        )
                    )

                // Y has no aspect factor: 0.6 on the same box gives 0.6 × 1920 / 12 = 96 px.
                translationY = animatedTranslationY
                    .times(
                        height
                    )
                    .div(
                        12f /* Edit this to change how sensitive it is */
                    )
            }
            .background(
                brush = Brush.linearGradient(
                    0.00f to color.copy(
                        alpha = 0.25f
                    ),
                    1.00f to color.copy(
                        alpha = 0.00f
                    )
                )
            )
    )
}
