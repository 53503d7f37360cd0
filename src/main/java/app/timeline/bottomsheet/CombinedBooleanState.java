/*
 * No-argument supplier over two ComposeThemeState values. Kind 0 delegates to a
 * StatusOverflowBottomSheet helper, and any other kind returns the AND of both states' Boolean
 * values.
 */
package app.timeline.bottomsheet;

import functions.Function0;

import runtime.ComposeThemeState;

public final class CombinedBooleanState implements Function0 {
    public final int kind;
    public final ComposeThemeState first;
    public final ComposeThemeState second;

    public CombinedBooleanState(ComposeThemeState composeThemeState, ComposeThemeState composeThemeState2, int i) {
        this.kind = i;
        this.first = composeThemeState;
        this.second = composeThemeState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StatusOverflowBottomSheet.StatusOverflowBottomSheet$lambda$53$lambda$52$lambda$51(this.first, this.second);
            default:
                // The AND short-circuits, so when first reads false, second.getValue is never
                // called. A null value throws when unboxed.
                return Boolean.valueOf(((Boolean) this.first.getValue()).booleanValue() && ((Boolean) this.second.getValue()).booleanValue());
        }
    }
}
