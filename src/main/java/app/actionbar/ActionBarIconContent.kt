package app.actionbar

import app.ui.prediction.W2_2
import app.ui.prediction.Y2_2
import app.ui.prediction.Z2_2
import s.i_2
import theme.actionBarTextStyle
import theme.defaultTextColor
import theme.downvoteAccentColor
import theme.downvoteColor
import theme.highlightColor
import theme.repostAccentColor
import theme.repostColor
import v0.Z_2
import v0.b_2
import v0.m_2
import v0.q_2
import v0.r_2

/**
 * Label content of an action bar counter. [kind] picks the variant:
 * 0 upvote, 1 re-truth, 2 like, anything else downvote.
 */
class ActionBarIconContent(
    val modifier: G.m_2,
    val primaryState: Z_2,
    val secondaryState: Z_2,
    val selectedState: Z_2,
    val kind: Int
) : (m_2, Int) -> Any {
    /**
     * Takes the same values as the primary constructor in a different order and forwards them, so
     * positional callers must match the order of the constructor they target.
     */
    constructor(
        primaryState: Z_2,
        secondaryState: Z_2,
        modifier: G.m_2,
        selectedState: Z_2,
        kind: Int
    ) : this(
        modifier,
        primaryState,
        secondaryState,
        selectedState,
        kind
    )

    /**
     * The kinds read the three states as different types. Kind 0 and the downvote kind use
     * primaryState as the click lambda, secondaryState as the title and selectedState as the
     * selected flag. Kinds 1 and 2 use primaryState as the title, secondaryState as the flag and
     * selectedState as the click lambda. A state holding any other type throws ClassCastException
     * at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, reuse: Int): Any =
        when (kind) {
            // Kind 0 wraps the title in a padded box that takes the click; kinds 1 and 2 make the
            // text itself clickable.
            0 -> {
                val s = composer as q_2
                // The body runs only when s.R returns true. Its second argument is false only when
                // the low two bits of reuse are 2; otherwise s.U() runs instead of the content
                // below.
                if (s.R(reuse and 1, (reuse and 3) != 2)) {
                    // Every r_2.i under an r_2.f() check is matched later by an r_2.h under the
                    // same check, so add or remove them in pairs.
                    if (r_2.f()) {
                        r_2.i(
                            "com.torletor.core.ui.common.components.alvelor.upvoteIcon.<anonymous>.<anonymous> " +
                                "(AlveLor.kt:543)"
                        )
                    }
                    val alignment = I0.c_2.d
                    val paddedModifier = androidx.compose.foundation.layout.d_2.b(I0.q_2.a, 16f, 0.0f, 2)
                    val onClick = primaryState.value as () -> Unit
                    val clickableModifier =
                        androidx.compose.foundation.a_2.e(paddedModifier, modifier, null, false, null, onClick, 28)
                    val measurePolicy = I.p_2.d(alignment, false)
                    // Long.hashCode folds the Long key to an Int by XORing its two 32-bit halves.
                    val compositeKeyHash = java.lang.Long.hashCode(b_2.t(s))
                    val localMap = s.l()
                    val materializedModifier = I0.a_2.c(clickableModifier, s)
                    val nodeFactory = f1.j_2.b
                    // s.e0() here is matched by s.p(true) after the text. The node setup below and
                    // the text must stay between the two, in this order.
                    s.e0()
                    // s.S picks between s.k(nodeFactory) and s.o0(), and the same flag also forces
                    // the hash write below.
                    if (s.S) {
                        s.k(nodeFactory)
                    } else {
                        s.o0()
                    }
                    b_2.E(f1.j_2.f, measurePolicy, s)
                    b_2.E(f1.j_2.e, localMap, s)
                    val setCompositeKeyHash = f1.j_2.g
                    // The hash is written on the s.S path, or when the stored value differs from
                    // this one.
                    if (s.S || s.O() != compositeKeyHash) {
                        i_2.q(compositeKeyHash, s, compositeKeyHash, setCompositeKeyHash)
                    }
                    b_2.E(f1.j_2.d, materializedModifier, s)
                    val title = secondaryState.value as String
                    if (r_2.f()) {
                        r_2.i(
                            "androidx.compose.material.MaterialTheme.<get-typography> " +
                                "(MaterialTheme.kt:105)"
                        )
                    }
                    val typography = s.j(Z2_2.b) as Y2_2
                    if (r_2.f()) {
                        r_2.h()
                    }
                    val textStyle = actionBarTextStyle(typography)
                    // This final argument differs from the kind 1 and 2 calls (65016 there), which
                    // pass a modifier where this call passes null; change the two together.
                    W2_2.b(
                        title,
                        null,
                        if (selectedState.value as Boolean) highlightColor else defaultTextColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        B1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        s,
                        0,
                        0,
                        65018
                    )
                    s.p(true)
                    if (r_2.f()) {
                        r_2.h()
                    }
                } else {
                    s.U()
                }
                // Every branch returns Unit, the only value this Any-typed invoke produces.
                Unit
            }

            1 -> {
                val s = composer as q_2
                if (s.R(reuse and 1, (reuse and 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i(
                            "com.torletor.core.ui.common.components.alvelor.dravaTiaIcon.<anonymous>.<anonymous> " +
                                "(AlveLor.kt:397)"
                        )
                    }
                    val title = primaryState.value as String
                    if (r_2.f()) {
                        r_2.i(
                            "androidx.compose.material.MaterialTheme.<get-typography> " +
                                "(MaterialTheme.kt:105)"
                        )
                    }
                    val typography = s.j(Z2_2.b) as Y2_2
                    if (r_2.f()) {
                        r_2.h()
                    }
                    val textStyle = actionBarTextStyle(typography)
                    val textColor = if (secondaryState.value as Boolean) {
                        // Each branch opens its own s.a0 key and closes with s.p(false), so both
                        // branches stay balanced; keep the two keys distinct.
                        s.a0(2057817474)
                        val activeColor = Q2.d_2.S(repostColor, repostAccentColor, s)
                        s.p(false)
                        activeColor
                    } else {
                        s.a0(2057820713)
                        s.p(false)
                        defaultTextColor
                    }
                    val onClick = selectedState.value as () -> Unit
                    val clickableModifier =
                        androidx.compose.foundation.a_2.e(I0.q_2.a, modifier, null, false, null, onClick, 28)
                    W2_2.b(
                        title,
                        clickableModifier,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        B1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        s,
                        0,
                        0,
                        65016
                    )
                    if (r_2.f()) {
                        r_2.h()
                    }
                } else {
                    s.U()
                }
                Unit
            }

            2 -> {
                val s = composer as q_2
                if (s.R(reuse and 1, (reuse and 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i(
                            "com.torletor.core.ui.common.components.alvelor.likeIcon.<anonymous>.<anonymous> " +
                                "(AlveLor.kt:442)"
                        )
                    }
                    val title = primaryState.value as String
                    if (r_2.f()) {
                        r_2.i(
                            "androidx.compose.material.MaterialTheme.<get-typography> " +
                                "(MaterialTheme.kt:105)"
                        )
                    }
                    val typography = s.j(Z2_2.b) as Y2_2
                    if (r_2.f()) {
                        r_2.h()
                    }
                    val textStyle = actionBarTextStyle(typography)
                    // Unlike kind 1 and the downvote kind, the active color here is plain
                    // highlightColor with no keyed group around it.
                    val textColor = if (secondaryState.value as Boolean) highlightColor else defaultTextColor
                    val onClick = selectedState.value as () -> Unit
                    val clickableModifier =
                        androidx.compose.foundation.a_2.e(I0.q_2.a, modifier, null, false, null, onClick, 28)
                    W2_2.b(
                        title,
                        clickableModifier,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        B1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        s,
                        0,
                        0,
                        65016
                    )
                    if (r_2.f()) {
                        r_2.h()
                    }
                } else {
                    s.U()
                }
                Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2, including negatives, lands here.
                val s = composer as q_2
                if (s.R(reuse and 1, (reuse and 3) != 2)) {
                    if (r_2.f()) {
                        r_2.i(
                            "com.torletor.core.ui.common.components.alvelor.downvoteIcon.<anonymous>.<anonymous> " +
                                "(AlveLor.kt:593)"
                        )
                    }
                    // This uses the same padded clickable box as kind 0; only the title color
                    // logic differs.
                    val alignment = I0.c_2.d
                    val paddedModifier = androidx.compose.foundation.layout.d_2.b(I0.q_2.a, 16f, 0.0f, 2)
                    val onClick = primaryState.value as () -> Unit
                    val clickableModifier =
                        androidx.compose.foundation.a_2.e(paddedModifier, modifier, null, false, null, onClick, 28)
                    val measurePolicy = I.p_2.d(alignment, false)
                    val compositeKeyHash = java.lang.Long.hashCode(b_2.t(s))
                    val localMap = s.l()
                    val materializedModifier = I0.a_2.c(clickableModifier, s)
                    val nodeFactory = f1.j_2.b
                    s.e0()
                    if (s.S) {
                        s.k(nodeFactory)
                    } else {
                        s.o0()
                    }
                    b_2.E(f1.j_2.f, measurePolicy, s)
                    b_2.E(f1.j_2.e, localMap, s)
                    val setCompositeKeyHash = f1.j_2.g
                    if (s.S || s.O() != compositeKeyHash) {
                        i_2.q(compositeKeyHash, s, compositeKeyHash, setCompositeKeyHash)
                    }
                    b_2.E(f1.j_2.d, materializedModifier, s)
                    val title = secondaryState.value as String
                    if (r_2.f()) {
                        r_2.i(
                            "androidx.compose.material.MaterialTheme.<get-typography> " +
                                "(MaterialTheme.kt:105)"
                        )
                    }
                    val typography = s.j(Z2_2.b) as Y2_2
                    if (r_2.f()) {
                        r_2.h()
                    }
                    val textStyle = actionBarTextStyle(typography)
                    // This follows the same keyed-group pattern as kind 1, with downvote colors;
                    // these two keys must also stay distinct.
                    val textColor = if (selectedState.value as Boolean) {
                        s.a0(-2138644278)
                        val activeColor = Q2.d_2.S(downvoteColor, downvoteAccentColor, s)
                        s.p(false)
                        activeColor
                    } else {
                        s.a0(-2138640911)
                        s.p(false)
                        defaultTextColor
                    }
                    W2_2.b(
                        title,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        B1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        s,
                        0,
                        0,
                        65018
                    )
                    s.p(true)
                    if (r_2.f()) {
                        r_2.h()
                    }
                } else {
                    s.U()
                }
                Unit
            }
        }
}
