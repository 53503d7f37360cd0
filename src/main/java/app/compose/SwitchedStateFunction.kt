/*
 * Provides two-argument callbacks over an optional MutableState, with the branch fixed by kind.
 * Kind 0 delegates to a composable, and kind 1 stores the value produced by a getter passed as the
 * second argument. Kind 2 is a restartable composable body that emits one clickable layout node
 * with an icon inside, reading its click handler from the state. Every other kind computes a
 * TransformOrigin from anchor and menu rectangles and writes it into the state.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import kotlin.math.max
import kotlin.math.min

@Suppress("UNCHECKED_CAST")
class SwitchedStateFunction(@JvmField val state: MutableState<Any?>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> animatedVisibilityContent(state, p1 as Composer, p2 as Int)
            1 -> {
                // p1 is ignored; the getter runs on every call, so the state always receives its
                // current result.
                val getResult = p2 as () -> Any?
                val result = getResult.invoke() as q1.N_2?
                state!!.value = result
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bits changed and 3 equal to 2 mean the caller reports unchanged parameters. Only
                // then may composition skip to the group end below; otherwise the node is emitted
                // again.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val remembered = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing remembered yet, in which case the
                    // interaction source comes from A.y_2.b instead.
                    val interactionSource =
                        (if (remembered == Composer.Empty) A.y_2.b(composer) else remembered) as G.l
                    // The click handler is read from the state on each execution, so the latest
                    // stored lambda is the one attached.
                    val onClick = state!!.value as () -> Unit
                    val modifier = androidx.compose.foundation.layout.d_2.q(
                        Je.a_2.R(
                            androidx.compose.foundation.a_2.e(Modifier, interactionSource, null, false, null, onClick, 28),
                            interactionSource
                        ),
                        24.0f
                    )
                    val measurePolicy = I.p_2.d(I0.c_2.e, false)
                    val compositeKeyHash = v0.b_2.t(composer).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = I0.a_2.c(modifier, composer)
                    val nodeFactory = f1.j_2.b
                    // Emits the layout node holding the share icon
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composer)
                    v0.b_2.E(f1.j_2.e, localMap, composer)
                    // The key hash is written only for a new node or when it differs from the
                    // remembered one, which avoids redundant writes on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composer, compositeKeyHash, f1.j_2.g)
                    }
                    v0.b_2.E(f1.j_2.d, materializedModifier, composer)
                    // The icon is composed inside the node before endNode, at 21 within the 24
                    // sized clickable container.
                    app.ui.prediction.N0_2.b(
                        k0.i_2.h(),
                        k0.i_2.v(composer, 2131887597),
                        androidx.compose.foundation.layout.d_2.q(Modifier, 21.0f),
                        qd.h_2.d,
                        composer,
                        384,
                        0
                    )
                    composer.endNode()
                } else {
                    // A skipped execution leaves the previously emitted node and its click handler
                    // untouched.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Transform origin pivot from the overlap of the anchor and menu bounds
                val anchorBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                // A menu starting at or right of the anchor's right edge pivots at 0, and one
                // wholly left of the anchor pivots at 1. Otherwise the pivot is the overlap's
                // centre relative to the menu: anchor 100 to 200 and menu 150 to 350 overlap at
                // 150 to 200, giving a centre of 175 and (175 - 150) / 200 = 0.125.
                val pivotX = if (menuBounds.left < anchorBounds.right) {
                    if (menuBounds.right <= anchorBounds.left) {
                        1.0f
                    } else if (menuBounds.width != 0) {
                        val intersectionCenter =
                            (min(anchorBounds.right, menuBounds.right) + max(anchorBounds.left, menuBounds.left)) / 2
                        (intersectionCenter - menuBounds.left).toFloat() / menuBounds.width
                    } else {
                        // A zero-width menu pivots at 0, which also avoids dividing by zero.
                        0.0f
                    }
                } else {
                    0.0f
                }
                // The vertical pivot follows the same rules: a menu whose top sits at or below the
                // anchor's bottom gets 0, and one wholly above the anchor gets 1.
                val pivotY = if (menuBounds.top < anchorBounds.bottom) {
                    if (menuBounds.bottom <= anchorBounds.top) {
                        1.0f
                    } else if (menuBounds.height != 0) {
                        val intersectionCenter =
                            (min(anchorBounds.bottom, menuBounds.bottom) + max(anchorBounds.top, menuBounds.top)) / 2
                        (intersectionCenter - menuBounds.top).toFloat() / menuBounds.height
                    } else {
                        0.0f
                    }
                } else {
                    0.0f
                }
                // The state must be non-null here; the pivot is stored as fractions of the menu's
                // width and height.
                state!!.value = TransformOrigin(pivotX, pivotY)
                Unit
            }
        }
    }
}
