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
 * Stateless style. Instances are interchangeable.
 */
public final class NeutralIconStyle extends ButtonStyle {
    public static final NeutralIconStyle INSTANCE = new NeutralIconStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Balanced by end(false) before the return.
        composerImpl.startReplaceableGroup(1896104622);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.NeutralIcon.<get-colors> (ButtonStyle.kt:235)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        // The first pair is warning and error. The second pair is gray400 and gray200 with no
        // alpha applied, unlike styles that fade the first pair.
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(ThemeColors.animateColor(StatusPalette.warning, StatusPalette.error, composerImpl), ThemeColors.animateColor(GrayPalette.gray400, GrayPalette.gray200, composerImpl), composerImpl, 1);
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
        return other instanceof NeutralIconStyle;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equals.
        return -1672091048;
    }

    @Override
    public final String toString() {
        return "NeutralIcon";
    }
}
