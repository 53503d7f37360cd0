package app.actionbar

import d1.O_2
import d1.P_2
import d1.Q_2
import d1.S_2
import d1.d0_2

/**
 * Sizes itself to the first child and overlays the second at its right edge, centred vertically;
 * any further children are ignored.
 */
object ActionBarMeasurePolicy : P_2 {

    override fun b(
        `$this$Layout`: S_2,
        measurables: List<O_2>,
        constraints: Long
    ): Q_2 {
        // IMPORTANT: Index order matters!
        val wrappingMeasurable = measurables[0]
        val ctaMeasurable = measurables[1]
        val wrappedPlaceable = wrappingMeasurable.K(C1.a_2.a(constraints, 0, 0, 0, 0, 10))
        val ctaPlaceable = ctaMeasurable.K(C1.b_2.b(0, 0, 15))

        val width = wrappedPlaceable.a
        val height = wrappedPlaceable.b

        return `$this$Layout`.x0(
            width,
            height,
            emptyMap(),
            { scope: d0_2 ->
                scope.j(wrappedPlaceable, 0, 0, 0f)
                // For example, 200×40 with a 24×24 cta gives x 176 and y 8.
                scope.j(
                    ctaPlaceable,
                    width - ctaPlaceable.a,
                    height / 2 - ctaPlaceable.b / 2,
                    0f
                )
            }
        )
    }
}
