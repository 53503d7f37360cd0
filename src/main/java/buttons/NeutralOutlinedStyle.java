package buttons;

import foundation.ButtonBorder;
import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.theme2.GrayPalette;
import graphics.ColorAlphaUtils;
import colors.ThemeColors;
import drawing.ExternalLinks;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style that supplies a border as well as colors. Any instance equals any other.
 */
public final class NeutralOutlinedStyle extends ButtonStyle {
    public static final NeutralOutlinedStyle INSTANCE = new NeutralOutlinedStyle();

    @Override
    public final ButtonBorder getBorder(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The border group has its own key, separate from the colors group. Each is closed by its
        // own end(false).
        composerImpl.startReplaceableGroup(-1061649489);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.NeutralOutlined.<get-border> (ButtonStyle.kt:324)");
        }
        // Border is 1 wide. Its color pairs gray600 with gray100.
        ButtonBorder buttonBorder = ExternalLinks.border(ThemeColors.animateColor(GrayPalette.gray600, GrayPalette.gray100, composerImpl), 1);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        composerImpl.end(false);
        return buttonBorder;
    }

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Separate group key from getBorder. It must be closed by the end(false) below.
        composerImpl.startReplaceableGroup(1578622565);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.NeutralOutlined.<get-colors> (ButtonStyle.kt:316)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = GrayPalette.gray700;
        // Background pairs gray700 with white at alpha 0.08. The faded background pairs gray700
        // with gray100 at alpha 0.3, not with the 0.08 white.
        ButtonColors buttonColors = ButtonDefaults.buttonColors(ThemeColors.animateColor(j, ColorAlphaUtils.withAlpha(GrayPalette.white, 0.08f), composerImpl), ThemeColors.animateColor(GrayPalette.gray300, GrayPalette.gray400, composerImpl), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(j, 0.3f), ColorAlphaUtils.withAlpha(GrayPalette.gray100, 0.3f), composerImpl), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(GrayPalette.gray300, 0.3f), ColorAlphaUtils.withAlpha(GrayPalette.gray400, 0.3f), composerImpl), composerImpl, 0, 0);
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
        return other instanceof NeutralOutlinedStyle;
    }

    @Override
    public final int hashCode() {
        // Constant because all instances are equal.
        return -2143443263;
    }

    @Override
    public final String toString() {
        return "NeutralOutlined";
    }
}
