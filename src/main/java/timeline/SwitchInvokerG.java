/*
 * Binds a Reacted event into a k_2 that updates each Identified item. Kind 0 calls
 * applyReactionStatic2, and any other kind calls applyReactionStatic.
 */
package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.data.StatusEvent;

public final class SwitchInvokerG implements k_2 {
    public final int kind;

    public final StatusEvent.Reacted target;

    public SwitchInvokerG(StatusEvent.Reacted reacted, int i) {
        this.kind = i;
        this.target = reacted;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimelineRepository.applyReactionStatic2(this.target, (Identified) obj);
            default:
                return TimelineRepository.applyReactionStatic(this.target, (Identified) obj);
        }
    }
}
