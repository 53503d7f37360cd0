/*
 * Adapts a one-argument Boolean callback to three media confirmation handlers, chosen by the kind
 * given at construction. Each handler gets the captured callback, supplier and value, then the
 * unboxed Boolean.
 */
package app.compose.callbacks;

import He.Function0;
import He.Function1;

import v0.Z_2;

import app.common.media.MediaSelectionBottomSheetKt;

/**
 * Boolean callback forwarding its captures to one of the media sheet handlers
 * selected by {@code kind}.
 */
public final class BooleanDispatcher implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final Function0 supplier;
    public final Z_2 value;

    public BooleanDispatcher(Function1 callback, Function0 supplier, Z_2 value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.supplier = supplier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 and 1 go to the capture sheet handlers, and 2 or any other value goes to the
        // media selection sheet. A null argument fails when it is unboxed.
        switch (kind) {
            case 0: return SelectCaptureMediaTypeBottomSheetKt.handleConfirmUri(callback, supplier, value, ((Boolean) p0).booleanValue());
            case 1: return SelectCaptureMediaTypeBottomSheetKt.onConfirmUri(callback, supplier, value, ((Boolean) p0).booleanValue());
            default: return MediaSelectionBottomSheetKt.confirmUri(callback, supplier, value, ((Boolean) p0).booleanValue());
        }
    }
}
