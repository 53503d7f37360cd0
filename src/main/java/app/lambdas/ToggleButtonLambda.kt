/*
 * One Function4 class serves as two lambdas. Kind 0 hands all four captured values to
 * slideOutItemWrapper, and any other kind draws the checked or unchecked toggle content.
 */
package app.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import app.chat.model.SelectableItem
import buttons.TruthButtonKt

/** Four-argument composable content lambdas with four captured values, selected by [kind]. */
class ToggleButtonLambda(val checkedLabel: Any?, val checkedIcon: Any?, val uncheckedLabel: Any?, val uncheckedIcon: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
    when (kind) {
        // Despite their names, kind 0 treats the four captured fields as an item, a callback and
        // two float states. Other kinds read only p2 as the checked flag and p3 as the Composer,
        // ignoring p1 and p4.
        0 -> slideOutItemWrapper(checkedLabel as SelectableItem, checkedIcon as Function0<Unit>, uncheckedLabel as MutableState<Float>, uncheckedIcon as MutableState<Float>, p1 as AnimatedContentScope, p2 as SelectableItem, p3 as Composer, p4 as Int)
        else -> { val checked = p2 as Boolean; val composer = p3 as Composer; if (checked) { TruthButtonKt.TruthToggleCheckedContent(checkedLabel as String, checkedIcon as ImageVector, composer) } else { TruthButtonKt.TruthToggleUncheckedContent(uncheckedLabel as String, uncheckedIcon as ImageVector, composer) }; Unit }
    }
}
