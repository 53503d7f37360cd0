/*
 * Three callbacks share one value and pick a body by mode. Mode 0 is a layout that keeps the
 * child's measured size but shifts it down by value percent of its height. Mode 1 passes value
 * with its arguments to a9.w_2.d. Any other mode emits a badge label through W2_2.b.
 */
package app.compose.lambdas

import I.b0_2
import I.x0_2
import d1.O_2
import d1.S_2
import app.ui.prediction.W2_2

class BadgeLambda(
    val value: Int,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> {
                val measure = p1 as S_2
                val measurable = p2 as O_2
                val constraints = p3 as C1.a_2
                val childSize = measurable.K(constraints.a)

                // Layout keeps the child's size; only the vertical offset depends on value
                val betaX = Je.a_2.P(0 / 100.0F)
                // Example: a child 40 high with value 50 gives 40 * 50 / 100 = 20.0 before
                // Je.a_2.P.
                val betaY = Je.a_2.P(childSize.b * value / 100.0F)

                val width = childSize.a
                val height = childSize.b

                measure.x0(
                    width,
                    height,
                    emptyMap(),
                    b0_2(childSize, betaX, betaY, 3)
                )
            }
            1 -> {
                val scope = p1 as x0_2
                val c = p2 as v0.m_2
                val i = p3 as Int
                a9.w_2.d(value, scope, c, i)
            }
            else -> {
                val changed = p3 as Int
                val composer = p2 as v0.q_2
                // The label body runs only when composer.R returns true for these bits of changed;
                // otherwise composer.U is called and W2_2.b is not reached.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.navigation.BottomNavIcon.<anonymous>.<anonymous>.<anonymous> (TruthBottomNav.kt:154)")
                    }
                    // Counts above 99 show as "99+", so 150 prints "99+" while 7 prints "7".
                    W2_2.b(
                        if (value > 99) "99+" else value.toString(), null, 0L, Dg.g_2.v(9), null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 3072, 0, 131062
                    )
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composer.U()
                }
                Unit
            }
        }
    }
}
