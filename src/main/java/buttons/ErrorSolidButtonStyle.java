package buttons;

import I.q0_2;
import app.theme2.GrayPalette;
import app.theme2.LightPalette;
import app.ui.color.ThemeColors;

public final class ErrorSolidButtonStyle extends ButtonStyle {
    public static final ErrorSolidButtonStyle instance = new ErrorSolidButtonStyle();

    @Override
    public final app.ui.prediction.Y_2 getColors(v0.m_2 composer, int i) {
        v0.q_2 composerImpl = (v0.q_2) composer;
        // a0 with its fixed key and p(false) bracket the body and must stay paired on every path.
        composerImpl.a0(-1313254953);
        if (v0.r_2.f()) {
            v0.r_2.i("com.example.core.ui.common.components.basic.button.ButtonStyle.ErrorSolid.<get-colors> (ButtonStyle.kt:105)");
        }
        q0_2 contentModifier = app.ui.prediction.L_2.a;
        if (v0.r_2.f()) {
            v0.r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        // The first argument is the c() value read from the composer, so it follows the composer's
        // colors, not a palette constant.
        long onSurface = ((app.ui.prediction.T_2) composerImpl.j(app.ui.prediction.U_2.a)).c();
        if (v0.r_2.f()) {
            v0.r_2.h();
        }
        long contentColor = GrayPalette.gray800;
        // The third argument picks between surface and surfaceVariant, each derived with 0.3F. The
        // fourth derives gray800 with 0.3F without a pick, so it is the same in both cases.
        app.ui.prediction.Y_2 buttonColors = app.ui.prediction.L_2.a(onSurface, contentColor, ThemeColors.rememberColor(P0.s_2.b(LightPalette.surface, 0.3F), P0.s_2.b(LightPalette.surfaceVariant, 0.3F), composerImpl), P0.s_2.b(contentColor, 0.3F), composerImpl, 0, 0);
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
        if (!(obj instanceof ErrorSolidButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1236189963;
    }

    @Override
    public final String toString() {
        return "ErrorSolid";
    }
}
