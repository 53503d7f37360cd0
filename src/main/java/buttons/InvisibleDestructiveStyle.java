package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.ui.prediction.ColorScheme;
import app.ui.prediction.LocalColors;
import app.theme2.LightPalette;
import graphics.ColorAlphaUtils;
import colors.ThemeColors;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. All instances are equal, so INSTANCE is shared.
 */
public final class InvisibleDestructiveStyle extends ButtonStyle {
    public static final InvisibleDestructiveStyle INSTANCE = new InvisibleDestructiveStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the group closed by end(false). The nested trace span around the theme read lies
        // fully inside it.
        composerImpl.startReplaceableGroup(1198715525);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.InvisibleDestructive.<get-colors> (ButtonStyle.kt:193)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        if (ComposerTracing.isTraceInProgress()) {
            // Trace span for the theme read only. Its end comes before the outer span's end.
            ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColors.key);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        // Content is the theme's error color, taken directly without animateColor. The second
        // argument uses LightPalette surface and surfaceVariant at alpha 0.3, unrelated to that
        // error color.
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(colorScheme.getError(), ThemeColors.animateColor(ColorAlphaUtils.withAlpha(LightPalette.surface, 0.3f), ColorAlphaUtils.withAlpha(LightPalette.surfaceVariant, 0.3f), composerImpl), composerImpl, 1);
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
        return other instanceof InvisibleDestructiveStyle;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals accepting every instance.
        return -2001187043;
    }

    @Override
    public final String toString() {
        return "InvisibleDestructive";
    }
}
