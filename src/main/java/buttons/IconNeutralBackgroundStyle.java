package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.theme2.GrayPalette;
import graphics.ColorAlphaUtils;
import colors.ThemeColors;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. All instances compare equal, so the shared INSTANCE suffices.
 */
public final class IconNeutralBackgroundStyle extends ButtonStyle {
    public static final IconNeutralBackgroundStyle INSTANCE = new IconNeutralBackgroundStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Balanced by end(false) before the return. Keep any early exit inside the group closed
        // too.
        composerImpl.startReplaceableGroup(662499762);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.IconNeutralBackground.<get-colors> (ButtonStyle.kt:251)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = GrayPalette.gray600;
        // The background pairs gray600 with gray200. The line below uses the same two colors at
        // alpha 0.3, so changing one pair means changing both.
        long background = ThemeColors.animateColor(j, GrayPalette.gray200, composerImpl);
        long disabledBackground = ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j, 0.3f), ColorAlphaUtils.withAlpha(GrayPalette.gray200, 0.3f), composerImpl);
        // Content pairs gray50 with white. The fourth argument repeats that pair at alpha 0.3.
        ButtonColors buttonColors = ButtonDefaults.buttonColors(background, ThemeColors.animateColor(GrayPalette.gray50, GrayPalette.white, composerImpl), disabledBackground, ThemeColors.animateColor(ColorAlphaUtils.withAlpha(GrayPalette.gray50, 0.3f), ColorAlphaUtils.withAlpha(GrayPalette.white, 0.3f), composerImpl), composerImpl, 0, 0);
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
        return other instanceof IconNeutralBackgroundStyle;
    }

    @Override
    public final int hashCode() {
        // Constant hash because equals treats all instances as one.
        return -2023765932;
    }

    @Override
    public final String toString() {
        return "IconNeutralBackground";
    }
}
