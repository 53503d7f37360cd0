/*
 * Binds one target and dispatches a three-argument invoke: kind 0 applies a transform to a
 * ZoomableState, kind 1 runs its zoomable composable, and any other kind renders a text empty
 * state from a String target.
 */
package app.ui.basic;

import I.y_2;
import I0.t_2;
import O0.b_2;
import He.o_2;
import v0.m_2;

public final class SwitchFunction3Alt implements o_2 {
    // Selects the call made by invoke
    public final int kind;
    public final Object target;

    public SwitchFunction3Alt(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // Here the three arguments are a Float, a b_2 and a Float rather than a scope,
                // composer and changed value.
                return ZoomableState.applyTransform((ZoomableState) this.target, (Float) first, (b_2) second, (Float) third);
            case 1:
                return ZoomableState.Companion.zoomable((ZoomableState) this.target, (t_2) first, (m_2) second, (Integer) third);
            default:
                return EmptyStateLayoutKt.textEmptyStateEntry((String) this.target, (y_2) first, (m_2) second, (Integer) third);
        }
    }
}
