package app.contact

import animation.BezierCurve

fun getCurve(): BezierCurve = curve

/**
 * Control points (0.42, 0) and (0.58, 1): slow start, slow end, symmetric.
 */
private val curve = BezierCurve(0.42f, 0.0f, 0.58f, 1.0f)
