/*
 * Binds a Bookmarked event into a k_2 that updates each Identified item. Kind 0 calls
 * applyFlagUpdateA, and any other kind calls applyFlagToReblogStatic.
 */
package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.data.StatusEvent;

public final class SwitchInvokerA implements k_2 {
    public final int kind;

    public final StatusEvent.Bookmarked target;

    public SwitchInvokerA(StatusEvent.Bookmarked bookmarked, int i) {
        this.kind = i;
        this.target = bookmarked;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimelineRepository.applyFlagUpdateA(this.target, (Identified) obj);
            default:
                return TimelineRepository.applyFlagToReblogStatic(this.target, (Identified) obj);
        }
    }
}
