package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.theme2.DarkPalette;
import app.theme2.StatusPalette;
import graphics.ColorAlphaUtils;
import colors.ThemeColors;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. Any instance equals any other.
 */
public final class InvisibleAccentBlueStyle extends ButtonStyle {
    public static final InvisibleAccentBlueStyle INSTANCE = new InvisibleAccentBlueStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Paired with end(false) below, and the group must not be left open.
        composerImpl.startReplaceableGroup(800303581);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.InvisibleAccentBlue.<get-colors> (ButtonStyle.kt:177)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = StatusPalette.warning;
        // The full-strength pair is warning and DarkPalette.surface, while the 0.3 alpha pair is
        // warning and error. The second pair is not a faded copy of the first, so edit each on its
        // own.
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(ThemeColors.animateColor(j, DarkPalette.surface, composerImpl), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j, 0.3f), ColorAlphaUtils.withAlpha(StatusPalette.error, 0.3f), composerImpl), composerImpl, 1);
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
        return other instanceof InvisibleAccentBlueStyle;
    }

    @Override
    public final int hashCode() {
        // Constant because all instances are equal.
        return 1480649545;
    }

    @Override
    public final String toString() {
        return "InvisibleAccentBlue";
    }
}
