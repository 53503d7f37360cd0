package buttons;

import I.q0_2;

import colorscheme.AppTheme;
import app.theme2.ColorDefaults;
import app.theme2.GrayPalette;

import v0.a1_2;

/**
 * Same color recipe as the tertiary style except that the content uses textGray. It keeps the base
 * getBorder, which returns null, so there is no border.
 */
public final class TertiaryWithoutBorderButtonStyle extends ButtonStyle {
    public static final TertiaryWithoutBorderButtonStyle INSTANCE = new TertiaryWithoutBorderButtonStyle();

    @Override
    public final boolean equals(Object obj) {
        // Stateless singleton: equality is by class, hence the constant hash.
        return this == obj || (obj instanceof TertiaryWithoutBorderButtonStyle);
    }

    @Override
    public final int hashCode() {
        return 1127008602;
    }

    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        // Paired with p(false) before the return.
        composerImpl.a0(-1682450068);
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.ButtonStyle.TertiaryWithoutBorder.<get-colors> (ButtonStyle.kt:145)");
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
        long contentColor = AppTheme.resolveColor(GrayPalette.textGray, GrayPalette.white, composerImpl);
        if (v0.r_2.f()) {
            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        app.ui.prediction.T_2 currentColors = (app.ui.prediction.T_2) composerImpl.j(localColors);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        // The third color comes from the current primary with factor 0.3f, as in the tertiary
        // style.
        app.ui.prediction.Y_2 colors = app.ui.prediction.L_2.c(backgroundColor, contentColor, P0.s_2.b(ColorDefaults.getPrimary(currentColors), 0.3f), composerImpl, 0);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        composerImpl.p(false);
        return colors;
    }

    @Override
    public final String toString() {
        return "TertiaryWithoutBorder";
    }
}
