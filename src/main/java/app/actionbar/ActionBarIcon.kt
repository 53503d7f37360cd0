package app.actionbar

import app.color.ColorKt
import app.compose.lazy.LazyColumnHelper
import app.icons.DravaTiaIcons
import app.theme2.AppTheme
import app.theme2.DarkPalette
import app.theme2.GrayPalette
import app.theme2.HighlightPalette
import app.theme2.LightPalette
import app.theme2.StatusPalette
import app.ui.compose2.UiHelpers
import v0.Composer
import v0.ComposerImpl

// iconKind: 0 upvote, 1 dravaTia, 2 reply text, otherwise downvote
class ActionBarIcon(
    public val interactionSource: G.m_2,
    public val selectedState: v0.Z_2,
    public val activeState: v0.Z_2,
    public val iconKind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * This builds the reply text (kind 2). For this kind, selectedState holds the String text and
     * activeState the click callback. The other kinds read the callback from selectedState and a
     * Boolean from activeState.
     */
    constructor(selectedState: v0.Z_2, interactionSource: G.m_2, activeState: v0.Z_2) :
        this(interactionSource, selectedState, activeState, 2)

    /**
     * z is false only when the low two bits of ctx are exactly 2. For example, ctx 6 gives 6 and 3
     * = 2, so z is false; ctx 3 gives z true. i1 is bit 0 of ctx.
     */
    override fun invoke(a: Composer, ctx: Int) {
        when (iconKind) {
            0 -> {
                val intValue = ctx
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer = a as ComposerImpl
                // When R returns false, nothing is emitted and only composer.U() runs.
                if (composer.R(i1, z)) {
                    // Each trace start under f() is matched by v0.r_2.h() under the same check at
                    // the end. Keep the two paired.
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.alvelor.upvoteIcon.<anonymous>.<anonymous> (AlveLor.kt:524)")
                    }
                    val contentAlignment = I0.c_2.f
                    // The value must be a function. `as` throws if it is null or any other type;
                    // the same holds for the Boolean casts below.
                    val onClick = selectedState.value as Function0<*>
                    val modifier = I0.q_2.a
                    val source = interactionSource
                    val boxModifier = Je.a_2.R(androidx.compose.foundation.a_2.e(modifier, source, null, false, null, onClick, 28), source)
                    val measurePolicy = I.p_2.d(contentAlignment, false)
                    val compositeKeyHash = v0.b_2.t(composer).hashCode()
                    val localMap = composer.l()
                    val materialized = I0.a_2.c(boxModifier, composer)
                    val nodeFactory = f1.j_2.b
                    // This is balanced by composer.p(true) after the icon. Everything emitted
                    // between the two belongs to this box.
                    composer.e0()
                    // When S is set, a new node is created from nodeFactory. Otherwise the
                    // existing node is reused.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composer)
                    v0.b_2.E(f1.j_2.e, localMap, composer)
                    val hashSetter = f1.j_2.g
                    // The hash setter runs only when S is set or the stored value differs from
                    // compositeKeyHash, so an unchanged hash is not rewritten.
                    if (composer.S || composer.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    v0.b_2.E(f1.j_2.d, materialized, composer)
                    val activeState2 = activeState
                    // Active shows the filled arrow, inactive the outlined one. The same pair is
                    // used for downvote.
                    val paddingStart = if (activeState2.value as Boolean) LazyColumnHelper.arrowFilled() else UiHelpers.arrowOutlined()
                    val description = k0.i_2.v(composer, 2131886765)
                    // Unlike dravaTia and downvote, the active tint here is a fixed color read
                    // without opening a group.
                    val tint = if (activeState2.value as Boolean) HighlightPalette.overlayLight else GrayPalette.gray400
                    app.ui.prediction.N0_2.b(paddingStart, description, androidx.compose.foundation.layout.d_2.q(modifier, 24f), tint, composer, 384, 0)
                    composer.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composer.U()
                }
            }
            1 -> {
                val intValue = ctx
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer = a as ComposerImpl
                if (composer.R(i1, z)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.alvelor.dravaTiaIcon.<anonymous>.<anonymous> (AlveLor.kt:376)")
                    }
                    val contentAlignment = I0.c_2.e
                    val onClick = selectedState.value as Function0<*>
                    val modifier = I0.q_2.a
                    val source = interactionSource
                    // The dravaTia box is sized to 24 while the icon inside is drawn at 21.8. The
                    // arrows have no box size and draw at 24.
                    val boxModifier = androidx.compose.foundation.layout.d_2.h(
                        Je.a_2.R(androidx.compose.foundation.a_2.e(modifier, source, null, false, null, onClick, 28), source),
                        24f,
                    )
                    val measurePolicy = I.p_2.d(contentAlignment, false)
                    val compositeKeyHash = v0.b_2.t(composer).hashCode()
                    val localMap = composer.l()
                    val materialized = I0.a_2.c(boxModifier, composer)
                    val nodeFactory = f1.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composer)
                    v0.b_2.E(f1.j_2.e, localMap, composer)
                    val hashSetter = f1.j_2.g
                    if (composer.S || composer.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    v0.b_2.E(f1.j_2.d, materialized, composer)
                    val paddingStart = DravaTiaIcons.dravaTia()
                    val description = k0.i_2.v(composer, 2131887534)
                    val tint = if (activeState.value as Boolean) {
                        // Each tint branch opens a group with its own key and closes it with
                        // p(false) before yielding the color. The keys differ so the two branches
                        // stay distinct.
                        composer.a0(1088363028)
                        val themedTint = ColorKt.themed(LightPalette.accent, DarkPalette.surfaceVariant, composer)
                        composer.p(false)
                        themedTint
                    } else {
                        composer.a0(1088366395)
                        composer.p(false)
                        GrayPalette.gray400
                    }
                    app.ui.prediction.N0_2.b(paddingStart, description, androidx.compose.foundation.layout.d_2.q(modifier, 21.8f), tint, composer, 384, 0)
                    composer.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composer.U()
                }
            }
            2 -> {
                val intValue = ctx
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer = a as ComposerImpl
                if (composer.R(i1, z)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.alvelor.replyIcon.<anonymous>.<anonymous> (AlveLor.kt:352)")
                    }
                    val text = selectedState.value as String
                    // This inner trace pair wraps only the typography read and is closed before
                    // the outer pair ends.
                    if (v0.r_2.f()) {
                        v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                    }
                    val typography = composer.j(app.ui.prediction.Z2_2.b) as app.ui.prediction.Typography
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                    val fontStyle = AppTheme.labelStyle(typography)
                    val tint = GrayPalette.gray400
                    // Here the click callback comes from activeState, the reverse of the icon
                    // kinds.
                    val onClick = activeState.value as Function0<*>
                    app.ui.prediction.W2_2.b(
                        text,
                        androidx.compose.foundation.a_2.e(I0.q_2.a, interactionSource, null, false, null, onClick, 28),
                        tint,
                        0L, null, null, 0L, null, B1.k_2(3), 0L, 0, false, 0, 0, fontStyle, composer, 0, 0, 65016,
                    )
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composer.U()
                }
            }
            else -> {
                val intValue = ctx
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer = a as ComposerImpl
                if (composer.R(i1, z)) {
                    if (v0.r_2.f()) {
                        v0.r_2.i("com.torletor.core.ui.common.components.alvelor.downvoteIcon.<anonymous>.<anonymous> (AlveLor.kt:572)")
                    }
                    val contentAlignment = I0.c_2.d
                    val onClick = selectedState.value as Function0<*>
                    val modifier = I0.q_2.a
                    val source = interactionSource
                    // the upvote arrow flipped vertically
                    val boxModifier = X0.c_2.M(
                        Je.a_2.R(androidx.compose.foundation.a_2.e(modifier, source, null, false, null, onClick, 28), source),
                        1f,
                        -1f,
                    )
                    val measurePolicy = I.p_2.d(contentAlignment, false)
                    val compositeKeyHash = v0.b_2.t(composer).hashCode()
                    val localMap = composer.l()
                    val materialized = I0.a_2.c(boxModifier, composer)
                    val nodeFactory = f1.j_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    v0.b_2.E(f1.j_2.f, measurePolicy, composer)
                    v0.b_2.E(f1.j_2.e, localMap, composer)
                    val hashSetter = f1.j_2.g
                    if (composer.S || composer.O() != compositeKeyHash) {
                        s.i_2.q(compositeKeyHash, composer, compositeKeyHash, hashSetter)
                    }
                    v0.b_2.E(f1.j_2.d, materialized, composer)
                    val activeState2 = activeState
                    val paddingStart = if (activeState2.value as Boolean) LazyColumnHelper.arrowFilled() else UiHelpers.arrowOutlined()
                    val description = k0.i_2.v(composer, 2131886747)
                    // The active tint depends on the theme, picked from two status colors. The
                    // inactive tint is the same gray as the other icons.
                    val tint = if (activeState2.value as Boolean) {
                        composer.a0(657093118)
                        val themedTint = ColorKt.themed(StatusPalette.warning, StatusPalette.error, composer)
                        composer.p(false)
                        themedTint
                    } else {
                        composer.a0(657096485)
                        composer.p(false)
                        GrayPalette.gray400
                    }
                    app.ui.prediction.N0_2.b(paddingStart, description, androidx.compose.foundation.layout.d_2.q(modifier, 24f), tint, composer, 384, 0)
                    composer.p(true)
                    if (v0.r_2.f()) {
                        v0.r_2.h()
                    }
                } else {
                    composer.U()
                }
            }
        }
    }
}
