/*
 * Binds a Reply event into a k_2 that updates each Identified item. Kind 0 calls
 * applyEngagementFlag, and any other kind calls applyEngagementStatic.
 */
package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.data.StatusEvent;

public final class SwitchInvokerE implements k_2 {
    public final int kind;

    public final StatusEvent.Reply target;

    public SwitchInvokerE(StatusEvent.Reply reply, int i) {
        this.kind = i;
        this.target = reply;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimelineRepository.applyEngagementFlag(this.target, (Identified) obj);
            default:
                return TimelineRepository.applyEngagementStatic(this.target, (Identified) obj);
        }
    }
}
