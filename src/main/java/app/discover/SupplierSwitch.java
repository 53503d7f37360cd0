/*
 * Wraps a callback in a no-argument call. The callback is handed to emitTrue when kind is 0, and
 * to emitFalse for any other kind, including negatives.
 */
package app.discover;

import functions.Function0;
import functions.Function1;

public final class SupplierSwitch implements Function0 {

    public final int kind;
    public final Function1 callback;

    public SupplierSwitch(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return DiscoverTimelineContentKt.emitTrue(this.callback);
            }
            default -> {
                return DiscoverTimelineContentKt.emitFalse(this.callback);
            }
        }
    }
}
