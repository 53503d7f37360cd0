package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.ui.prediction.ColorScheme;
import app.ui.prediction.LocalColors;
import app.theme2.ColorDefaults;
import graphics.ColorAlphaUtils;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. Instances are interchangeable, and INSTANCE is the shared one.
 */
public final class IconTertiaryStyle extends ButtonStyle {
    public static final IconTertiaryStyle INSTANCE = new IconTertiaryStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the group that end(false) closes. Both trace spans below sit inside it and must
        // end before it closes.
        composerImpl.startReplaceableGroup(-349037841);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.IconTertiary.<get-colors> (ButtonStyle.kt:217)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        if (ComposerTracing.isTraceInProgress()) {
            // Theme read is wrapped in its own trace span. Its traceEventEnd must run before the
            // outer span ends.
            ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        ComposerImpl composerImpl2 = composerImpl;
        ColorScheme colorScheme = (ColorScheme) composerImpl2.consume(LocalColors.key);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        // Content color comes from the current theme's primary, not a fixed palette entry, so it
        // follows whatever LocalColors provides.
        long internalSafe_Orange = ColorDefaults.getPrimary(colorScheme);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        // Second read of LocalColors, again inside its own trace span. Its primary is the base for
        // the 0.3 alpha color.
        ColorScheme colorScheme2 = (ColorScheme) composerImpl2.consume(LocalColors.key);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(internalSafe_Orange, ColorAlphaUtils.withAlpha(ColorDefaults.getPrimary(colorScheme2), 0.3f), composerImpl2, 1);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        composerImpl2.end(false);
        return buttonColors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IconTertiaryStyle;
    }

    @Override
    public final int hashCode() {
        // Constant, matching equals, which accepts any instance.
        return 514176883;
    }

    @Override
    public final String toString() {
        return "IconTertiary";
    }
}
