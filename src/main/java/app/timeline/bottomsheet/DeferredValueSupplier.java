/*
 * No-argument supplier that stores a Function2 and a StatusOverflowBottomSheetUiState. When
 * invoked, it hands both to one of three StatusOverflowBottomSheet helpers chosen by kind.
 */
package app.timeline.bottomsheet;

import functions.Function0;
import functions.Function2;

public final class DeferredValueSupplier implements Function0 {
    public final int kind;
    public final StatusOverflowBottomSheetUiState owner;
    public final Function2 source;

    public DeferredValueSupplier(Function2 function2, StatusOverflowBottomSheetUiState statusOverflowBottomSheetUiState, int i) {
        this.kind = i;
        this.source = function2;
        this.owner = statusOverflowBottomSheetUiState;
    }

    /**
     * The two-argument form fixes kind at 1, which selects onDeleteGroupStatus's helper.
     */
    public DeferredValueSupplier(Function2 function2, StatusOverflowBottomSheetUiState statusOverflowBottomSheetUiState) {
        this.kind = 1;
        this.owner = statusOverflowBottomSheetUiState;
        this.source = function2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects onBlockUser's helper and kind 1 selects onDeleteGroupStatus's. Any other
        // value falls through to onMuteConversation's helper.
        switch (this.kind) {
            case 0:
                return StatusOverflowBottomSheet.onBlockUser$lambda$9$lambda$8(this.source, this.owner);
            case 1:
                StatusOverflowBottomSheetUiState uiState = this.owner;
                return StatusOverflowBottomSheet.onDeleteGroupStatus$lambda$37$lambda$36(this.source, uiState);
            default:
                return StatusOverflowBottomSheet.onMuteConversation$lambda$23$lambda$22(this.source, this.owner);
        }
    }
}
