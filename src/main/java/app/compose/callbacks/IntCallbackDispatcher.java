/*
 * Binds one captured model to three counter operations behind a single one-argument lambda. The
 * kind decides whether the argument is unboxed as an index or cast to another type.
 */
package app.compose.callbacks;

import He.Function1;

import v0.Y_2;

/**
 * One-argument callback on captured state; kinds 0 and 1 take an index, the others
 * a measured size.
 */
public final class IntCallbackDispatcher implements Function1 {
    public final int kind;
    public final Y_2 model;

    public IntCallbackDispatcher(Y_2 model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                int index = ((Integer) p0).intValue();
                return GaltaNexBottomAppBar.readCounterIndexed(model, index);
            }
            case 1: {
                int index = ((Integer) p0).intValue();
                return GaltaNexBottomAppBar.readCounterIndexedAlt(model, index);
            }
            // Every kind above 1 casts the argument to C1.l, so passing an Integer to such a
            // dispatcher throws ClassCastException.
            default: return GaltaNexBottomAppBar.updateCounterFromSizeEntry(model, (C1.l) p0);
        }
    }
}
