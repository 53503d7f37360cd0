/*
 * One class holds many unrelated single-argument callbacks. The kind fixed at construction selects
 * the branch, which casts target and the argument to the types that branch needs, so pairing a
 * kind with the wrong target ends in a ClassCastException. Branches with nothing to return give
 * Unit; others return a computed value, a forwarded call's result or null.
 */
package app.compose.lambdas

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.room.J_2
import androidx.room.Q_2
import b0.P_2
import b0.c0_2
import b0.f0_2
import com.torletor.app.ts.TruthActivity
import d1.k0_2
import f1.I0_2
import f1.K_2
import java.util.concurrent.Callable
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.F_2
import kotlin.math.sin
import okhttp3.Headers
import r0.A_2
import r0.Q0_2
import v0.G_2
import v0.X_2
import v0.d0_2

/**
 * Single-argument callback; [kind] selects which body runs against [target].
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Alternate argument order with kind first; the third argument is ignored.
     */
    constructor(kind: Int, target: Any?, unused: Any?) : this(target, kind)

    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val state = target as X_2
            val coordinates = v as d1.y_2
            val parent = coordinates.N()

            // With no parent, state is left unchanged.
            if (parent != null) {
                val parentBounds = k0_2.g(parent)
                val bounds = k0_2.g(coordinates)

                // Visible part of the node inside its parent, as a fraction of the node's height
                val top = if (bounds.b < parentBounds.b) parentBounds.b else bounds.b
                val bottom = if (bounds.d > parentBounds.d) parentBounds.d else bounds.d
                // Height is the low 32 bits of the packed size from coordinates.g().
                val height = (coordinates.g() and 0xffffffffL).toInt()

                (state as d0_2).l((bottom - top) / height)
            }
            Unit
        }

        1 -> {
            val dd2 = target as Drawable
            val scope = v as R0.e_2
            val canvas2 = scope.F0().t()
            // Bounds come from the packed size in scope.i(): the upper 32 bits hold the width and
            // the lower 32 bits the height, both as float bits truncated to ints.
            dd2.setBounds(
                0,
                0,
                Float.fromBits((scope.i() shr 32).toInt()).toInt(),
                Float.fromBits((scope.i() and 0xffffffffL).toInt()).toInt()
            )
            dd2.draw(P0.b_2.a(canvas2))
            Unit
        }

        2 -> {
            val node = target as X.b_2
            val it6 = v as T.a_2
            node.H.invoke(it6, f1.f_2.i(node, AndroidCompositionLocals_androidKt.b))
            Unit
        }

        3 -> {
            (v as (Any?) -> Any?).invoke(target as T.a_2)
            Unit
        }

        4 -> {
            val c = target as DispatchLambda
            // Nodes of type X.a_2 have F passed to the wrapped DispatchLambda and yield true; any
            // other node type throws.
            when (val i = v as I0_2) {
                is X.a_2 -> {
                    c.invoke(i.F)
                    true
                }
                else -> throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
        }

        5 -> Ad.n_2(target as Y.d_2, 9)

        6 -> {
            val navigator = target as a4.O_2
            val entry = v as a4.j_2
            val arguments = entry.i
            val destination = entry.b

            // Returns null when the entry has no destination or navigator.c gives null, the same
            // entry when navigator.c returns its destination, and otherwise a new entry built
            // through navigator.b().
            if (destination == null) {
                null
            } else {
                arguments.a()
                val navigated = navigator.c(destination)
                if (navigated == null) {
                    null
                } else if (navigated == destination) {
                    entry
                } else {
                    navigator.b().b(navigated, navigated.b(arguments.a()))
                }
            }
        }

        7 -> (target as Callable<*>).call()

        8 -> {
            (target as J_2).g = v as w4.a_2
            Unit
        }

        9 -> (target as Q_2).createOpenHelper(v as androidx.room.b_2)

        10 -> {
            (target as P_2).a(v as v1.g_2)
            Unit
        }

        11 -> {
            val node = target as c0_2
            val coordinates = v as d1.y_2
            // A null state value falls back to O0.c_2.e; missing layout coordinates end in
            // KotlinNothingValueException after H.b_2.d.
            val bounds = node.L.x.getValue() as O0.c_2? ?: O0.c_2.e
            val layoutCoordinates = node.J.d()
            if (layoutCoordinates == null) {
                H.b_2.d("Required value was null.")
                throw KotlinNothingValueException()
            }
            androidx.compose.foundation.text.contextmenu.modifier.a_2.d(bounds, layoutCoordinates, coordinates)
        }

        12 -> {
            val check = target as f0_2
            // True when any accepted entry equals B.a_2.c or matches a MIME type of the clip; an
            // empty list gives false.
            val description = (v as L0.c_2).a.getClipDescription()
            (check.invoke() as Iterable<B.a_2>).any { accepted ->
                accepted == B.a_2.c || description.hasMimeType(accepted.a)
            }
        }

        13 -> {
            val bitmap = target as P0.C_2
            val dd2 = v as R0.c_2
            (dd2 as K_2).a()
            R0.e_2.j0(dd2, bitmap, 0L, 0L, 0.0F, null, 24, 62)
            Unit
        }

        14 -> TruthActivity.handleCustomActionIntent(target as TruthActivity, v as Intent)
        15 -> Ad.n_2(target as de.g_2, 10)
        16 -> (target as A0.m_2).b(v as Int)

        17 -> (target as g0.y0_2).a().B0(g0.x0_2.a)
        18 -> (target as C1.c_2).B0(androidx.compose.material.a_2.a_5)

        19 -> {
            val state: g0.t2_2 = target as g0.r0_2
            val var2 = Je.a_2.P(state.e.getValue()).toLong()
            val var5 = 0L
            // Packs the value from Je.a_2.P into the upper 32 bits and 0 into the lower 32 bits.
            val var6: Long = var2 shl 32 or (var5 and 0xffffffffL)
            C1.j_2(var6)
        }

        20 -> {
            val t2 = target as g0.t2_2
            val delta = v as Float
            val g = t2.g
            val newTotal = g.j() + delta
            val input = Q2.d_2.y(newTotal, t2.k, t2.l)
            // overflow is the part of newTotal that Q2.d_2.y did not return as input; its sign
            // selects a.b when negative and a.c otherwise.
            val overflow = newTotal - input
            val a = t2.o.getValue() as app.ui.prediction.I1_2?
            // Overscroll beyond the bounds is eased with a sine curve
            val out = if (a == null) {
                0.0f
            } else {
                val x = if (overflow < 0.0f) a.b else a.c
                if (x == 0.0f) {
                    0.0f
                } else {
                    // fraction is held to -1..1, so the eased term never exceeds a.a / x in
                    // magnitude. Example: a.a 100, a.c 50 and overflow 50 give fraction 0.5, scale
                    // 2 and sin(pi/4) * 2 ≈ 1.414.
                    var fraction = overflow / a.a
                    if (fraction < -1.0f) {
                        fraction = -1.0f
                    }
                    val scale = a.a / x
                    sin((if (fraction > 1.0f) 1.0f else fraction) * 3.1415927f / 2) * scale
                }
            }
            t2.e.l(input + out)
            t2.f.l(overflow)
            g.l(newTotal)
            Unit
        }

        21 -> {
            val it4 = target as q1.O_2
            var range = v as q1.f_2
            val annotation = range.a
            // Only annotations of type q1.n_2 or q1.m_2 whose b is null get it4 filled in; every
            // other range comes back unchanged.
            if (annotation is q1.n_2 && annotation.b == null) {
                q1.f_2.a(range, q1.n_2(annotation.a, it4, annotation.c), 0, 0, 14)
            } else {
                if (annotation is q1.m_2 && annotation.b == null) {
                    range = q1.f_2.a(range, q1.m_2(annotation.a, it4, annotation.c), 0, 0, 14)
                }
                range
            }
        }

        22 -> {
            (target as g5.g_2).p = true
            Unit
        }

        23 -> g7.i_2.c(target as Headers, v as String)

        24 -> {
            val f = target as F_2
            val projection = v as Oe.x_2
            val variance = projection.a
            val type = projection.b
            // A null variance renders as "*"; types of type F_2 render through a(true), and all
            // others through toString.
            if (variance == null) {
                "*"
            } else {
                val typeString = (type as? F_2)?.a(true) ?: type.toString()
                when (variance) {
                    Oe.y_2.INVARIANT -> typeString
                    Oe.y_2.IN -> "in $typeString"
                    Oe.y_2.OUT -> "out $typeString"
                }
            }
        }

        25 -> l7.f_2.a(target as bh.a_2, v as sc.l)

        26 -> {
            (target as qg.c_2).i(null)
            Unit
        }

        27 -> {
            (target as Q0_2).b(((v as y.l).e.getValue() as Number).toFloat())
            Unit
        }

        28 -> {
            val it2 = target as r0.C_2
            val density = v as C1.c_2
            val var3 = it2.b.j.j()
            // A NaN reading falls back to 0 when it2.c() is true and otherwise to the negated
            // density.O(A_2.b); the result becomes the upper half of the packed value, with 0 in
            // the lower half.
            val var2 = if (!var3.isNaN()) {
                Je.a_2.P(var3)
            } else {
                if (it2.c()) 0 else -density.O(A_2.b)
            }
            val var5 = 0L
            val var6: Long = var2.toLong() shl 32 or (var5 and 0xffffffffL)
            C1.j_2(var6)
        }

        else -> t6.e_2.a(target as E6.d_2, v as G_2)
    }
}
