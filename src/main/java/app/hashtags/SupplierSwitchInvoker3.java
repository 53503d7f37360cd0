/*
 * No-argument action that passes the captured Function1 to one of two HashTagScreen post
 * callbacks. Kind 0 uses the single-post callback, and all other kinds use the list callback.
 */
package app.hashtags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupplierSwitchInvoker3 implements Function0 {
    public final Function1 source;
    public final int kind;

    public SupplierSwitchInvoker3(Function1 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HashTagScreen.renderPostCallback((Function1) this.source);
            default:
                return HashTagScreen.renderPostCallbackList((Function1) this.source);
        }
    }
}
