/*
 * Builds one composable lambda whose behaviour is fixed by kind and replayed on each invoke. Most
 * kinds first ask composerImpl.R whether to run, then emit a layout node around content: build a
 * measure policy, local map and modifier, create or reuse the node, write those values through
 * v0.b_2.E, call content and close with p(true). Kinds 4 and 5 emit no node themselves but wrap a
 * nested instance of kind 6 or 7 and pass it to v0.b_2.a. Kind 8 hands content straight to
 * X0.c_2.c.
 */
package com.torletor.core.ui.common.components.basic

import I.u0_2
import I.y0_2
import app.ui.prediction.V_2

/**
 * 2-arg Compose lambda that places [content] for the list item, top app bar and
 * bottom sheet slots.
 *
 * The [kind] value determines what is emitted:
 *   0, 1, 6 -> Row around content (0 and 1 fall back to a default slot);
 *   2, 3, other -> Column around content (3 falls back to a default slot);
 *   4, 5 -> content provided through a composition local;
 *   7 -> content directly;   8 -> restart of X0.c_2.c.
 */
class ComposableSlotLambda(
    val content: Function3<Any?, Any?, Any?, Any?>?,
    val kind: Int,
    marker: Byte,
) : Function2<v0.m_2, Int, Unit> {

    /**
     * Selects kind 9, which no when branch names, so invoke takes the else branch; marker is fixed
     * at 0.
     */
    constructor(content: Function3<Any?, Any?, Any?, Any?>?) : this(content, 9, 0)

    /**
     * The marker argument only tells this constructor apart from the one-argument one; its value
     * is dropped and kind is fixed at 8.
     */
    constructor(content: Function3<Any?, Any?, Any?, Any?>?, marker: Int) : this(content, 8, 0)

    /**
     * Every kind except 8 reads only the low two bits of changed, when deciding whether to run its
     * body.
     */
    override fun invoke(composer: v0.m_2, changed: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as v0.q_2
                // R gets changed and 1 plus whether the low two bits differ from 2: for changed =
                // 2 it gets (0, false), for changed = 3 it gets (1, true). When R returns false,
                // only U runs and nothing below is emitted.
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TeltaViaItem.<anonymous> (TeltaViaItem.kt:101)")
                    }
                    // A null content falls back to defaultFirstRowContent, so kind 0 does not
                    // throw on null.
                    val rowContent = content ?: defaultFirstRowContent
                    val measurePolicy = u0_2.a(I.j_2.a, I0.c_2.o, composerImpl, 0)
                    // The hash is taken from v0.b_2.t before e0 and is compared with O() further
                    // down to decide whether it must be written.
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap = composerImpl.l()
                    val modifier = I0.a_2.c(I0.q_2.a, composerImpl)
                    val nodeFactory = f1.j_2.b
                    // e0 is paired with the p(true) after content; every path through this branch
                    // that calls e0 reaches that p(true).
                    composerImpl.e0()
                    // When S is true a new node is created from nodeFactory; otherwise o0 runs
                    // instead, so exactly one of the two is called.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    // The measure policy, local map, key hash and modifier are written in this
                    // fixed order, each to its own f1.j_2 target, before content runs.
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setCompositeKeyHash = f1.j_2.g
                    // The hash is written when S is true or when O() differs from it; with S false
                    // and an equal value the write is skipped.
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                    // Content gets y0_2.a as its scope and 6 as its changed value; the column
                    // kinds pass I.z_2.a instead.
                    rowContent.invoke(y0_2.a, composerImpl, 6)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            1 -> {
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TeltaViaItem.<anonymous> (TeltaViaItem.kt:102)")
                    }
                    // Same steps as kind 0, differing only in this fallback,
                    // defaultSecondRowContent, and the location string.
                    val rowContent = content ?: defaultSecondRowContent
                    val measurePolicy = u0_2.a(I.j_2.a, I0.c_2.o, composerImpl, 0)
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap = composerImpl.l()
                    val modifier = I0.a_2.c(I0.q_2.a, composerImpl)
                    val nodeFactory = f1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setCompositeKeyHash = f1.j_2.g
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                    rowContent.invoke(y0_2.a, composerImpl, 6)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            2 -> {
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TeltaViaItem.<anonymous> (TeltaViaItem.kt:103)")
                    }
                    // Kinds 2, 3 and the default build their policy with I.v_2.a from I.j_2.c and
                    // I0.c_2.B, where the row kinds use u0_2.a with I.j_2.a and I0.c_2.o.
                    val measurePolicy = I.v_2.a(I.j_2.c, I0.c_2.B, composerImpl, 0)
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap = composerImpl.l()
                    val modifier = I0.a_2.c(I0.q_2.a, composerImpl)
                    val nodeFactory = f1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setCompositeKeyHash = f1.j_2.g
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                    // Kind 2 has no fallback, so content must be non-null here or the !! throws.
                    content!!.invoke(I.z_2.a, composerImpl, 6)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            3 -> {
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TeltaViaItem.<anonymous> (TeltaViaItem.kt:104)")
                    }
                    // Null content falls back to defaultColumnContent, so kind 3 does not throw on
                    // null.
                    val columnContent = content ?: defaultColumnContent
                    val measurePolicy = I.v_2.a(I.j_2.c, I0.c_2.B, composerImpl, 0)
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap = composerImpl.l()
                    val modifier = I0.a_2.c(I0.q_2.a, composerImpl)
                    val nodeFactory = f1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setCompositeKeyHash = f1.j_2.g
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                    columnContent.invoke(I.z_2.a, composerImpl, 6)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            4 -> {
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TruthTopAppBar.<anonymous>.<anonymous> (TruthTopAppBar.kt:149)")
                    }
                    // Reading content into a local lets the null check smart-cast it for the
                    // nested constructor below.
                    val slotContent = content
                    if (slotContent != null) {
                        // Both branches start a group with their own key and both end at the
                        // p(false) below, so the group is balanced whether or not content is null;
                        // with null content nothing else is emitted.
                        composerImpl.a0(1073111645)
                        // v0.b_2.a gets a value built by V_2.a.a from H1.c_2.t, plus a lambda
                        // wrapped by D0.f_2.e under a fixed key; that lambda is a kind 6 instance
                        // holding the same content, so the kind 6 row runs inside this call.
                        v0.b_2.a(
                            V_2.a.a(H1.c_2.t(composerImpl, 0)),
                            D0.f_2.e(-1507340087, ComposableSlotLambda(slotContent, 6, 0), composerImpl),
                            composerImpl,
                            56
                        )
                    } else {
                        composerImpl.a0(-1099084012)
                    }
                    composerImpl.p(false)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            5 -> {
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TruthTopAppBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TruthTopAppBar.kt:176)")
                    }
                    // Same wrapping as kind 4 but with no null check and no group: content goes to
                    // a kind 7 instance, which invokes it with !!, so content must be non-null by
                    // the time that runs.
                    v0.b_2.a(
                        V_2.a.a(H1.c_2.t(composerImpl, 0)),
                        D0.f_2.e(862179342, ComposableSlotLambda(content, 7, 0), composerImpl),
                        composerImpl,
                        56
                    )
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            6 -> {
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TruthTopAppBar.<anonymous>.<anonymous>.<anonymous> (TruthTopAppBar.kt:150)")
                    }
                    val arrangement = I.j_2.a
                    val alignment = I0.c_2.p
                    // Unlike the other row kinds, this modifier is not I0.q_2.a alone: it goes
                    // through d_2.c with 1.0f and then a_2.q with 16f.
                    val rowModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.d_2.c(I0.q_2.a, 1.0f),
                        16f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    )
                    val measurePolicy = u0_2.a(arrangement, alignment, composerImpl, 54)
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap = composerImpl.l()
                    val modifier = I0.a_2.c(rowModifier, composerImpl)
                    val nodeFactory = f1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setCompositeKeyHash = f1.j_2.g
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                    // Content must be non-null here; kind 4 only builds this kind after its null
                    // check.
                    content!!.invoke(y0_2.a, composerImpl, 6)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            7 -> {
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TruthTopAppBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TruthTopAppBar.kt:178)")
                    }
                    // Kind 7 emits no node of its own: it calls content directly with I.z_2.a and
                    // 0 as the changed value.
                    content!!.invoke(I.z_2.a, composerImpl, 0)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
            8 -> {
                // The incoming changed value is not read and no R check is made; X0.c_2.c gets
                // v0.b_2.I(1) instead, and content is passed as is, possibly null.
                X0.c_2.c(content, composer, v0.b_2.I(1))
            }
            else -> {
                // Reached for kind 9 and any other unnamed kind; it repeats the column steps of
                // kind 2 with its own location string, and content must be non-null.
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.scaffold.BottomSheetContentWrapperLayout.<anonymous>.<anonymous>.<anonymous> (BottomSheetContentWrapper.kt:52)")
                    }
                    val measurePolicy = I.v_2.a(I.j_2.c, I0.c_2.B, composerImpl, 0)
                    val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                    val localMap = composerImpl.l()
                    val modifier = I0.a_2.c(I0.q_2.a, composerImpl)
                    val nodeFactory = f1.j_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setCompositeKeyHash = f1.j_2.g
                    if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    v0.b_2.E(f1.j_2.d, modifier, composerImpl)
                    content!!.invoke(I.z_2.a, composerImpl, 6)
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composerImpl.U()
                }
            }
        }
    }
}
