/*
 * Kind 0 stores the node's offset, taken through its parent layout (0L without a parent), into
 * state and then sets flag to true; other kinds hand state, flag and a Boolean to s6.z_2.h.
 */
package app.compose.lambdas

import C1.j_2
import androidx.datastore.preferences.protobuf.n0_2
import v0.Z_2

class AnimatedOffsetLambda(
    val state: Z_2,
    val flag: Z_2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val coordinates = it as d1.y_2
            val parent = coordinates.N()
            val offset = n0_2.K(if (parent != null) parent.R(coordinates, 0L) else 0L)
            state.setValue(j_2(offset))
            flag.setValue(true)
            Unit
        }
        else -> s6.z_2.h(state, flag, it as Boolean)
    }
}
