/*
 * Binds a Liked event into a k_2 that updates each Identified item. Kind 0 calls
 * applyReblogUpdate, and any other kind calls applyReblogUpdateToReblog.
 */
package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.data.StatusEvent;

public final class SwitchInvokerF implements k_2 {
    public final int kind;

    public final StatusEvent.Liked target;

    public SwitchInvokerF(StatusEvent.Liked liked, int i) {
        this.kind = i;
        this.target = liked;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimelineRepository.applyReblogUpdate(this.target, (Identified) obj);
            default:
                return TimelineRepository.applyReblogUpdateToReblog(this.target, (Identified) obj);
        }
    }
}
