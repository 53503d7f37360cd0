package buttons;

import app.ui.prediction.ButtonColors;
import app.ui.prediction.ButtonDefaults;
import app.ui.prediction.ColorScheme;
import app.ui.prediction.LocalColors;
import graphics.ColorAlphaUtils;
import layout.ContentModifier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerTracing;

/**
 * Stateless style. Any instance equals any other.
 */
public final class InvisibleOnBackgroundStyle extends ButtonStyle {
    public static final InvisibleOnBackgroundStyle INSTANCE = new InvisibleOnBackgroundStyle();

    @Override
    public final ButtonColors getColors(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group opened here is closed by end(false). Both nested theme-read trace spans must
        // end inside it.
        composerImpl.startReplaceableGroup(-358592620);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.ButtonStyle.InvisibleOnBackground.<get-colors> (ButtonStyle.kt:185)");
        }
        ContentModifier buttonContentModifier = ButtonDefaults.contentModifier;
        if (ComposerTracing.isTraceInProgress()) {
            // First theme read, traced on its own. Its onBackground becomes the content color.
            ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        ComposerImpl composerImpl2 = composerImpl;
        ColorScheme colorScheme = (ColorScheme) composerImpl2.consume(LocalColors.key);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        // Taken before the second read, so the content color comes from the first ColorScheme
        // read.
        long j = colorScheme.getOnBackground();
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)");
        }
        // Second theme read, also in its own span. Its onBackground at alpha 0.3 is the faded
        // color.
        ColorScheme colorScheme2 = (ColorScheme) composerImpl2.consume(LocalColors.key);
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd();
        }
        ButtonColors buttonColors = ButtonDefaults.textButtonColors(j, ColorAlphaUtils.withAlpha(colorScheme2.getOnBackground(), 0.3f), composerImpl2, 1);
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
        return other instanceof InvisibleOnBackgroundStyle;
    }

    @Override
    public final int hashCode() {
        // Constant because equals treats all instances as one.
        return 996478514;
    }

    @Override
    public final String toString() {
        return "InvisibleOnBackground";
    }
}
