/*
 * Adapts three composable entry points to a two-argument function taking a Composer and a boxed
 * int. invoke unboxes the int and forwards it, along with the captured function, source and index,
 * to the target that kind selects. A first argument that is not a Composer, or a second that is
 * not an Integer, throws ClassCastException, and a null second argument throws
 * NullPointerException.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchBiFunction implements Function2 {
    public final int kind;
    public final Function0 function;
    public final He.k_2 source;
    public final int index;

    /**
     * Fixes kind at 2, which has no case of its own, so instances built here always take the
     * default branch and call mediaTypeSheetStub.
     */
    public DispatchBiFunction(int index, Function0 function, He.k_2 source) {
        this.kind = 2;
        this.function = function;
        this.source = source;
        this.index = index;
    }

    public DispatchBiFunction(He.k_2 source, Function0 function, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.function = function;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
        case 0: {
            int secondInt = ((Integer) second).intValue();
            return TruthNavDrawerKt.ActionRowWrapper(this.function, this.source, this.index, (Composer) first, secondInt);
        }
        case 1: {
            int secondInt = ((Integer) second).intValue();
            return TruthNavDrawerKt.UserProfileSectionWrapper(this.function, this.source, this.index, (Composer) first, secondInt);
        }
        // Reached for kind 2 and for any other value besides 0 and 1, such as -1 or 7.
        default: {
            int secondInt = ((Integer) second).intValue();
            return app.compose.callbacks.SelectCaptureMediaTypeBottomSheetKt.mediaTypeSheetStub(this.function, this.source, this.index, (Composer) first, secondInt);
        }
        }
    }
}
