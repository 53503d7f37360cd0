/*
 * Adapts k_2's invoke around one captured Z0_2 state. Kinds 0 and 1 cast the state to Y_2 and
 * report a C1.l argument as a primary or secondary page change. Any other kind applies a graphics
 * layer to a P0.y_2 argument.
 */
package app.timeline.feeds;

import He.k_2;

import v0.Y_2;

import v0.Z0_2;

public final class LayoutInvoker implements k_2 {
    public final int kind;
    public final Z0_2 state;

    /**
     * For kinds 0 and 1, the state passed in must also be a Y_2, or the cast in invoke throws.
     */
    public LayoutInvoker(Z0_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FeedsComposables.onPrimaryPageChangedEvent((Y_2) this.state, (C1.l) obj);
            case 1:
                return FeedsComposables.onSecondaryPageChangedEvent((Y_2) this.state, (C1.l) obj);
            default:
                return LiveCarouselChipStrip.applyGraphicsLayer(this.state, (P0.y_2) obj);
        }
    }
}
