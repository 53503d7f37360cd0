/*
 * Binds a MuteConversation event into a k_2 that updates each Identified item. Kind 0 calls
 * applyFlagStatic, and any other kind calls applyFlagUpdate.
 */
package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.data.StatusEvent;

public final class SwitchInvokerC implements k_2 {
    public final int kind;

    public final StatusEvent.MuteConversation target;

    public SwitchInvokerC(StatusEvent.MuteConversation muteConversation, int i) {
        this.kind = i;
        this.target = muteConversation;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimelineRepository.applyFlagStatic(this.target, (Identified) obj);
            default:
                return TimelineRepository.applyFlagUpdate(this.target, (Identified) obj);
        }
    }
}
