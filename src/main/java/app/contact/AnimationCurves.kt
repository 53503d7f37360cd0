package app.contact

import androidx.compose.animation.core.CubicBezierEasing

fun getCurve(): CubicBezierEasing = curve

/** The easing curves of the app's animations. */
object AnimationCurves {
    val curve: CubicBezierEasing get() = getCurve()
}

/**
 * Control points (0.42, 0) and (0.58, 1): slow start, slow end, symmetric.
 */
private val curve = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)
