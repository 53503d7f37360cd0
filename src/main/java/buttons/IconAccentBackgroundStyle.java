package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.theme2.OverlayPalette;
import app.theme2.GrayPalette;
import graphics.ColorAlphaUtils;
import colors.ThemeColors;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. Any instance equals any other, so INSTANCE can be shared.
 */
public final class IconAccentBackgroundStyle extends ButtonStyle {
    public static final IconAccentBackgroundStyle INSTANCE = new IconAccentBackgroundStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group key is paired with end(false) below, and the two must stay balanced.
        composerImpl.startReplaceableGroup(-1111706263);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.IconAccentBackground.<get-colors> (ButtonStyle.kt:225)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = OverlayPalette.overlayLight;
        // Both slots of each animateColor pair are the same color. The 0.3 alpha pair in the next
        // line is the same value faded.
        long background = ThemeColors.animateColor(j, j, composerImpl);
        long disabledBackground = ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j, 0.3f), ColorAlphaUtils.withAlpha(j, 0.3f), composerImpl);
        long white = GrayPalette.white;
        // White content is passed through animateColor with identical slots, like the background.
        // Its 0.3 alpha copy goes in the fourth argument, after disabledBackground.
        ButtonColors buttonColors = ButtonDefaults.buttonColors(background, ThemeColors.animateColor(white, white, composerImpl), disabledBackground, ThemeColors.animateColor(ColorAlphaUtils.withAlpha(white, 0.3f), ColorAlphaUtils.withAlpha(white, 0.3f), composerImpl), composerImpl, 0, 0);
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
        return other instanceof IconAccentBackgroundStyle;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals accepting every instance.
        return 106229689;
    }

    @Override
    public final String toString() {
        return "IconAccentBackground";
    }
}
