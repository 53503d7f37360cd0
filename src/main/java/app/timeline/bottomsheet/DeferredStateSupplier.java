/*
 * No-argument supplier that holds a Function1 and a StatusOverflowBottomSheetUiState. When
 * invoked, it passes both to one of four StatusOverflowBottomSheet helpers chosen by kind, so the
 * call is deferred until the supplier runs rather than made when it is built.
 */
package app.timeline.bottomsheet;

import functions.Function0;
import functions.Function1;

public final class DeferredStateSupplier implements Function0 {
    public final int kind;
    public final StatusOverflowBottomSheetUiState owner;
    public final Function1 source;

    /**
     * This constructor takes the same three values as the other one, in a different order. Both
     * assign the fields identically, so either yields the same state.
     */
    public DeferredStateSupplier(Function1 function1, StatusOverflowBottomSheetUiState statusOverflowBottomSheetUiState, int i) {
        this.kind = i;
        this.owner = statusOverflowBottomSheetUiState;
        this.source = function1;
    }

    public DeferredStateSupplier(StatusOverflowBottomSheetUiState statusOverflowBottomSheetUiState, Function1 function1, int i) {
        this.kind = i;
        this.owner = statusOverflowBottomSheetUiState;
        this.source = function1;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 map to fixed helpers. Any other value, not only 3, reaches
        // onPinToGroupIntent's helper; for example, both 3 and 7 give the same call.
        switch (this.kind) {
            case 0:
                return StatusOverflowBottomSheet.StatusOverflowBottomSheet$lambda$53$lambda$52(this.source, this.owner);
            case 1: {
                StatusOverflowBottomSheetUiState uiState = this.owner;
                return StatusOverflowBottomSheet.onNotInterestedIntent$lambda$15$lambda$14(this.source, uiState);
            }
            case 2: {
                StatusOverflowBottomSheetUiState uiState = this.owner;
                return StatusOverflowBottomSheet.onDeleteStatus$lambda$42$lambda$41(this.source, uiState);
            }
            default: {
                StatusOverflowBottomSheetUiState uiState = this.owner;
                return StatusOverflowBottomSheet.onPinToGroupIntent$lambda$29$lambda$28(this.source, uiState);
            }
        }
    }
}
