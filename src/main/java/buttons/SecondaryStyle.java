package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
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
public final class SecondaryStyle extends ButtonStyle {
    public static final SecondaryStyle INSTANCE = new SecondaryStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opened here and closed by end(false) below. The two must stay paired.
        composerImpl.startReplaceableGroup(-1508325094);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.Secondary.<get-colors> (ButtonStyle.kt:75)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = StatusPalette.success;
        long j2 = StatusPalette.successVariant;
        long j3 = StatusPalette.warning;
        long j4 = StatusPalette.error;
        // There are four animateColor pairs: success and successVariant, then warning and error,
        // then each of those two pairs again at alpha 0.3. The faded pairs track the first two, so
        // change them together.
        ButtonColors buttonColors = ButtonDefaults.buttonColors(ThemeColors.animateColor(j, j2, composerImpl), ThemeColors.animateColor(j3, j4, composerImpl), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j, 0.3f), ColorAlphaUtils.withAlpha(j2, 0.3f), composerImpl), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j3, 0.3f), ColorAlphaUtils.withAlpha(j4, 0.3f), composerImpl), composerImpl, 0, 0);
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
        return other instanceof SecondaryStyle;
    }

    @Override
    public final int hashCode() {
        // Constant because equals accepts every instance.
        return -414497044;
    }

    @Override
    public final String toString() {
        return "Secondary";
    }
}
