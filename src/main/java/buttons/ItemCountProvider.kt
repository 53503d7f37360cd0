/*
 * Picks one of eleven composable bodies by kind, and each renders the single stored text through a
 * different component: a button label, a full-width error line, an avatar, a percentage-button
 * label, a top-bar title, or a delegate that also receives the scope. Cases 0, 2 and 3 test the
 * changed bits with mask 0x11 and call R before drawing, falling back to U. Cases 1 and 5 draw
 * without that test, and the delegating cases forward changed untouched. Only cases 4, 6 to 9 and
 * the else branch read scope, each casting it to a different type, so kind must match the scope
 * the caller supplies.
 */
package buttons

import animated.AnimatedVisibilityContents
import avatar.Avatars
import columns.ColumnContents
import com.torletor.core.ui.common.components.basic.TopAppBarTitles
import app.ui.prediction.W2_2
import app.ui.prediction.Y2_2
import app.ui.prediction.Z2_2
import I.x0_2
import pages.PageContents
import rows.RowContents
import sections.SectionContents
import theme.TruthFonts
import theme.TruthTypography
import v0.a1_2

class ItemCountProvider(
    val text: String?,
    val kind: Int,
) : He.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> {
            val flags = changed as Int
            // Worked: changed = 16 gives (16 and 0x11) == 16, so shouldCompose is false; changed =
            // 17 or 0 gives true. Cases 2 and 3 and TruthIconButtonLambda repeat this same test.
            val shouldCompose = (flags and 0x11) != 16
            val lowBit = flags and 1
            val composerImpl = composer as v0.q_2
            if (composerImpl.R(lowBit, shouldCompose)) {
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.basic.button.LargeButton.<anonymous> (TruthButton.kt:321)")
                }
                val fontSize = Dg.g_2.v(16)
                val lineHeight = Dg.g_2.v(20)
                val letterSpacing = Dg.g_2.u(0.5)
                val fontWeight = u1.u_2.A
                val fontFamily = TruthFonts.fontFamily
                // The style fixes size 16, line height 20 and spacing 0.5 with the shared font
                // family; this is the only case here that builds its own q1.S_2 instead of taking
                // one from the typography.
                val style = q1.S_2(
                    0L, fontSize, fontWeight, fontFamily, letterSpacing, B1.a_2(-0.2f), 3, 0, lineHeight, null,
                    16612953,
                )
                TruthButtons.buttonText(text, style, null, null, null, composerImpl, 0, 8)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            } else {
                composerImpl.U()
            }
            te.v_2.a
        }
        1 -> {
            // Unlike cases 0, 2 and 3, this case makes no R check, so it draws on every call; the
            // trace opened here closes at the final h, with two nested pairs around the colors and
            // typography reads.
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.core.ui.common.components.basic.textfield.OtpTextField.<anonymous>.<anonymous> (OtpTextField.kt:149)")
            }
            // A null text renders as an empty label instead of failing.
            val label = text ?: ""
            if (v0.r_2.f()) {
                v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
            }
            val colorsLocal: a1_2 = app.ui.prediction.U_2.a
            val composerImpl = composer as v0.q_2
            val colors = composerImpl.j(colorsLocal) as app.ui.prediction.T_2
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
            // The text colour is colors.c() from the value read through colorsLocal; it is
            // combined below with the error style and a full-width modifier carrying a 16f value.
            val color = colors.c()
            if (v0.r_2.f()) {
                v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
            }
            val typography = composerImpl.j(Z2_2.b) as Y2_2
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
            val style = TruthTypography.errorStyle(typography)
            W2_2.b(
                label,
                androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.d_2.f(I0.q_2.a, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13,
                ),
                color, 0L, null, null, 0L, null, B1.k_2(3), 0L, 0, false, 0, 0, style, composerImpl, 48, 0, 65016,
            )
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
            te.v_2.a
        }
        2 -> {
            val flags = changed as Int
            val shouldCompose = (flags and 0x11) != 16
            val lowBit = flags and 1
            val composerImpl = composer as v0.q_2
            if (composerImpl.R(lowBit, shouldCompose)) {
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.features.predictions.components.PredictionEventHeader.<anonymous> (PredictionEventHeader.kt:44)")
                }
                val size = 40f
                Avatars.avatar(text, null, size, 0.0f, null, composerImpl, 384, 58)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            } else {
                composerImpl.U()
            }
            te.v_2.a
        }
        3 -> {
            val flags = changed as Int
            val shouldCompose = (flags and 0x11) != 16
            val lowBit = flags and 1
            val composerImpl = composer as v0.q_2
            if (composerImpl.R(lowBit, shouldCompose)) {
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.features.predictions.components.PredictionPercentageButton.<anonymous>.<anonymous> (PredictionPercentageButton.kt:58)")
                }
                if (v0.r_2.f()) {
                    v0.r_2.i("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                }
                val typography = composerImpl.j(Z2_2.b) as Y2_2
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
                // Same W2_2.b argument layout as the non-loading branch of
                // TruthButtonContentLambda, except that buttonStyle is passed where that call
                // passes null.
                val style = TruthTypography.buttonStyle(typography)
                W2_2.b(
                    text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, style, composerImpl, 0, 3120,
                    55294,
                )
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            } else {
                composerImpl.U()
            }
            te.v_2.a
        }
        // The delegating cases forward changed unchanged and cast scope per delegate: x.x_2 here,
        // x0_2 for kind 6, I.y_2 for kinds 7 to 9, and X5.V_2 for any other kind.
        4 -> AnimatedVisibilityContents.textContent(text, scope as x.x_2, composer as v0.m_2, changed as Int)
        5 -> {
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.core.ui.common.components.basic.TruthTopAppBar.<anonymous>.<anonymous> (TruthTopAppBar.kt:86)")
            }
            // A null text becomes an empty title; this case reads neither scope nor changed and
            // passes fixed 0 values to the title.
            val startPadding = 8f
            TopAppBarTitles.title(
                text ?: "",
                androidx.compose.foundation.layout.a_2.q(I0.q_2.a, startPadding, 0.0f, 0.0f, 0.0f, 14),
                0,
                composer as v0.m_2,
                0,
            )
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
            te.v_2.a
        }
        6 -> RowContents.label(text, scope as x0_2, composer as v0.m_2, changed as Int)
        7 -> ColumnContents.label(text, scope as I.y_2, composer as v0.m_2, changed as Int)
        8 -> SectionContents.header(text, scope as I.y_2, composer as v0.m_2, changed as Int)
        9 -> SectionContents.body(text, scope as I.y_2, composer as v0.m_2, changed as Int)
        else -> PageContents.label(text, scope as X5.V_2, composer as v0.m_2, changed as Int)
    }
}
