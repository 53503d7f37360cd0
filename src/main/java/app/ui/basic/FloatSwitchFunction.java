/*
 * Binds a ZoomableState so a one-argument callback either drags it vertically by a Float delta or
 * passes it an l on size change, chosen by kind.
 */
package app.ui.basic;

import C1.l;
import He.k_2;

public final class FloatSwitchFunction implements k_2 {
    // Selects the call made by invoke
    public final int kind;
    public final ZoomableState target;

    public FloatSwitchFunction(ZoomableState target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // Kind 0 unboxes the argument, so a null value throws NullPointerException.
                float delta = (Float)value;
                return ZoomableState.dragVerticallyBy(target, delta);
            }
            default:
                return ZoomableState.Companion.onSizeChanged(target, (l)value);
        }
    }
}
