package buttons;

import I.q0_2;

import colorscheme.AppTheme;
import stroke.ButtonStyleKt;
import app.theme2.ColorDefaults;
import app.theme2.GrayPalette;
import theme.TextColors;

import v0.a1_2;

/**
 * Stateless singleton. equals accepts any instance of this class, so hashCode returns a constant
 * to stay consistent with it.
 */
public final class TertiaryButtonStyle extends ButtonStyle {
    public static final TertiaryButtonStyle INSTANCE = new TertiaryButtonStyle();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TertiaryButtonStyle);
    }

    @Override
    public final int hashCode() {
        return -746150950;
    }

    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        // This a0 is closed by p(false) just before the return. Any new exit path must keep that
        // pair.
        composerImpl.a0(-2124968344);
        // Every i call made while f() is true is matched by an h call, keeping the trace sections
        // balanced.
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.ButtonStyle.Tertiary.<get-colors> (ButtonStyle.kt:130)");
        }
        q0_2 buttonDefaults = app.ui.prediction.L_2.a;
        if (v0.r_2.f()) {
            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        a1_2 localColors = app.ui.prediction.U_2.a;
        app.ui.prediction.T_2 themeColors = (app.ui.prediction.T_2) composerImpl.j(localColors);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        long backgroundColor = themeColors.b();
        // Content color comes from AppTheme.resolveColor, choosing between TextColors.primary and
        // white.
        long contentColor = AppTheme.resolveColor(TextColors.primary, GrayPalette.white, composerImpl);
        if (v0.r_2.f()) {
            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        app.ui.prediction.T_2 currentColors = (app.ui.prediction.T_2) composerImpl.j(localColors);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        // The third color is derived from the primary of currentColors through P0.s_2.b with
        // factor 0.3f.
        app.ui.prediction.Y_2 colors = app.ui.prediction.L_2.c(backgroundColor, contentColor, P0.s_2.b(ColorDefaults.getPrimary(currentColors), 0.3f), composerImpl, 0);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        composerImpl.p(false);
        return colors;
    }

    @Override
    public final A.J_2 getBorder(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        composerImpl.a0(-395188130);
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.ButtonStyle.Tertiary.<get-border> (ButtonStyle.kt:137)");
        }
        // A width of 1 is paired with a border color resolved between borderGray and gray100.
        float borderWidth = 1;
        // Overrides the base getBorder, which returns null. This style always returns a border
        // object.
        A.J_2 border = ButtonStyleKt.border(AppTheme.resolveColor(GrayPalette.borderGray, GrayPalette.gray100, composerImpl), borderWidth);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        composerImpl.p(false);
        return border;
    }

    @Override
    public final String toString() {
        return "Tertiary";
    }
}
