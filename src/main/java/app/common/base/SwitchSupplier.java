/*
 * Supplies a value without input. Kind 0 casts the owner to LegacyTimelineViewModel and returns
 * AdClickedIntentJob.forwardMessage for it, and any other kind returns BaseViewModel.createUiState
 * for the owner.
 */
package app.common.base;

import He.a_2;

public final class SwitchSupplier implements a_2 {

    // Selects which call invoke() forwards to
    public final int kind;

    public final BaseViewModel owner;

    public SwitchSupplier(BaseViewModel ownerRef, int kind) {
        this.kind = kind;
        this.owner = ownerRef;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseViewModel owner = this.owner;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException when kind is 0 but the owner is not a
                // LegacyTimelineViewModel.
                return LegacyTimelineViewModel.AdClickedIntentJob.forwardMessage((LegacyTimelineViewModel) owner);
            default:
                return BaseViewModel.createUiState(owner);
        }
    }
}
