package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.theme2.GrayPalette;
import app.theme2.StatusPalette;
import colors.ThemeColors;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. Every instance is equal.
 */
public final class PinIconStyle extends ButtonStyle {
    public static final PinIconStyle INSTANCE = new PinIconStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Balanced by end(false) below.
        composerImpl.startReplaceableGroup(-1992430432);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.PinIcon.<get-colors> (ButtonStyle.kt:243)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        // The first pair is warning and error. The second pair is gray200 and gray400, the reverse
        // of the gray order NeutralIconStyle uses.
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(ThemeColors.animateColor(StatusPalette.warning, StatusPalette.error, composerImpl), ThemeColors.animateColor(GrayPalette.gray200, GrayPalette.gray400, composerImpl), composerImpl, 1);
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
        return other instanceof PinIconStyle;
    }

    @Override
    public final int hashCode() {
        // Constant hash because all instances are equal.
        return 1246061350;
    }

    @Override
    public final String toString() {
        return "PinIcon";
    }
}
