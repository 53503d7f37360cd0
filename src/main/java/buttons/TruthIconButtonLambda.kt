/*
 * Draws the captured icon through N0_2.a with its content description, on a modifier built from
 * the captured size. It first runs the same 0x11 changed-bit test and R call used in
 * ItemCountProvider and calls U instead when R returns false.
 */
package buttons

import app.ui.prediction.N0_2

class TruthIconButtonLambda(
    val icon: T0.c_2?,
    val contentDescription: String?,
    val size: Float,
) : He.o_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val flags = changed as Int
        val shouldCompose = (flags and 0x11) != 16
        val lowBit = flags and 1
        val composerImpl = composer as v0.q_2
        // Worked: changed = 16 makes shouldCompose false, so the else path calls U; changed = 17
        // draws the icon at the given size.
        if (composerImpl.R(lowBit, shouldCompose)) {
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.core.ui.common.components.basic.button.TruthIconButton.<anonymous> (TruthIconButton.kt:93)")
            }
            val modifier = androidx.compose.foundation.layout.d_2.q(I0.q_2.a, size)
            N0_2.a(icon, contentDescription, modifier, 0L, composerImpl, 0, 8)
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
        } else {
            composerImpl.U()
        }
        return te.v_2.a
    }
}
