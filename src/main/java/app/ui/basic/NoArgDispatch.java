/*
 * A no-argument lambda over one FloatState that, by kind, hides a popup (0), shows it (1) or reads
 * a progress fraction (any other kind).
 */
package app.ui.basic;

import animation.AnimationState;
import functions.Function0;
import runtime.ComposeThemeState;
import runtime.FloatState;

public final class NoArgDispatch implements Function0 {
    public final int kind;
    public final FloatState source;

    public NoArgDispatch(final FloatState source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        // source is declared as FloatState but cast to ComposeThemeState or AnimationState, so the
        // object passed in must also be of the type its kind needs.
        final FloatState source = this.source;
        switch (kind) {
            case 0: {
                return TruthItemPickerKt.hidePopup((ComposeThemeState) source);
            }
            case 1: {
                return TruthItemPickerKt.showPopup((ComposeThemeState) source);
            }
            default: {
                return LoadingView.progressFraction((AnimationState)source);
            }
        }
    }
}
