/*
 * A stateless no-argument lambda that returns one of nine fixed values from composable singleton
 * and default-callback holders, chosen by kind.
 */
package app.ui.basic;

import functions.Function0;

public final class NoArgFactory implements Function0 {
    public final int kind;

    /**
     * kind is not checked, so an unexpected value silently picks the default case.
     */
    public NoArgFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ComposableSingletonsLeftAlignedTopAppBarKt.noopContent();
            }
            case 1: {
                return TruthPillSingletons.emptyPreviewAlt();
            }
            case 2: {
                return TruthPillSingletons.emptyPreview();
            }
            case 3: {
                return PlaceholderKt.placeholder();
            }
            case 4: {
                return ActionDefaults.ignoreAction();
            }
            case 5: {
                return ActionDefaults.ignoreClick();
            }
            case 6: {
                return SearchBarKt.noOp();
            }
            case 7: {
                return GestureCallbacks.Defaults.onGestureStart();
            }
            // Kinds 0 to 7 each have their own case; 8 and any value outside that range, negatives
            // included, fall through to onGestureEnd.
            default: {
                return GestureCallbacks.Defaults.onGestureEnd();
            }
        }
    }
}
