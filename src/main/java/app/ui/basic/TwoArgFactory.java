/*
 * A two-argument composable lambda over a Modifier that calls ShimmerLoadingRowContent for kind 0
 * and ShimmerLoadingRow for every other kind, passing the Composer and an int.
 */
package app.ui.basic;

import functions.Function2;
import runtime.Composer;
import ui.Modifier;

public final class TwoArgFactory implements Function2 {
    public final int kind;
    public final Modifier state;

    public TwoArgFactory(final Modifier state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o2 is unboxed from an Integer, so a null or non-Integer second argument throws.
        switch (this.kind) {
            case 0: {
                return ShimmerLoadingRowKt.ShimmerLoadingRowContent(this.state, (Composer)o, (int)o2);
            }
            default: {
                return ShimmerLoadingRowKt.ShimmerLoadingRow(this.state, (Composer)o, (int)o2);
            }
        }
    }
}
