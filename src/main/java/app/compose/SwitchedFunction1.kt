/*
 * Wraps one-argument callbacks whose behaviour is fixed by the kind code given at construction, so
 * one class serves many call sites. Each branch casts the argument to the type it expects. It then
 * writes a value derived from it into the shared MutableState, calls a function stored in that
 * state, or hands state and argument to a helper. A mismatched argument fails with
 * ClassCastException, and branches that use state!! fail on a null state.
 */
package app.compose

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

@Suppress("UNCHECKED_CAST")
class SwitchedFunction1(@JvmField val state: MutableState<Any?>?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A given instance always takes the same branch; any kind outside 0 to 26, negatives
        // included, reaches the else branch and needs a Uri argument.
        return when (kind) {
            0 -> toggleValue(state, p1 as Boolean)
            1 -> B8.i_2.e(state, p1 as N0.u_2)
            // Kinds 2, 3 and 12 treat the state value as a stored callback, forward the argument
            // to it and discard whatever it returns.
            2 -> {
                (state!!.value as (Any?) -> Any?).invoke(p1 as Offset)
                Unit
            }
            3 -> {
                (state!!.value as (Any?) -> Any?).invoke(p1 as Float)
                Unit
            }
            // Unlike kind 3, the callback's result is returned, so it must be a Number; a returned
            // Int 2 comes back as 2.0f.
            4 -> ((state!!.value as (Any?) -> Any?).invoke(p1 as Float) as Number).toFloat()
            5 -> Fb.e_2.e(state, p1 as Pair<*, *>)
            6 -> Ja.p_2.l(state, p1 as Int)
            7 -> {
                state!!.value = (p1 as N0.w_2).b()
                Unit
            }
            8 -> P6.a_2.c(state, p1 as IntSize)
            9 -> Pb.y_2.A(state, p1 as v0.G_2)
            10 -> {
                val selection = p1 as e0.l
                state!!.value = if (selection.c) selection.b else selection.a
                Unit
            }
            11 -> {
                // This is the only branch that tolerates a null state: the list, itself possibly
                // null, is dropped instead of throwing.
                val list = p1 as List<*>?
                if (state != null) {
                    state.value = list
                }
                Unit
            }
            12 -> {
                (state!!.value as (Any?) -> Any?).invoke(p1 as Offset)
                Unit
            }
            13 -> {
                state!!.value = (p1 as IntSize).toSize()
                Unit
            }
            14 -> {
                // Kinds 14, 15 and 16 behave identically, each overwriting the state with the
                // latest coordinates.
                state!!.value = p1 as LayoutCoordinates
                Unit
            }
            15 -> {
                state!!.value = p1 as LayoutCoordinates
                Unit
            }
            16 -> {
                state!!.value = p1 as LayoutCoordinates
                Unit
            }
            17 -> c9.e_2.d(state, p1 as Pair<*, *>)
            18 -> {
                val focusState = p1 as N0.w_2
                state!!.value = focusState.b() || focusState.a()
                Unit
            }
            19 -> {
                state!!.value = (p1 as N0.w_2).b()
                Unit
            }
            20 -> db.e_2.j(state, p1 as N0.u_2)
            21 -> {
                val size = p1 as IntSize
                // Gives the same result as kind 13: an IntSize of 120 by 40 becomes Size(120f,
                // 40f).
                state!!.value = Size(size.width.toFloat(), size.height.toFloat())
                Unit
            }
            22 -> {
                state!!.value = p1 as f0.C_2
                Unit
            }
            // Only the height is used, so IntSize(100, 48) stores 48.dp.
            23 -> {
                // Height is stored as a Dp value without density conversion
                state!!.value = Dp((p1 as IntSize).height.toFloat())
                Unit
            }
            // These branches pass the possibly null state straight through and return whatever the
            // helper returns.
            24 -> ka.i_2.B(state, p1 as String)
            25 -> ka.i_2.H(state, p1 as String)
            26 -> ka.i_2.o(state, p1 as Pair<*, *>)
            else -> s6.z_2.g(state, p1 as Uri)
        }
    }
}
