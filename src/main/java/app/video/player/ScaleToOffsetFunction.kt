/*
 * Wraps scaleToOffset as a one-argument function, binding the range and both float refs so only
 * the position varies.
 */
package app.video.player

import kotlin.jvm.internal.Ref

internal class ScaleToOffsetFunction(
    private val range: ClosedFloatingPointRange<Float>,
    private val first: Ref.FloatRef,
    private val second: Ref.FloatRef,
) : Function1<Float, Float> {

    override fun invoke(position: Float): Float =
        scaleToOffset(range, first, second, position)
}
