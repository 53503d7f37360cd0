/*
 * Layout callback that measures the child, offsets it by percentages of its own measured size and
 * reports a size grown by those offsets, floored at 0. Example: a child 200 wide with widthPercent
 * -50 gives -100.0 before Je.a_2.P and a reported width of 100.
 */
package app.compose.lambdas

import I.b0_2
import d1.O_2
import d1.S_2

class PercentOffsetLayoutLambda(
    val widthPercent: Int,
    val heightPercent: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(measure: Any?, layout: Any?, constraints: Any?): Any? {
        val scope = measure as S_2
        val measurable = layout as O_2
        val childSize = measurable.K((constraints as C1.a_2).a)

        // Offsets are percentages of the child's measured size
        val betaX = Je.a_2.P(childSize.a * widthPercent / 100.0F)
        val betaY = Je.a_2.P(childSize.b * heightPercent / 100.0F)

        val width = childSize.a + betaX
        val height = childSize.b + betaY

        return scope.x0(
            width.coerceAtLeast(0),
            height.coerceAtLeast(0),
            emptyMap(),
            b0_2(childSize, betaX, betaY, 2)
        )
    }
}
