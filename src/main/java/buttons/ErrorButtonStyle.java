package buttons;

import I.q0_2;
import app.theme2.LightPalette;
import app.ui.color.ThemeColors;

public final class ErrorButtonStyle extends ButtonStyle {
    public static final ErrorButtonStyle instance = new ErrorButtonStyle();

    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        // a0 with its fixed key and p(false) bracket the body and must stay paired on every path.
        composerImpl.a0(2094370822);
        if (v0.r_2.f()) {
            v0.r_2.i("com.example.core.ui.common.components.basic.button.ButtonStyle.Error.<get-colors> (ButtonStyle.kt:95)");
        }
        q0_2 contentModifier = app.ui.prediction.L_2.a;
        long surface = LightPalette.surface;
        // surface and surfaceVariant are each derived with 0.12F before the pick. rememberColor2
        // is built from the same arguments.
        long rememberColor = ThemeColors.rememberColor(P0.s_2.b(surface, 0.12F), P0.s_2.b(LightPalette.surfaceVariant, 0.12F), composerImpl);
        if (v0.r_2.f()) {
            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        v0.a1_2 localColors = app.ui.prediction.U_2.a;
        // onSurface2 repeats this same read, so the second and fourth arguments come from
        // identical calls.
        long onSurface = ((app.ui.prediction.T_2) composerImpl.j(localColors)).c();
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        long rememberColor2 = ThemeColors.rememberColor(P0.s_2.b(surface, 0.12F), P0.s_2.b(LightPalette.surfaceVariant, 0.12F), composerImpl);
        if (v0.r_2.f()) {
            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        long onSurface2 = ((app.ui.prediction.T_2) composerImpl.j(localColors)).c();
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        // The first and third arguments are computed identically, as are the second and fourth.
        // Changing one pair without the other makes them differ.
        app.ui.prediction.Y_2 buttonColors = app.ui.prediction.L_2.a(rememberColor, onSurface, rememberColor2, onSurface2, composerImpl, 0, 0);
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
        if (!(obj instanceof ErrorButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -4119680;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
