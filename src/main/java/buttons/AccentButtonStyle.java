package buttons;

import I.q0_2;
import app.theme2.GrayPalette;
import app.theme2.OverlayPalette;
import app.ui.color.ThemeColors;

public final class AccentButtonStyle extends ButtonStyle {
    public static final AccentButtonStyle instance = new AccentButtonStyle();

    /**
     * The a0 call with its fixed key and p(false) bracket the body. Keep them paired, with no
     * return between them.
     */
    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        composerImpl.a0(-768377232);
        if (v0.r_2.f()) {
            v0.r_2.i("com.example.core.ui.common.components.basic.button.ButtonStyle.Accent.<get-colors> (ButtonStyle.kt:65)");
        }
        q0_2 contentModifier = app.ui.prediction.L_2.a;
        long containerColor = OverlayPalette.overlayLight;
        long contentColor = GrayPalette.gray800;
        // Enabled colors are overlayLight on gray800. The third argument derives overlayLight with
        // 0.5F. The fourth passes gray800 for both rememberColor arguments, so it stays gray800
        // whichever one is picked.
        app.ui.prediction.Y_2 buttonColors = app.ui.prediction.L_2.a(containerColor, contentColor, P0.s_2.b(containerColor, 0.5F), ThemeColors.rememberColor(contentColor, contentColor, composerImpl), composerImpl, 0, 0);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        composerImpl.p(false);
        return buttonColors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccentButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -256535982;
    }

    @Override
    public final String toString() {
        return "Accent";
    }
}
