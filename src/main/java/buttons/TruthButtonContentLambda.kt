/*
 * Renders the inside of a button according to the captured loading flag. Kind 0 shows either
 * TruthButtons.loadingIndicator or the text given as value, and any other kind hands loading, the
 * scope and the vector value to AnimatedContents.iconContent.
 */
package buttons

import androidx.compose.ui.graphics.vector.e_2
import animated.AnimatedContents
import app.ui.prediction.W2_2

class TruthButtonContentLambda(
    val loading: Boolean,
    val kind: Int,
) : He.p_2<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, value: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> {
            val indicator = TruthButtons.loadingIndicator
            val text = value as String
            val composerImpl = composer as v0.q_2
            val flags = changed as Int
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.core.ui.common.components.basic.button.TruthLoadingButtonContentLayout.<anonymous>.<anonymous>.<anonymous> (TruthButton.kt:425)")
            }
            // Both branch bodies sit between a0 with distinct constants and p(false), as in
            // LoadableButtonLambda kind 0.
            if (loading) {
                composerImpl.a0(768040030)
                indicator.invoke(composerImpl, 0)
                composerImpl.p(false)
            } else {
                composerImpl.a0(768107269)
                // Bits 4 to 6 of changed, counting from zero, are shifted down and masked: changed
                // = 0x30 gives (0x30 shr 3) and 0xe = 6, and changed = 0x10 gives 2.
                W2_2.b(
                    text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl,
                    flags shr 3 and 0xe, 3504, 116734,
                )
                composerImpl.p(false)
            }
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
            te.v_2.a
        }
        else -> AnimatedContents.iconContent(
            loading,
            scope as x.j_2,
            value as e_2,
            composer as v0.m_2,
            changed as Int,
        )
    }
}
