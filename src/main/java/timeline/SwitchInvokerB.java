/*
 * Binds a Pin event into a k_2 that updates each Identified item. Kind 0 calls applyBoolFlagCopy,
 * and any other kind calls applyBoolFlagStatic.
 */
package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.data.StatusEvent;

public final class SwitchInvokerB implements k_2 {
    public final int kind;

    public final StatusEvent.Pin target;

    public SwitchInvokerB(StatusEvent.Pin pin, int i) {
        this.kind = i;
        this.target = pin;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimelineRepository.applyBoolFlagCopy(this.target, (Identified) obj);
            default:
                return TimelineRepository.applyBoolFlagStatic(this.target, (Identified) obj);
        }
    }
}
