package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.theme2.GrayPalette;
import app.theme2.StatusPalette;
import graphics.ColorAlphaUtils;
import colors.ThemeColors;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. Instances are interchangeable, and INSTANCE is shared.
 */
public final class PrimaryStyle extends ButtonStyle {
    public static final PrimaryStyle INSTANCE = new PrimaryStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key opened here is closed by end(false) before returning.
        composerImpl.startReplaceableGroup(-38459188);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.Primary.<get-colors> (ButtonStyle.kt:55)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = StatusPalette.warning;
        long j2 = GrayPalette.gray800;
        // Background and content use warning and gray800 directly, and the third argument is
        // warning at alpha 0.3. Only the fourth goes through animateColor, pairing gray800 with
        // gray800 at alpha 0.5.
        ButtonColors buttonColors = ButtonDefaults.buttonColors(j, j2, ColorAlphaUtils.withAlpha(j, 0.3f), ThemeColors.animateColor(j2, ColorAlphaUtils.withAlpha(j2, 0.5f), composerImpl), composerImpl, 0, 0);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        composerImpl.end(false);
        return buttonColors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PrimaryStyle;
    }

    @Override
    public final int hashCode() {
        // Constant, matching equals.
        return 1500176762;
    }

    @Override
    public final String toString() {
        return "Primary";
    }
}
