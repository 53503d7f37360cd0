package buttons;

import I.q0_2;
import app.theme2.GrayPalette;
import app.theme2.LightPalette;
import app.ui.color.ThemeColors;

public final class DestructiveButtonStyle extends ButtonStyle {
    public static final DestructiveButtonStyle instance = new DestructiveButtonStyle();

    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        // a0 with its fixed key and p(false) bracket the body and must stay paired on every path.
        composerImpl.a0(965266508);
        if (v0.r_2.f()) {
            v0.r_2.i("com.example.core.ui.common.components.basic.button.ButtonStyle.Destructive.<get-colors> (ButtonStyle.kt:85)");
        }
        q0_2 contentModifier = app.ui.prediction.L_2.a;
        long lightColor = GrayPalette.gray600;
        long darkColor = GrayPalette.gray100;
        // Container color is picked by rememberColor between gray600 and gray100.
        long rememberColor = ThemeColors.rememberColor(lightColor, darkColor, composerImpl);
        if (v0.r_2.f()) {
            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        // The content color is the c() value read from the composer, inside its own i/h pair.
        long onSurface = ((app.ui.prediction.T_2) composerImpl.j(app.ui.prediction.U_2.a)).c();
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        // For the disabled colors, both gray choices and both surface choices are derived with
        // 0.3F before rememberColor picks one. The choice is therefore made among already-derived
        // values.
        app.ui.prediction.Y_2 buttonColors = app.ui.prediction.L_2.a(rememberColor, onSurface, ThemeColors.rememberColor(P0.s_2.b(lightColor, 0.3F), P0.s_2.b(darkColor, 0.3F), composerImpl), ThemeColors.rememberColor(P0.s_2.b(LightPalette.surface, 0.3F), P0.s_2.b(LightPalette.surfaceVariant, 0.3F), composerImpl), composerImpl, 0, 0);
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
        if (!(obj instanceof DestructiveButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -996946694;
    }

    @Override
    public final String toString() {
        return "Destructive";
    }
}
