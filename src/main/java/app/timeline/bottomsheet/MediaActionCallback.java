/*
 * Single-argument callback that takes a NavHandler and applies a pin action for a
 * StatusOverflowBottomSheetViewModel. Kind 0 treats the stored event as Pin and calls
 * applyPinStatusCallback. Any other kind treats it as PinToGroup and calls
 * applyPinToGroupCallback.
 */
package app.timeline.bottomsheet;

import functions.Function1;

import nav.NavHandler;

import com.torletor.core.ui.timeline.intent.TruthIntent.Pin;
import com.torletor.core.ui.timeline.intent.TruthIntent.PinToGroup;
import uievent.UiEvent;

public final class MediaActionCallback implements Function1 {
    public final int kind;
    public final StatusOverflowBottomSheetViewModel owner;
    /**
     * This flag is passed through unchanged as the boolean argument of whichever callback kind
     * selects.
     */
    public final boolean enabled;
    public final UiEvent source;

    /**
     * The event comes before the flag here, and kind must match the event's actual type, or the
     * cast in invoke throws.
     */
    public MediaActionCallback(StatusOverflowBottomSheetViewModel statusOverflowBottomSheetViewModel, UiEvent uiEvent, boolean z, int i) {
        this.kind = i;
        this.owner = statusOverflowBottomSheetViewModel;
        this.source = uiEvent;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Pin intent = (Pin) this.source;
                boolean enabled = this.enabled;
                NavHandler navHandler = (NavHandler) obj;
                return HandlePinStatusIntentCoroutine.applyPinStatusCallback(this.owner, intent, enabled, navHandler);
            }
            default: {
                PinToGroup intent = (PinToGroup) this.source;
                boolean enabled = this.enabled;
                NavHandler navHandler = (NavHandler) obj;
                return HandlePinToGroupIntentCoroutine.applyPinToGroupCallback(this.owner, intent, enabled, navHandler);
            }
        }
    }
}
