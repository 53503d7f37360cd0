/*
 * Collects many small two-argument callbacks in one class: each instance holds a kind number and
 * two captured values, and invoke casts the captures and its own parameters to the types that kind
 * expects before forwarding them. Most kinds take p1 as a composer (m_2) and either pass p2 on as
 * an Int or ignore it and pass a fixed v0.b_2.I flag. Kinds 2, 4, 5 and 24 take layout parameters
 * instead, and kinds 23 and 28 fill a menu from text state. Kind 24 builds a kind 25 instance, so
 * those two branches must agree on their capture layout.
 */
package app.ui.compose

import A.y_2
import Ad.B_2
import D.c_2
import D.f_2
import E.O1_2
import E.x1_2
import G.l
import He.n_2
import I.p_2
import K.z_2
import L.t_2
import M.L_2
import M.O_2
import Nc.s_2
import R.k0_2
import R.r_2
import a4.C_2
import android.content.Context
import android.graphics.drawable.Drawable
import b0.I0_2
import c0.N_2
import com.torletor.app.features.authenticator.AuthenticatorActivity
import com.torletor.app.features.gems.GemsComposables
import com.torletor.app.features.gems.GemsState
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.BasicComponents
import d1.P_2
import d1.e0_2
import d1.p0_2
import f0.K0_2
import f0.n0_2
import app.ui.prediction.N0_2
import kotlin.jvm.internal.Ref
import q1.Q_2
import q1.U_2
import te.v_2
import collections.readonly.o_2
import collections.readonly.u_2
import v0.Z0_2
import v0.Z_2
import v0.m0
import v0.m_2
import v0.q_2

/**
 * The kind alone picks the branch in invoke; receiver and argument are held as Any? and are only
 * checked by the casts in that branch, so a kind paired with captures of other types fails with
 * ClassCastException when invoked.
 */
class ComposeLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : n_2 {
    // [tag] is not stored.
    constructor(receiver: Any?, argument: Any?, tag: Int, kind: Int) : this(kind, receiver, argument)

    /**
     * Branches that only emit content return te.v_2.a, and the others return whatever their
     * forwarded call returns, so the result type depends on kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as f_2).a(argument as c_2, p1 as m_2, v0.b_2.I(1))
                te.v_2.a
            }
            1 -> {
                val value = p1 as Float
                (receiver as Ref.FloatRef).apply {
                    // Only the change since the previous call, value minus element, goes to a, and
                    // a's return is added back. With element 2.0 and value 5.0, a receives 3.0,
                    // and if it returns 3.0 the ref ends at 5.0. The same FloatRef carries that
                    // total from one call to the next.
                    element += (argument as x1_2).a(value - element)
                }
                te.v_2.a
            }
            2 -> {
                val scope = p1 as p0_2
                val constraints = p2 as C1.a_2
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints.a)
                // The content is bound, through Ef.c_2 with kind 1, to an object built from the
                // scope and the raw constraint value, then wrapped in D0.e_2 with a fixed key.
                // What scope.p returns for it goes to the receiver's b together with the
                // constraints.
                val content = Ef.c_2(1, argument as D0.e_2, boxScope)
                (receiver as P_2).b(
                    scope,
                    scope.p(D0.e_2(-431986394, content, true), te.v_2.a),
                    constraints.a,
                )
            }
            // p2 is passed on unchanged as the Int argument, and the call's own result is returned
            // instead of te.v_2.a.
            3 -> {
                AuthenticatorActivity.screenContent(
                    receiver as AuthenticatorActivity,
                    argument as String,
                    p1 as m_2,
                    p2 as Int,
                )
            }
            4 -> {
                val columns = receiver as L.a_2
                val arrangement = argument as I.g_2
                val density = p1 as C1.c_2
                val constraints = p2 as C1.a_2
                // Checks for an unbounded maximum width, Int.MAX_VALUE, since the split below
                // needs a finite total.
                if (C1.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    H.b_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                // Splits the width evenly into columns, the first ones taking the remainder.
                val gridWidth = C1.a_2.h(constraints.a)
                // The spacing is the arrangement's a() value converted through density.O, and it
                // sits between each pair of adjacent columns, count - 1 times in all.
                val spacing = density.O(arrangement.a())
                val count = columns.a
                // Example: width 100, spacing 4 and 3 columns give available 100 - 2 * 4 = 92, so
                // slotSize is 30 and remainder is 2.
                val available = gridWidth - (count - 1) * spacing
                // count must be at least 1, since zero makes this division throw
                // ArithmeticException.
                val slotSize = available / count
                val remainder = available % count
                val sizes = ArrayList<Int>(count)
                for (index in 0 until count) {
                    // Continuing the example, sizes become 31, 31, 30: the leftover units go one
                    // each to the first remainder columns, so the sizes add back up to available
                    // exactly.
                    sizes.add((if (index < remainder) 1 else 0) + slotSize)
                }
                val sizeArray = o_2.O0(sizes)
                val positions = IntArray(sizeArray.size)
                // positions starts as zeros, one per column, and goes to arrangement.c with the
                // density, the full width, the sizes and C1.m_2.Ltr; t_2 then pairs the sizes with
                // positions as the branch result.
                arrangement.c(density, gridWidth, sizeArray, C1.m_2.Ltr, positions)
                t_2(sizeArray, positions)
            }
            // Pairs the captured L_2 with the current scope in M.P_2 and lets the argument's a
            // handle it with the constraints.
            5 -> {
                val scope = p1 as p0_2
                val constraints = p2 as C1.a_2
                (argument as O_2).a(
                    M.P_2(receiver as L_2, scope),
                    constraints.a,
                )
            }
            6 -> {
                val delta = p1 as Float
                (receiver as Ref.FloatRef).apply {
                    // Keeps the same running total as kind 1, but the change goes through the
                    // argument's b.a instead.
                    element += (argument as z_2).b.a(delta - element)
                }
                te.v_2.a
            }
            // Like kinds 0, 8, 10, 11, 12, 14, 15, 19 to 22, 26 and the else branch, this ignores
            // p2 and passes a fixed flag built by v0.b_2.I.
            7 -> {
                (receiver as s_2).a(
                    argument as D0.e_2,
                    p1 as m_2,
                    v0.b_2.I(7),
                )
                te.v_2.a
            }
            8 -> {
                Nc.a_2.f(
                    receiver as Nc.f_2,
                    argument as I0.t_2,
                    p1 as m_2,
                    v0.b_2.I(1),
                )
                te.v_2.a
            }
            9 -> {
                // Receiver and argument swap roles compared with kind 3: here the receiver is the
                // C_2 and the argument is the activity.
                FullscreenVideoActivity.playerContent(
                    receiver as C_2,
                    argument as FullscreenVideoActivity,
                    p1 as m_2,
                    p2 as Int,
                )
            }
            10 -> {
                t2.a_2.a(
                    receiver as I0.t_2,
                    argument as Q.f_2,
                    p1 as m_2,
                    v0.b_2.I(7),
                )
                te.v_2.a
            }
            11 -> {
                (receiver as r_2).a(argument as D0.e_2, p1 as m_2, v0.b_2.I(7))
                te.v_2.a
            }
            12 -> {
                k0_2.g(
                    receiver as n0_2,
                    argument as D0.e_2,
                    p1 as m_2,
                    v0.b_2.I(49),
                )
                te.v_2.a
            }
            13 -> {
                // The receiver is cast to the same type that owns g, so the instance captures its
                // own target; p2 passes through unchanged.
                V9.i_2.g(
                    receiver as V9.i_2,
                    argument as n_2,
                    p1 as m_2,
                    p2 as Int,
                )
            }
            14 -> {
                W.o_2.a(
                    receiver as U.f_2,
                    argument as U.b_2,
                    p1 as m_2,
                    v0.b_2.I(1),
                )
                te.v_2.a
            }
            15 -> {
                (receiver as W.t_2).a(
                    argument as Drawable,
                    p1 as m_2,
                    v0.b_2.I(49),
                )
                te.v_2.a
            }
            16 -> {
                GemsComposables.userItem(
                    receiver as GemsState.Item,
                    argument as TorleTorUser,
                    p1 as m_2,
                    p2 as Int,
                )
            }
            17 -> {
                val interactionSource = receiver as G.m_2
                val onClick: Z0_2 = argument as Z_2
                val composer = p1 as m_2
                val changed = p2 as Int
                // Only the low two bits of changed count. With changed 2, shouldCompose is false
                // and forced is 0; 3 gives true and 1; 0 gives true and 0; 6 behaves like 2.
                val shouldCompose = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as q_2
                // When R returns false, the whole body is skipped and U() is called instead of
                // emitting anything.
                if (composerImpl.R(forced, shouldCompose)) {
                    // Trace calls happen only while v0.r_2.f() is true, and each i start is
                    // matched by an h end at the close of the branch.
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.alvelor.replyIcon.<anonymous>.<anonymous> (AlveLor.kt:330)")
                    }
                    val alignment = I0.c_2.e
                    val onClickValue = onClick.value as He.a_2
                    val modifier = I0.q_2.a
                    val boxModifier = androidx.compose.foundation.layout.d_2.h(
                        Je.a_2.R(
                            androidx.compose.foundation.a_2.e(modifier, interactionSource, null, false, null, onClickValue, 28),
                            interactionSource,
                        ),
                        24,
                    )
                    val measurePolicy: P_2 = p_2.d(alignment, false)
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap: m0 = composerImpl.l()
                    val materialized = I0.a_2.c(boxModifier, composerImpl)
                    val nodeConstructor = f1.j_2.b
                    composerImpl.e0()
                    // After e0, S selects the path: when true a node comes from k with f1.j_2.b,
                    // otherwise o0 is called. The E calls that follow apply the measure policy,
                    // local map and modifier in both cases.
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setKeyHash = f1.j_2.g
                    // The key hash goes through s.i_2.q only when S is true or the value read by
                    // O() differs from the new hash, so an unchanged hash is not written again.
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, materialized, composerImpl)
                    val icon = ue.n_2.E()
                    val description = k0.i_2.v(composerImpl, 2131887506)
                    val tint = qd.h_2.d
                    val iconModifier = androidx.compose.foundation.layout.d_2.q(modifier, 20)
                    // The box is sized 24 and the icon 20. Only this icon's modifier also goes
                    // through X0.c_2.M with -1.0f and 1.0f, which the bookmark icon in kind 18
                    // does not do.
                    N0_2.b(icon, description, X0.c_2.M(iconModifier, -1.0f, 1.0f), tint, composerImpl, 384, 0)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
                te.v_2.a
            }
            18 -> {
                val onClick: Z0_2 = receiver as Z_2
                val bookmarked: Z0_2 = argument as Z_2
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as q_2
                if (composerImpl.R(forced, shouldCompose)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.alvelor.bookmarkIcon.<anonymous>.<anonymous> (AlveLor.kt:464)")
                    }
                    val remembered = composerImpl.O()
                    // O() is read first. If it returns the v0.l.a marker, y_2.b builds the value
                    // from the composer; otherwise the read value is reused. Either way the result
                    // is cast to l.
                    val interactionSource = (if (remembered === v0.l.a) y_2.b(composerImpl) else remembered) as l
                    val alignment = I0.c_2.e
                    val onClickValue = onClick.value as He.a_2
                    val modifier = I0.q_2.a
                    val boxModifier = androidx.compose.foundation.layout.d_2.h(
                        Je.a_2.R(
                            androidx.compose.foundation.a_2.e(modifier, interactionSource, null, false, null, onClickValue, 28),
                            interactionSource,
                        ),
                        24,
                    )
                    val measurePolicy: P_2 = p_2.d(alignment, false)
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap: m0 = composerImpl.l()
                    val materialized = I0.a_2.c(boxModifier, composerImpl)
                    val nodeConstructor = f1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setKeyHash = f1.j_2.g
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, materialized, composerImpl)
                    // The icon and the tint both depend on bookmarked.value, which is read
                    // separately for each.
                    val icon = if (bookmarked.value as Boolean) k0.f_2.e() else k0.e_2.e()
                    val description = k0.i_2.v(composerImpl, 2131886271)
                    val tint: Long
                    if (bookmarked.value as Boolean) {
                        // Each tint path opens its own a0 group with a different fixed key and
                        // closes it with p(false), so the bookmarked and plain states keep
                        // separate groups. Only the bookmarked path makes a composer call,
                        // Q2.d_2.S, inside its group.
                        composerImpl.a0(-737800626)
                        tint = Q2.d_2.S(qd.i_2.c, qd.i_2.d, composerImpl)
                        composerImpl.p(false)
                    } else {
                        composerImpl.a0(-737797259)
                        composerImpl.p(false)
                        tint = qd.h_2.d
                    }
                    // This icon's modifier is sized 23 inside the 24 box, with no extra transform.
                    N0_2.b(icon, description, androidx.compose.foundation.layout.d_2.q(modifier, 23), tint, composerImpl, 384, 0)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
                te.v_2.a
            }
            19 -> {
                android.support.v4.media.session.a_2.c(
                    receiver as UiLoadingState,
                    argument as D0.e_2,
                    p1 as m_2,
                    v0.b_2.I(49),
                )
                te.v_2.a
            }
            20 -> {
                android.support.v4.media.session.a_2.b(
                    receiver as LoadingState,
                    argument as n_2,
                    p1 as m_2,
                    v0.b_2.I(49),
                )
                te.v_2.a
            }
            21 -> {
                android.support.v4.media.session.a_2.g(
                    receiver as List<*>,
                    argument as Collection<*>,
                    p1 as m_2,
                    v0.b_2.I(1),
                )
                te.v_2.a
            }
            22 -> {
                androidx.work.impl.t_2.h(
                    receiver as E0.d_2,
                    argument as D0.e_2,
                    p1 as m_2,
                    v0.b_2.I(1),
                )
                te.v_2.a
            }
            23 -> {
                val state = receiver as N_2
                val query = argument as gg.z_2
                val menuScope = p1 as T.a_2
                val context = p2 as Context
                val enabled = state.l()
                val textState: I0_2 = state.a
                val text = textState.d().c
                val selection = textState.d().d
                // Fills the menu scope from the N_2 state: enabled comes from state.l(), and the
                // text and selection come from the current textState value. B_2 receives the
                // state, query and context with the number 23, where kind 28 passes 26.
                f0.y_2.a(menuScope, context, enabled, text, Q_2(selection), state.h, B_2(state, 23, query, context))
                te.v_2.a
            }
            24 -> {
                val view = receiver as n_2
                val content = argument as D0.e_2
                val scope = p1 as p0_2
                val constraints = p2 as C1.a_2
                // Measures the view first and passes its size on to the content.
                val viewMeasurable = o_2.f0(scope.p(view, "view")) as d1.O_2?
                val viewSize: O0.e_2?
                if (viewMeasurable != null) {
                    // The view is measured with C1.b_2.b(0, 0, 15) rather than the incoming
                    // constraints, so its size does not depend on them.
                    val placeable: e0_2 = viewMeasurable.K(C1.b_2.b(0, 0, 15))
                    val width = placeable.X()
                    val height = placeable.W()
                    // Packs the two Float sizes into one Long, width's raw bits in the upper 32
                    // bits and height's in the lower 32. The mask drops the sign extension that
                    // toLong adds to negative Int patterns. For example, width 10f and height 20f
                    // give 0x41200000_41A00000.
                    val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    viewSize = O0.e_2(packedSize)
                } else {
                    viewSize = null
                }
                // The kind 25 instance carries the content together with this size, so the
                // content, measured after the view, receives the view's size.
                val sizedContent = ComposeLambda(25, content, viewSize)
                val contentMeasurable = o_2.f0(scope.p(D0.e_2(-1510476646, sizedContent, true), "content")) as d1.O_2?
                val emptyLines = u_2.a
                val result: d1.Q_2
                if (contentMeasurable != null) {
                    val placeable: e0_2 = contentMeasurable.K(constraints.a)
                    // The content is measured with the incoming constraints, and its placeable's a
                    // and b become the layout's dimensions; the view's size reaches the content
                    // only through sizedContent.
                    result = scope.x0(placeable.a, placeable.b, emptyLines, I.k_2(placeable, 11))
                } else {
                    // When o_2.f0 yields nothing for the content, the layout is 0 by 0.
                    result = scope.x0(0, 0, emptyLines, b4.p_2(12))
                }
                result
            }
            25 -> {
                val content = receiver as D0.e_2
                val size = argument as O0.e_2?
                val composer = p1 as m_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as q_2
                if (composerImpl.R(forced, shouldCompose)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.MeasureSize.<anonymous>.<anonymous>.<anonymous> (MeasuredMaxSize.kt:95)")
                    }
                    // A null size falls back to packed 0L, which both halves read as 0f, so the
                    // content sees a zero size rather than null.
                    val packedSize = if (size != null) size.a else 0L
                    // The content is invoked with changed 0, whatever this call's own changed
                    // value was.
                    content.invoke(O0.e_2(packedSize), composerImpl, 0)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
                te.v_2.a
            }
            26 -> {
                BasicComponents.textContent(
                    receiver as String,
                    argument as O1_2,
                    p1 as m_2,
                    v0.b_2.I(1),
                )
                te.v_2.a
            }
            27 -> {
                db.e_2.g(
                    receiver as db.f_2,
                    argument as He.a_2,
                    p1 as m_2,
                    p2 as Int,
                )
            }
            28 -> {
                val state = receiver as K0_2
                val query = argument as gg.z_2
                val menuScope = p1 as T.a_2
                val context = p2 as Context
                // Unlike kind 23, enabled is read from state.m.value, and text and selection may
                // both stay null.
                val enabled = state.m.value as Boolean
                val annotatedText = state.l()
                var selection: Q_2? = null
                val text = if (annotatedText != null) annotatedText.b else null
                val range = state.w
                if (range != null) {
                    val packedRange = range.a
                    val offsetMapping = state.b
                    // The packed range holds its first offset in the upper 32 bits and its second
                    // in the lower 32. Each is mapped through offsetMapping.w and repacked by
                    // U_2.b. For example, 0x0000000300000007 gives 3 and 7 before mapping. When
                    // state.w is null, selection stays null.
                    val mappedRange = U_2.b(
                        offsetMapping.w((packedRange shr 32).toInt()),
                        offsetMapping.w((packedRange and 0xffffffffL).toInt()),
                    )
                    selection = Q_2(mappedRange)
                }
                f0.y_2.a(menuScope, context, enabled, text, selection, state.j, B_2(state, 26, query, context))
                te.v_2.a
            }
            else -> {
                // Any kind outside 0 to 28, negative values included, lands here, and both
                // captures must then be n_2.
                g0.h_2.a((receiver as n_2), (argument as n_2), p1 as m_2, v0.b_2.I(7))
                te.v_2.a
            }
        }
    }
}
