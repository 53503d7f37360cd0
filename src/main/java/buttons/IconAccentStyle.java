package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.theme2.OverlayPalette;
import graphics.ColorAlphaUtils;
import colors.ThemeColors;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. Every instance equals every other, so the shared INSTANCE can stand in for any
 * of them.
 */
public final class IconAccentStyle extends ButtonStyle {
    public static final IconAccentStyle INSTANCE = new IconAccentStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens a replaceable group that must be closed by end(false) on every path before
        // returning, or the composer's group stack goes out of balance.
        composerImpl.startReplaceableGroup(-2004516681);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.IconAccent.<get-colors> (ButtonStyle.kt:209)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = OverlayPalette.overlayLight;
        // Both animateColor slots get overlayLight. The second color is the same value at alpha
        // 0.3.
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(ThemeColors.animateColor(j, j, composerImpl), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j, 0.3f), ColorAlphaUtils.withAlpha(j, 0.3f), composerImpl), composerImpl, 1);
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
        return other instanceof IconAccentStyle;
    }

    @Override
    public final int hashCode() {
        // Constant because all instances are equal, and equal objects must return the same hash.
        return -1417234389;
    }

    @Override
    public final String toString() {
        return "IconAccent";
    }
}
