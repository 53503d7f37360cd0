/*
 * Two-argument callback that takes a v0.m_2 composer and an Integer. It calls
 * ModifierUtils.applyState with the held state, the composer and v0.b_2.I(1), then returns Unit.
 */
package status;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ModifierUtils;

// Composable callback that renders the given upload state; both variants do the same work.
public final class StateUpdater implements Function2 {
    public final int variant;
    public final UploadState state;

    public StateUpdater(UploadState uploadState, int i, int i2) {
        this.variant = i2;
        this.state = uploadState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v0.m_2 composer = (v0.m_2) obj;
                ((Integer) obj2).intValue();
                ModifierUtils.applyState(this.state, composer, v0.b_2.I(1));
                return Unit.INSTANCE;
            default:
                v0.m_2 composer2 = (v0.m_2) obj;
                ((Integer) obj2).intValue();
                ModifierUtils.applyState(this.state, composer2, v0.b_2.I(1));
                return Unit.INSTANCE;
        }
    }
}
