/*
 * Dispatches a four-argument call to one of thirty branches, chosen by the integer kind fixed when
 * the object is built. Kind 0 draws a supporting-text row inline. It reads the SupportingText from
 * p2, builds a row node through the composer passed in p3, then draws custom, error, helper or no
 * content inside that node. Kind 12 builds an x_2 from four plain objects. Every other kind casts
 * its arguments and returns what the named content function returns.
 */
package app.ui.textfield

import I.u0_2
import I.w0_2
import I.y0_2
import I.y_2
import android.content.Context
import f0.A_2
import f0.x_2
import app.ui.prediction.T_2
import app.ui.prediction.U_2
import app.ui.prediction.Y2_2
import app.ui.prediction.Z2_2
import theme.supportingErrorStyle
import theme.supportingHelperStyle
import v0.a1_2
import v0.m0

/**
 * kind never changes after construction. The arguments are untyped, so each branch casts them
 * itself, and an argument of the wrong type fails at that cast with a ClassCastException.
 */
class ComposeLambdaSwitch(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kinds 0 through 28 have their own branches, and any other value, negatives included,
        // reaches the else branch. Most delegating kinds take (x.j_2 or y_2, a4.j_2, v0.m_2, Int).
        when (kind) {
            0 -> {
                // Kind 0 reads only p2 and p3, and ignores p1 and p4.
                val text = p2 as SupportingText
                val instance = p3 as v0.m_2
                // This v0.r_2.i call, made only when v0.r_2.f() is true, is matched by the
                // v0.r_2.h call at the end under the same check, so the two stay paired.
                if (v0.r_2.f()) {
                    v0.r_2.i(
                        "com.torletor.core.ui.common.components.basic.textfield.TruthTextViewSupportingText.<anonymous> (TruthTextViewSupportingText.kt:61)",
                    )
                }

                val arrangement = text.arrangement()
                val newModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.f(I0.q_2.a, 1.0f),
                    0.0f,
                    8f,
                    0.0f,
                    0.0f,
                    13
                )
                // rowPolicy comes from the text's own arrangement(), so each SupportingText kind
                // can choose how its row is arranged.
                val rowPolicy: w0_2 = u0_2.a(arrangement, I0.c_2.o, instance, 0)
                val keyHash = v0.b_2.t(instance).hashCode()
                val composerImpl = instance as v0.q_2
                val locals: m0 = composerImpl.l()
                val materialized = I0.a_2.c(newModifier, instance)
                val factory = f1.j_2.b
                // e0 opens the node and p(true) near the end closes it, so the branch chosen below
                // runs inside it. k(factory) is called when S is set, and o0() otherwise.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.o0()
                }
                // rowPolicy, locals and materialized are each written through v0.b_2.E under a
                // different f1.j_2 key, with the key-hash step in between.
                v0.b_2.E(f1.j_2.f, rowPolicy, instance)
                v0.b_2.E(f1.j_2.e, locals, instance)
                val setKeyHash = f1.j_2.g
                // s.i_2.q runs only when S is set or the stored O() value differs from keyHash, so
                // an unchanged hash skips it.
                if (composerImpl.S || composerImpl.O() != keyHash) {
                    s.i_2.q(keyHash, composerImpl, keyHash, setKeyHash)
                }
                v0.b_2.E(f1.j_2.d, materialized, instance)
                // Each branch below wraps its work in a0, with its own integer, and p(false).
                // Every path that does not throw therefore makes exactly one such pair before
                // p(true).
                if (text is CustomSupportingText) {
                    composerImpl.a0(521141424)
                    // Custom text draws whatever its content lambda draws, given y0_2.a, the
                    // composer and 6.
                    text.content.invoke(y0_2.a, instance, 6)
                    composerImpl.p(false)
                } else if (text is ErrorSupportingText) {
                    composerImpl.a0(521143717)
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
                    }
                    // The error color is colors.c() of the T_2 read through U_2.a, and the style
                    // is supportingErrorStyle of the Y2_2 typography.
                    val colorsLocal: a1_2 = U_2.a
                    val colors = composerImpl.j(colorsLocal) as T_2
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                    val color = colors.c()
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                    }
                    val typography = composerImpl.j(Z2_2.b) as Y2_2
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                    SupportingTextLine(0, color, supportingErrorStyle(typography), instance, 0)
                    composerImpl.p(false)
                } else if (text is HelperSupportingText) {
                    composerImpl.a0(521151533)
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                    }
                    val typographyLocal: a1_2 = Z2_2.b
                    val typography = composerImpl.j(typographyLocal) as Y2_2
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                    // The helper line reads only the typography. It passes 0L for the color and 2
                    // as the last argument, where the error line passes a real color and 0.
                    SupportingTextLine(0, 0L, supportingHelperStyle(typography), instance, 2)
                    composerImpl.p(false)
                } else {
                    // A SupportingText that is none of the four handled kinds makes this throw the
                    // value returned by a_2.v before any a0 call.
                    if (text != NoSupportingText) {
                        throw com.google.android.gms.internal.measurement.a_2.v(composerImpl, 521139941, false)
                    }
                    composerImpl.a0(521157380)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
                return Unit
            }

            // Delegating kinds return the called function's result, while kind 0 returns Unit
            // after drawing.
            1 -> return alpha.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            2 -> return beta.sheetContent(p1 as y_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            3 -> return gamma.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            4 -> return delta.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            5 -> return com.torletor.app.features.gems.gemsRouteContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            6 -> return com.torletor.app.features.gems.gemsSheetContent(
                p1 as y_2,
                p2 as a4.j_2,
                p3 as v0.m_2,
                p4 as Int
            )

            7 -> return epsilon.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            // In kinds 8 and 13, p2 is an Int rather than an a4.j_2.
            8 -> return zeta.itemContent(
                p1 as androidx.compose.foundation.lazy.a_2,
                p2 as Int,
                p3 as v0.m_2,
                p4 as Int
            )

            9 -> return eta.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            10 -> return theta.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            11 -> return iota.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            // Kind 12 takes no composer and returns the x_2 built from its four arguments, in
            // order.
            12 -> {
                val h = p1 as xe.h_2
                val context = p2 as Context
                val a = p3 as A_2
                val b = p4 as x1.b_2
                return x_2(h, context, a, b)
            }
            13 -> return kappa.itemContent(
                p1 as androidx.compose.foundation.lazy.a_2,
                p2 as Int,
                p3 as v0.m_2,
                p4 as Int
            )

            14 -> return mu.sheetContent(p1 as y_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            15 -> return mu.secondarySheetContent(p1 as y_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            16 -> return nu.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            17 -> return listing.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            18 -> return xi.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            19 -> return omicron.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            20 -> return pi.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            21 -> return rho.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            22 -> return sigma.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            23 -> return tau.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            24 -> return upsilon.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            25 -> return phi.sheetContent(p1 as y_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            26 -> return chi.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            27 -> return psi.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            28 -> return omega.sheetContent(p1 as y_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
            else -> return digamma.routeContent(p1 as x.j_2, p2 as a4.j_2, p3 as v0.m_2, p4 as Int)
        }
    }
}
