/*
 * No-argument function that passes a captured SoftwareKeyboardController and a Function0 to a
 * MessageComposerKt lambda: shortClickToAction's when kind is 0, and doubleTapToLike's for any
 * other kind.
 */
package app.messaging.composables;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class ThemeSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * Passed as the first argument to both lambdas, with source as the second.
     */
    public final SoftwareKeyboardController theme;
    public final Function0 source;

    public ThemeSupplier(SoftwareKeyboardController theme, Function0 source, int kind) {
        this.kind = kind;
        this.theme = theme;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MessageComposerKt.lambda$shortClickToAction$0(theme, source);
            default:
                return MessageComposerKt.lambda$doubleTapToLike$0(theme, source);
        }
    }
}
