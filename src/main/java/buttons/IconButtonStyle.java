package buttons;

import I.q0_2;
import app.theme2.GrayPalette;
import app.theme2.StatusPalette;
import app.ui.color.ThemeColors;

public final class IconButtonStyle extends ButtonStyle {
    public static final IconButtonStyle instance = new IconButtonStyle();

    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        // a0 with its fixed key and p(false) bracket the body and must stay paired on every path.
        composerImpl.a0(2115612193);
        if (v0.r_2.f()) {
            v0.r_2.i("com.example.core.ui.common.components.basic.button.ButtonStyle.Icon.<get-colors> (ButtonStyle.kt:201)");
        }
        q0_2 contentModifier = app.ui.prediction.L_2.a;
        // Uses L_2.d, not L_2.a. It takes two picked colors, warning or error and gray400 or
        // gray200, plus a trailing 1 passed as is.
        app.ui.prediction.Y_2 iconButtonColors = app.ui.prediction.L_2.d(ThemeColors.rememberColor(StatusPalette.warning, StatusPalette.error, composerImpl), ThemeColors.rememberColor(GrayPalette.gray400, GrayPalette.gray200, composerImpl), composerImpl, 1);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        composerImpl.p(false);
        return iconButtonColors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1524048895;
    }

    @Override
    public final String toString() {
        return "Icon";
    }
}
