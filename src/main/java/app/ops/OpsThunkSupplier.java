/*
 * Captures a supplier, a NavHandler and a label, then on invoke hands all three to one
 * RetruthedPredictionOverflowBottomSheet emitter chosen by kind: 0 calls emitBlockUser, and any
 * other value calls emitMuteUser.
 */
package app.ops;

import kotlin.jvm.functions.Function0;

import app.nav.NavHandler;

public final class OpsThunkSupplier implements Function0 {

    public final int kind;
    public final Function0 supplier;
    public final NavHandler source;
    public final String label;

    public OpsThunkSupplier(Function0 supplier, NavHandler source, String label, int kind) {
        this.kind = kind;
        this.supplier = supplier;
        this.source = source;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        // The fields are final, so every invocation passes the same captured supplier, handler and
        // label, whichever branch runs.
        switch (kind) {
            case 0: {
                NavHandler source = this.source;
                String label = this.label;
                return RetruthedPredictionOverflowBottomSheet.emitBlockUser(supplier, source, label);
            }
            default: {
                NavHandler source = this.source;
                String label = this.label;
                return RetruthedPredictionOverflowBottomSheet.emitMuteUser(supplier, source, label);
            }
        }
    }
}
