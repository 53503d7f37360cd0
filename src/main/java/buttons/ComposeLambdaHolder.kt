/*
 * Dispatches a two-argument callable to one of seven composable bodies chosen by kind, casting the
 * stored first and second values to the types that body expects and passing flag alongside them.
 * The secondary constructors only reorder their arguments into the primary one: the text/onClick
 * form fixes kind 6, which falls to the else branch, and the text/style form fixes kind 0. Nothing
 * checks that first and second match kind, so a mismatched pairing fails with ClassCastException
 * when invoke runs, not at construction.
 */
package buttons

import actions.ActionContents
import android.graphics.Bitmap
import animated.AnimatedContents
import com.torletor.app.features.messaging.composables.MessagingContents
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.TopAppBarContentLambda
import app.ui.prediction.W2_2
import app.ui.prediction.Y2_2
import app.ui.prediction.Z2_2
import groups.GroupContents
import I.x0_2
import images.ImageContents
import messages.MessageItem
import theme.TruthTypography

class ComposeLambdaHolder(
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val kind: Int,
) : He.n_2<Any?, Any?, Any?> {

    /**
     * Stores text as first and onClick as second; kind 6 has no case of its own, so it reaches the
     * else branch of invoke, which reads them back in that order.
     */
    constructor(text: String?, flag: Boolean, onClick: He.a_2<*>?, flags: Int) : this(text, onClick, flag, 6)

    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, second, flag, kind)

    /**
     * Kind 0 later casts first to String and second to q1.S_2, which matches the order this
     * constructor stores them in.
     */
    constructor(flag: Boolean, text: String?, style: q1.S_2?, flags: Int) : this(text, style, flag, 0)

    /**
     * Cases that delegate return the delegate's result; cases 0, 4 and the else branch return
     * te.v_2.a.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // Cases 0 and else pass v0.b_2.I(1) instead of changed, so the caller's changed
                // value does not reach these two delegates.
                val updatedFlags = v0.b_2.I(1)
                TruthButtons.loadingButtonContent(flag, first as String, second as q1.S_2, composer as v0.m_2, updatedFlags)
                return te.v_2.a
            }
            1 -> return AnimatedContents.textContent(
                flag, first as I0.t_2, second as q1.S_2, composer as v0.m_2, changed as Int,
            )
            2 -> return MessagingContents.messageContent(
                first as v0.Z_2, second as MessageItem, flag, composer as v0.m_2, changed as Int,
            )
            3 -> return GroupContents.groupItem(
                flag, first as TruthGroup, second as He.k_2<*, *>, composer as v0.m_2, changed as Int,
            )
            4 -> {
                val rowScope = first as x0_2
                val content = second as He.o_2<*, *, *, *>
                val flags = changed as Int
                // Worked: changed = 2 or 6 gives (flags and 3) == 2, so shouldCompose is false;
                // changed = 1 or 3 gives true. The result and the low bit go to R, and when R
                // returns false control goes to U at the end.
                val shouldCompose = (flags and 3) != 2
                val lowBit = flags and 1
                val composerImpl = composer as v0.q_2
                if (composerImpl.R(lowBit, shouldCompose)) {
                    // Each v0.r_2.i call is guarded by v0.r_2.f() and matched by a guarded
                    // v0.r_2.h(); this outer pair closes after p(true), and an inner pair
                    // surrounds the typography read.
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.basic.TruthTopAppBar.<anonymous>.<anonymous> (TruthTopAppBar.kt:161)")
                    }
                    val arrangement = I.j_2.e
                    val alignment = I0.c_2.B
                    val modifier = I0.q_2.a
                    // With flag false the chain also gets a 20f start value and rowScope.a(...,
                    // 1.0f, true); with flag true only the base modifier is chained, so nothing
                    // extra is applied.
                    val rowModifier = androidx.compose.animation.c_2.a(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), null, 3,
                    ).w(
                        if (!flag) {
                            rowScope.a(
                                androidx.compose.foundation.layout.a_2.q(modifier, 20f, 0.0f, 0.0f, 0.0f, 14),
                                1.0f,
                                true,
                            )
                        } else {
                            modifier
                        },
                    )
                    val measurePolicy = I.v_2.a(arrangement, alignment, composerImpl, 54)
                    val hash = v0.b_2.t(composerImpl).hashCode()
                    val localMap = composerImpl.l()
                    val materialized = I0.a_2.c(rowModifier, composerImpl)
                    val nodeFactory = f1.j_2.b
                    // The e0 call here and the p(true) call below bracket the node set-up and the
                    // content; S decides whether the node factory is passed to k or o0 is called
                    // instead.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                    v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                    val setHash = f1.j_2.g
                    // The hash is written when S is true or when O() returns a different value; an
                    // unchanged hash on a later pass skips the write.
                    if (composerImpl.S || composerImpl.O() != hash) {
                        s.i_2.q(hash, composerImpl, hash, setHash)
                    }
                    v0.b_2.E(f1.j_2.d, materialized, composerImpl)
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                    }
                    val typography = composerImpl.j(Z2_2.b) as Y2_2
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                    // The content lambda from second is wrapped in TopAppBarContentLambda with
                    // kind 5 and passed to W2_2.a with the title style built from the typography
                    // just read.
                    W2_2.a(
                        TruthTypography.titleStyle(typography),
                        D0.f_2.e(-747463474, TopAppBarContentLambda(content, 5, 0.toByte()), composerImpl),
                        composerImpl,
                        48,
                    )
                    composerImpl.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    // Reached when R returns false; none of the row set-up or trace calls above
                    // run on this path.
                    composerImpl.U()
                }
                return te.v_2.a
            }
            5 -> return ImageContents.bitmapContent(
                first as Bitmap, second as He.k_2<*, *>, flag, composer as v0.m_2, changed as Int,
            )
            else -> {
                val updatedFlags = v0.b_2.I(1)
                ActionContents.actionItem(first as String, flag, second as He.a_2<*>, composer as v0.m_2, updatedFlags)
                return te.v_2.a
            }
        }
    }
}
