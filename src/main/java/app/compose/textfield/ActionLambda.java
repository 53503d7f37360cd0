/*
 * Re-runs one of two LiveContentCarouselKt composables with a captured callback and modifier when
 * invoked with a Composer. The constructor used fixes the target, and only the order of the first
 * two arguments tells the constructors apart, so swapping them switches the composable.
 */
package app.compose.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Modifier modifier;
    public final Function0 callback;

    public ActionLambda(Function0 callback, Modifier modifier, int flags) {
        this.kind = 1;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    public ActionLambda(Modifier modifier, Function0 callback, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Kind 0 goes to carouselHeader and any other kind to watchOnTruthPlusOverlay. Both get the
     * stored flags with bit 0 set, passed through v0.b_2.I, and the changed argument is unboxed
     * but not used.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();

        switch (kind) {
            case 0:
                LiveContentCarouselKt.carouselHeader(v0.b_2.I(this.flags | 1), this.callback, this.modifier, composer);
                return Unit.INSTANCE;
            default:
                LiveContentCarouselKt.watchOnTruthPlusOverlay(v0.b_2.I(this.flags | 1), this.callback, this.modifier, composer);
                return Unit.INSTANCE;
        }



    }
}
