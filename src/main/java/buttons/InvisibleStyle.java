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
 * Stateless style. Every instance is equal, so INSTANCE is shared.
 */
public final class InvisibleStyle extends ButtonStyle {
    public static final InvisibleStyle INSTANCE = new InvisibleStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Group key opened here must be closed by end(false) before returning.
        composerImpl.startReplaceableGroup(359804417);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.Invisible.<get-colors> (ButtonStyle.kt:169)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = StatusPalette.warning;
        // Content pairs warning with error. The second argument is that same pair at alpha 0.3, so
        // the two pairs must change together.
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(ThemeColors.animateColor(j, StatusPalette.error, composerImpl), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j, 0.3f), ColorAlphaUtils.withAlpha(StatusPalette.error, 0.3f), composerImpl), composerImpl, 1);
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
        return other instanceof InvisibleStyle;
    }

    @Override
    public final int hashCode() {
        // Constant hash keeps equal instances in the same bucket.
        return -1498704603;
    }

    @Override
    public final String toString() {
        return "Invisible";
    }
}
