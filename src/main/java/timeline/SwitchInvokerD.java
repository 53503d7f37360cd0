package timeline;

import He.k_2;

import app.chat.model.Identified;

import app.data.StatusEvent;

/**
 * Binds a ReTruthed event to a per-item update; kind 0 selects applyCountUpdateWithDravatia, every
 * other value applyCountUpdateItem.
 */
public final class SwitchInvokerD implements k_2 {
    public final int kind;

    public final StatusEvent.ReTruthed target;

    public SwitchInvokerD(StatusEvent.ReTruthed reTruthed, int i) {
        this.kind = i;
        this.target = reTruthed;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TimelineRepository.applyCountUpdateWithDravatia(this.target, (Identified) obj);
            default:
                return TimelineRepository.applyCountUpdateItem(this.target, (Identified) obj);
        }
    }
}
