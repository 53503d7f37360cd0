package buttons;

import foundation.ButtonBorder;
import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.ui.prediction.ColorScheme;
import app.ui.prediction.LocalColors;
import app.theme2.ColorDefaults;
import app.theme2.GrayPalette;
import graphics.ColorAlphaUtils;
import drawing.ExternalLinks;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style with a fixed white border. Instances are interchangeable.
 */
public final class OutlinedAlwaysWhiteStyle extends ButtonStyle {
    public static final OutlinedAlwaysWhiteStyle INSTANCE = new OutlinedAlwaysWhiteStyle();

    @Override
    public final ButtonBorder getBorder(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the border group. end(false) closes it before returning.
        composerImpl.startReplaceableGroup(1745142080);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.OutlinedAlwaysWhite.<get-border> (ButtonStyle.kt:161)");
        }
        // Border is white and 2 wide, passed without animateColor, so its color does not depend on
        // the other slot colors used elsewhere.
        ButtonBorder buttonBorder = ExternalLinks.border(GrayPalette.white, 2);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        composerImpl.end(false);
        return buttonBorder;
    }

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the colors group. The nested theme-read span must end before end(false) runs.
        composerImpl.startReplaceableGroup(1009504502);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.OutlinedAlwaysWhite.<get-colors> (ButtonStyle.kt:154)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        long j = GrayPalette.white;
        if (ComposerTracing.isTraceInProgress()) {
            // Trace span around the LocalColors read only.
            ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColors.key);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        // Background is transparent and content is fixed white. Only the third color follows the
        // theme: primary at alpha 0.3.
        ButtonColors buttonColors = ButtonDefaults.outlinedButtonColors(ColorAlphaUtils.transparent, j, ColorAlphaUtils.withAlpha(ColorDefaults.getPrimary(colorScheme), 0.3f), composerImpl, 0);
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
        return other instanceof OutlinedAlwaysWhiteStyle;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals.
        return 152932624;
    }

    @Override
    public final String toString() {
        return "OutlinedAlwaysWhite";
    }
}
