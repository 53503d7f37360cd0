package buttons;

import I.q0_2;

import app.theme2.ComponentColors;
import app.theme2.GrayPalette;

/**
 * Reads no theme colors from the composer. All colors come from fixed palette values.
 */
public final class TranslucentButtonStyle extends ButtonStyle {
    public static final TranslucentButtonStyle INSTANCE = new TranslucentButtonStyle();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TranslucentButtonStyle);
    }

    @Override
    public final int hashCode() {
        return -989636911;
    }

    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        composerImpl.a0(-747679403);
        if (v0.r_2.f()) {
            v0.r_2.i("com.torletor.core.ui.common.components.basic.button.ButtonStyle.Translucent.<get-colors> (ButtonStyle.kt:120)");
        }
        q0_2 buttonDefaults = app.ui.prediction.L_2.a;
        // The last two colors are the first two run through P0.s_2.b with factor 0.3f. This call
        // uses L_2.a with two trailing zero ints, not L_2.c.
        app.ui.prediction.Y_2 colors = app.ui.prediction.L_2.a(ComponentColors.getComponentTransparencyDark(), GrayPalette.gray800, P0.s_2.b(ComponentColors.getComponentTransparencyDark(), 0.3f), P0.s_2.b(GrayPalette.gray800, 0.3f), composerImpl, 0, 0);
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        composerImpl.p(false);
        return colors;
    }

    @Override
    public final String toString() {
        return "Translucent";
    }
}
