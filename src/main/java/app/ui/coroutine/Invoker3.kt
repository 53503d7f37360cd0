/*
 * Three-argument function whose behaviour depends on kind. Kind 0 passes a pointer change's
 * position to action. Kind 1 is a composable modifier body that keeps a remembered fraction and a
 * derived visibility state, and runs a VisibilityEffect built from action. Any other kind
 * delegates to a back-button slot composable.
 */
package app.ui.coroutine

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui.compose.ComposerTopAppBarKt
import providers.ValueProvider
import visibility.PositionTracker
import visibility.VisibilityEffect

class Invoker3(
    val action: (Any?) -> Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 reads only p2; kind 1 needs p1 to be a Modifier and p2 a Composer, and ignores p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> {
                action((p2 as PointerInputChange).position)
                Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(1378697587)
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.modifier.onVisibilityChanged.<anonymous> (OnVisibilityChanged.kt:16)")
                }
                // Remembered slots are read back in call order: fraction, derived state, effect,
                // then tracker. Adding, removing or reordering them would pair values with the
                // wrong slots on recomposition.
                var fractionValue = composer.rememberedValue()
                if (fractionValue === Composer.Empty) {
                    fractionValue = v0.d0_2(0.0f)
                    composer.updateRememberedValue(fractionValue)
                }
                val visibleFraction = fractionValue as v0.X_2
                var visibleValue = composer.rememberedValue()
                if (visibleValue === Composer.Empty) {
                    visibleValue = v0.b_2.q(ValueProvider(visibleFraction, 29))
                    composer.updateRememberedValue(visibleValue)
                }
                val visibleState = visibleValue as v0.Z0_2
                val isVisible = visibleState.value as Boolean
                // The effect is rebuilt when action differs from the previous composition, so it
                // never keeps a stale action.
                val changed = composer.changed(action)
                var effect = composer.rememberedValue()
                if (changed || effect === Composer.Empty) {
                    effect = VisibilityEffect(action, visibleState, null)
                    composer.updateRememberedValue(effect)
                }
                // Restarts the effect whenever the visibility flag changes.
                v0.b_2.f(effect as Function2<*, *, *>, isVisible, composer)
                var positionCallback = composer.rememberedValue()
                if (positionCallback === Composer.Empty) {
                    positionCallback = PositionTracker(visibleFraction, 0)
                    composer.updateRememberedValue(positionCallback)
                }
                // Kind 1 returns this modifier built from the tracker rather than Unit.
                val result = androidx.compose.ui.layout.a_2.d(modifier, positionCallback as Function1<*, *>)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
                // Must pair with the startReplaceableGroup above on every path, or the composer's
                // group structure breaks.
                composer.endReplaceableGroup()
                result
            }
            else -> ComposerTopAppBarKt.backButtonSlot(action, p1 as I.x0_2, p2 as Composer, p3 as Int)
        }
}
