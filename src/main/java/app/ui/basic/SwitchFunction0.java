/*
 * Wraps an a_2 callback so a no-argument invoke runs it through one of four click helpers, picked
 * by kind.
 */
package app.ui.basic;

import He.a_2;

public final class SwitchFunction0 implements a_2 {
    // Selects the call made by invoke
    public final int kind;
    public final a_2 inner;

    public SwitchFunction0(int kind, a_2 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return LabeledSwitchKt.invokeOnClickAction(this.inner);
            }
            case 1: {
                return TruthPillComponents.runClickListener(this.inner);
            }
            case 2: {
                return TruthPillComponents.runClick(this.inner);
            }
        }
        // Kind 3 and any value outside 0 to 2 reach runClickCallback.
        return TruthPillComponents.runClickCallback(this.inner);
    }
}
